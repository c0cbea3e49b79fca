/*
 * Hands each action event, with its MainWindow, to a static handler through a CallSite built on
 * first use. invokeSite looks in Linkage cell 0; if it is empty, bootstrapHandle supplies and
 * caches in cell 1 the handle of bootstrap, site runs it and checks the result, and keep stores
 * it. Later events go straight to the cached target, and a failed link is replayed as the same
 * LinkageError.
 */
package bm.mg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class SecondActionListenerFour implements ActionListener {
  
    private MainWindow window;
    
    SecondActionListenerFour(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        invokeSite(window, e);
    }

    private static volatile Object[] cache;

    // Resolves the real handler once and caches it as a constant call site.
    @SuppressWarnings("unused")
    private static Object bootstrap(Object lookup_, String name_, MethodType type_)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Once slot 0 is set, every later call returns the same call site.
        if (cache == null) cache = new Object[1];
        if (cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), type_).asType(type_));
        return cache[0];
    }
    // Links the call site on first use and forwards the event to its target.
    private static void invokeSite(MainWindow window, ActionEvent self) {
        Linkage l = Linkage.cells.get(0);
        if (l == null) try {
            // The arguments after the handle are passed to bootstrap as lookup, name and type;
            // site checks the result against actionType().
            l = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
        } catch (LinkageError e) {
            // Catches a BootstrapMethodError from site and an error stored in cell 1 alike, and
            // caches it for every later event.
            l = Linkage.keep(0, null, e);
        }
        // Stored errors are thrown by get and pass through the catch unchanged, as do the
        // handler's own exceptions.
        try {
            ((CallSite) l.get()).getTarget().invokeExact(window, self);
        } catch (Throwable t) { throw Linkage.pass(t); }
    }
    private static MethodHandle bootstrapHandle() {
        Linkage l = Linkage.cells.get(1);
        if (l == null) try {
            l = Linkage.keep(1, MethodHandles.lookup().findStatic(SecondActionListenerFour.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException e) {
            // A reflective failure is turned into the matching LinkageError before it is cached.
            l = Linkage.keep(1, null, Linkage.failure(e));
        } catch (LinkageError e) {
            l = Linkage.keep(1, null, e);
        }
        return (MethodHandle) l.get();
    }
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
    }
    private static MethodType actionType() {
        return MethodType.methodType(void.class, new Class<?>[] { MainWindow.class, ActionEvent.class });
    }
    private static final class Linkage {
        /**
         * Slot 0 keeps the call site, slot 1 the bootstrap handle; each holds either a value or an
         * error.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
        final Object value;
        final LinkageError error;
        Linkage(Object value_, LinkageError error_) {
            value = value_;
            error = error_;
        }
        static Linkage keep(int index_, Object value_, LinkageError error_) {
            // If another thread stored first, its Linkage is kept and returned in place of this
            // one.
            cells.compareAndSet(index_, null, new Linkage(value_, error_));
            return cells.get(index_);
        }
        Object get() {
            if (error != null) throw error;
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... arguments) {
                try {
                    Object s = bootstrap.invokeWithArguments(arguments);
                    if (!(s instanceof CallSite)) throw new ClassCastException();
                    // For example, a target typed (MainWindow, ActionEvent)void equals
                    // actionType() and is returned; any mismatch becomes a BootstrapMethodError
                    // wrapping WrongMethodTypeException.
                    if (!((CallSite) s).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                    return s;
                }
                catch (Error t) { throw t; }
                catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
                try {
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
                catch (Error t) { throw t; }
                catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
            LinkageError e = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) e = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) e = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) e = new NoSuchFieldError(cause.getMessage());
            // Keeps the underlying failure as cause: the exception's own cause, or the exception
            // when it has none.
            e.initCause(cause.getCause() == null ? cause : cause.getCause());
            return e;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

}

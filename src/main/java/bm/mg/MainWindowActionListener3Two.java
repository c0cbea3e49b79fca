/*
 * Forwards each action event, together with the window given at construction, to a static method
 * picked at run time through a method-handle call site. The first event makes dispatch fetch the
 * bootstrap handle from bootstrapHandle and invoke it through Linkage.site. That produces a
 * CallSite typed void(MainWindow, ActionEvent), cached in slot 0, with the handle in slot 1. Later
 * events use slot 0 at once. A failure that ends up as a LinkageError is cached in its slot and
 * rethrown by every later event.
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

final class MainWindowActionListener3Two
implements ActionListener {
    /**
     * Window supplied to the target on every event.
     */
    private MainWindow window;
    /**
     * Single-slot store for the ConstantCallSite built by the bootstrap, so further bootstrap
     * calls return that same site.
     */
    private static volatile Object[] callSites;

    MainWindowActionListener3Two(MainWindow mw) {
        this.window = mw;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The listener adds only the window; the handling itself lives in the linked target.
        MainWindowActionListener3Two.dispatch(this.window, event);
    }

    // Bootstrap method: binds the call site once to a static target resolved by name at run time.
    private static Object ầ(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Not locked; concurrent bootstraps may each build a site, but keep's compare-and-set lets
        // dispatch store only one.
        if (callSites == null) {
            MainWindowActionListener3Two.callSites = new Object[1];
        }
        if (callSites[0] == null) {
            // asType forces the target type to equal methodType exactly, as site() later requires;
            // lookup failures leave as checked exceptions.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), methodType).asType(methodType));
        }
        return callSites[0];
    }

    private static void dispatch(MainWindow mw, ActionEvent e) {
        Linkage<CallSite> cs;
        Linkage<CallSite> linkage = cs = (Linkage<CallSite>)Linkage.cells.get(0);
        if (linkage == null) {
            Linkage<CallSite> linkage2;
            try {
                // targetType() goes in as the third argument, which site() checks the result
                // against.
                linkage2 = Linkage.keep(0, (CallSite)Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", targetType()), null);
            }
            catch (LinkageError error) {
                // Caching the failure makes later events rethrow it instead of repeating the
                // bootstrap.
                linkage2 = Linkage.keep(0, null, error);
            }
            cs = linkage2;
        }
        // invokeExact only succeeds with exactly void(MainWindow, ActionEvent), verified by site()
        // before caching.
        try {
            ((CallSite)cs.get()).getTarget().invokeExact(mw, e);
        }
        catch (Throwable throwable) {
            // pass never returns; the throw only satisfies the compiler, and the original
            // throwable propagates unchanged.
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage<MethodHandle> boot;
        Linkage<MethodHandle> linkage = boot = (Linkage<MethodHandle>)Linkage.cells.get(1);
        if (linkage == null) {
            Linkage<MethodHandle> linkage2;
            try {
                linkage2 = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListener3Two.class, "", MainWindowActionListener3Two.bootstrapType()), null);
            }
            catch (ReflectiveOperationException e) {
                // Maps the reflective exception to the corresponding LinkageError so it fits the
                // stored-error path.
                linkage2 = Linkage.keep(1, null, Linkage.failure(e));
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(1, null, error);
            }
            boot = linkage2;
        }
        return (MethodHandle)boot.get();
    }

    private static MethodType bootstrapType() {
        // Mirrors the bootstrap method's signature; any difference makes findStatic fail.
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    private static MethodType targetType() {
        return MethodType.methodType(Void.TYPE, MainWindow.class, ActionEvent.class);
    }

    private static final class Linkage<T> {
        /**
         * Slot 0 is the call site, slot 1 the bootstrap handle; compare-and-set from null writes
         * each slot at most once.
         */
        static final AtomicReferenceArray<Linkage<?>> cells = new AtomicReferenceArray(2);
        final T instance;
        final LinkageError error;

        Linkage(T instance, LinkageError error) {
            this.instance = instance;
            this.error = error;
        }

        static <T> Linkage<T> keep(int cell, T instance, LinkageError error) {
            // Only an empty cell is filled, so the returned entry is the first result stored,
            // perhaps another thread's.
            cells.compareAndSet(cell, null, new Linkage(instance, error));
            return (Linkage)cells.get(cell);
        }

        T get() {
            // Once an error is stored, every get rethrows it.
            if (this.error != null) {
                throw this.error;
            }
            return this.instance;
        }

        static Object site(MethodHandle bootstrap, Object ... args) {
            try {
                Object object = bootstrap.invokeWithArguments(args);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite cs = (CallSite)object;
                // Rejecting a type mismatch here avoids an invokeExact failure on each event.
                if (!cs.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable throwable) {
                // Non-Error throwables, including checked lookup exceptions, are wrapped in
                // BootstrapMethodError, which is a LinkageError.
                throw new BootstrapMethodError(throwable);
            }
        }

        static <T> T constant(MethodHandle bootstrap, Object ... args) {
            T t;
            try {
                if (!(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    t = (T)MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
                    return t;
                }
                throw new BootstrapMethodError();
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            // Fallback for reflective exceptions matched by none of the checks below, such as
            // ClassNotFoundException.
            LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(e.getMessage());
            }
            // Example: a NoSuchFieldException with no cause becomes a NoSuchFieldError caused by
            // that exception.
            linkageError.initCause(e.getCause() == null ? e : e.getCause());
            return linkageError;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}

/*
 * Forwards each action event, with the listener's MainWindow, to a method-handle target that is
 * linked on the first event and reused afterwards. dispatch gets a bootstrap handle, runs it
 * through Linkage.site to obtain a CallSite typed (MainWindow, ActionEvent)void, and stores that
 * site in a static cell shared by all instances of this class. A failed link is stored as well and
 * rethrown on each later event, and anything the target throws reaches the caller unwrapped.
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

final class MainWindowThirdActionListener implements ActionListener {
    
    private MainWindow window;

    MainWindowThirdActionListener(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        dispatch(window, evt);
    }

    /**
     * One-slot array shared by all instances; slot 0 holds the ConstantCallSite built by
     * bootstrap, so repeated bootstrap calls return the same site.
     */
    private static volatile Object [] cache;

    // Bootstrap for the event call site; the target is resolved once and cached.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object bootstrap(Object lk, String nm, MethodType
                                    mt) throws ClassNotFoundException,
                                               IllegalAccessException,
                                               NoSuchMethodException {
        if (cache == null)
            cache = new Object[1];
        if (cache[0] == null) {
            // asType(mt) makes the target's type equal mt exactly, which Linkage.site requires
            // before it accepts the returned site.
            cache[0] = new ConstantCallSite(MethodHandles.lookup()
                                     .findStatic(Class.forName(AppInto$b.狅("")),
                                       AppInto$b.狅(""), mt).asType(mt));
        }
        return cache[0];
    }

    // Links the call site on first use, then forwards the event through it.
    private static void dispatch(MainWindow window, ActionEvent evt)  {
        // Cell 0 caches the linked call site, or the LinkageError from linking, so linking runs
        // only until one result is stored.
        Linkage o = Linkage.cells.get(0);
        if (o == null) {
            try {
                o = Linkage.keep(0, Linkage.site(bootstrapHandle(),
                    MethodHandles.lookup(), "", callSiteType()), null);
            } catch (LinkageError e) {
                o = Linkage.keep(0, null, e);
            }
        }
        // invokeExact needs the static argument types to match the target exactly, here
        // (MainWindow, ActionEvent)void, as callSiteType builds and site verifies.
        try {
           ((CallSite) o.get()).getTarget().invokeExact(window, evt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle()  {
        // Cell 1 caches the handle found in this class with bootstrapType, or the error from
        // finding it.
        Linkage o = Linkage.cells.get(1);
        if (o == null) {
            try {
                o = Linkage.keep(1, MethodHandles.lookup().findStatic(
                    MainWindowThirdActionListener.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                o = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError e) {
                o = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) o.get();
    }

    private static MethodType bootstrapType(){
        java.lang.Class lookupType;
        lookupType = java.lang.Object.class;
        java.lang.Class nameType;
        nameType = java.lang.String.class;
        java.lang.Class typeType;
        typeType = MethodType.class;
        java.lang.Class returnType;
        returnType = java.lang.Object.class;
        return MethodType.methodType(returnType, lookupType, nameType, typeType);
    }

    private static MethodType callSiteType(){
        java.lang.Class windowType;
        windowType = MainWindow.class;
        java.lang.Class eventType;
        eventType = ActionEvent.class;
        java.lang.Class returnType;
        returnType = void.class;
        return MethodType.methodType(returnType, windowType, eventType);
    }
    
    /**
     * Holds one link result, either a value or an error; get throws the error instead of returning
     * the value.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new result only into an empty cell, and the cell is then
         * reread, so racing first callers all get the winner's result and the loser's is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * args[2] is the expected call-site type: with callSiteType (MainWindow, ActionEvent)void,
         * a site whose target has that type passes, while a non-CallSite or any other type fails.
         * Errors propagate unchanged; other throwables are wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object o = bsm.invokeWithArguments(args);
                if (!(o instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!(((CallSite) o).getTarget().type().equals(args[2]))) {
                    throw new WrongMethodTypeException();
                }
                return o;
            } catch (Error error) {
                throw error;
            }  catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 ||
                    bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            }  catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as is; IllegalAccessException, NoSuchMethodException
         * and NoSuchFieldException map to their Error counterparts; any other kind, such as
         * ClassNotFoundException, becomes IncompatibleClassChangeError. The cause is set to the
         * exception's own cause if present, else the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) { 
                return (LinkageError) cause.getCause();
            }
            LinkageError error = new java.lang.IncompatibleClassChangeError(cause.getMessage());
            if ((cause instanceof java.lang.IllegalAccessException)) {
                error =new java.lang.IllegalAccessError(cause.getMessage());
            }
            if ((cause instanceof java.lang.NoSuchMethodException)) {
                error =new java.lang.NoSuchMethodError(cause.getMessage());
            }
            if ((cause instanceof java.lang.NoSuchFieldException)) {
                error =new java.lang.NoSuchFieldError(cause.getMessage());
            }
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }


        /**
         * The cast to T is unchecked and erased, so t is thrown unchanged even when checked; the
         * RuntimeException return type lets callers write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
    
}

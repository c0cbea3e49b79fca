/*
 * Passes each action event and the window given at construction to a static handler reached
 * through a lazily linked call site. dispatch reads the site from cell 0 of Linkage.cells and, on
 * first use, builds it by invoking the bootstrap handle from cell 1 with a lookup, a name and the
 * target type. Each cell is filled once by compare-and-set with either its value or the
 * LinkageError that linking raised, so a failure is rethrown on every later event. The bootstrap
 * method keeps the site it builds in callSites, which all instances share.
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

final class MainWindowActionListener1Three implements ActionListener {
    private MainWindow window;
    /**
     * Has one slot, created on the first bootstrap call; after it is set, later bootstrap calls
     * return the same site regardless of their type argument.
     */
    private static volatile Object[] callSites;

    MainWindowActionListener1Three(MainWindow window) { this.window = window; }

    public final void actionPerformed(ActionEvent event) { MainWindowActionListener1Three.dispatch(this.window, event); }

    // Bootstrap method; found through a by-name lookup, so its name must stay as is.
    private static Object 싸(Object lookup, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[1];
        if (callSites[0] == null) {
            // The looked-up static method is adapted with asType to exactly the requested type, so
            // that Linkage.site's type check and invokeExact both accept it.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(z$q.骴("")), z$q.骴(""),
                    type).asType(type));
        }
        return callSites[0];
    }

    private static void dispatch(MainWindow window, ActionEvent event) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", dispatchType()), null);
            } catch (LinkageError e) {
                // Keeping the error in cell 0 makes the failure permanent: no later event retries
                // the link.
                linked = Linkage.keep(0, null, e);
            }
        }
        // invokeExact requires the target type to be (MainWindow, ActionEvent)void with no
        // conversion, and pass rethrows whatever the target throws without wrapping it.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(window, event);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListener1Three.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // failure maps the reflective exception to a LinkageError so that it can be stored
                // and thrown from get.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, String.class, MethodType.class});
    }

    private static MethodType dispatchType() { return MethodType.methodType(Void.TYPE, new Class[]{MainWindow.class, ActionEvent.class}); }

    private static final class Linkage {
        // Cell 0 holds the call site, cell 1 the bootstrap handle.
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // If another thread filled the cell first, this new Linkage is dropped and the stored
            // one is returned.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            // Errors from the bootstrap propagate unchanged, while checked exceptions and other
            // throwables are wrapped in BootstrapMethodError.
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite callSite = (CallSite) made;
                // arguments[2] is the MethodType passed by dispatch, so a site with a different
                // target type is rejected.
                if (!callSite.getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2) ||
                        (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                // Reached only for a handle whose first parameter is exactly MethodHandles.Lookup;
                // passing the result through identity of the class in arguments[2] casts it to
                // that class.
                return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if ((thrown.getCause() instanceof LinkageError)) {
                return (LinkageError) thrown.getCause();
            }
            // This is the default for any other exception, for example ClassNotFoundException; the
            // checks below replace it for the three named kinds.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if ((thrown instanceof IllegalAccessException)) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if ((thrown instanceof NoSuchMethodException)) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if ((thrown instanceof NoSuchFieldException)) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // Example: an IllegalAccessException with no cause yields an IllegalAccessError whose
            // cause is that exception.
            error.initCause(thrown.getCause() == null
                    ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

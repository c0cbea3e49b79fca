/*
 * Routes each action event and the MainWindow given to the constructor into a static handler that
 * is looked up by reflection once and then called through a ConstantCallSite. fire checks slot 0
 * of Linkage.cells and, on first use, gets a handle shaped (Object, String, MethodType)Object from
 * handle(). Linkage.site calls that handle and verifies the result as a CallSite typed
 * (MainWindow, ActionEvent)void, while handle() keeps its own result in slot 1. Each slot is
 * filled once by compare-and-set with either a value or the LinkageError raised while linking, so
 * every instance shares one link and a failure is thrown again for each later event.
 */
package bm.mg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class FirstActionListenerTwo implements ActionListener {
    /**
     * Per-instance window; the call site it is passed to is static and shared by all listeners.
     */
    private MainWindow window;

    FirstActionListenerTwo(MainWindow mw) {
        this.window = mw;
    }

    public final void actionPerformed(ActionEvent ae) {
        fire(this.window, ae);
    }

    private static volatile Object[] callSites;

    // Bootstrap for the dynamic call site; target class and method names are decoded at runtime.
    private static Object bootstrap(Object caller, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[1];
        }

        // callSites[0] is read into a local so an already built site is returned without another
        // lookup.
        Object callSite = callSites[0];
        if (callSite == null) {
            // The class name and then the method name are each obtained from l$q.剩 before the
            // static method is looked up.
            String encoded = "";
            String decoded = l$q.剩(encoded);
            Class<?> clazz = Class.forName(decoded);
            encoded = "";
            decoded = l$q.剩(encoded);
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(clazz, decoded, methodType);
            // asType gives the target exactly methodType, which Linkage.site compares with the
            // type it asked for.
            ConstantCallSite constantCallSite = new ConstantCallSite(methodHandle.asType(methodType));
            callSite = constantCallSite;
            callSites[0] = constantCallSite;
        }

        return callSite;
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError error) {
            // Fills slot i only while it is null and returns what the slot holds, so racing
            // threads all use the first Linkage stored.
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            if (this.error == null) {
                return this.value;
            } else {
                throw this.error;
            }
        }

        static Object site(MethodHandle bootstrap, Object... parameters) {
            try {
                Object result = bootstrap.invokeWithArguments(parameters);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    // parameters[2] is the requested MethodType; a target typed, say, (MainWindow,
                    // ActionEvent)Object is refused, and the catch below wraps that in
                    // BootstrapMethodError.
                    if (!((CallSite)result).getTarget().type().equals(parameters[2])) {
                        throw new WrongMethodTypeException();
                    } else {
                        return result;
                    }
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... parameters) {
            try {
                // Only a handle with at least two parameters and a Lookup first is called;
                // identity on parameters[2], a Class, then casts the result to that type.
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == Lookup.class) {
                    Object result = bootstrap.invokeWithArguments(parameters);
                    Class<?> type = (Class<?>)parameters[2];
                    return MethodHandles.identity(type).invoke(result);
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            } else {
                // IllegalAccessError, NoSuchMethodError and NoSuchFieldError all extend
                // IncompatibleClassChangeError, so result can hold any of them; other exceptions
                // such as ClassNotFoundException keep this default.
                IncompatibleClassChangeError result = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    result = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    result = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    result = new NoSuchFieldError(e.getMessage());
                }

                // Uses e's own cause when present, otherwise e, so the reflective failure stays
                // visible in the stack trace.
                result.initCause(e.getCause() == null ? e : e.getCause());
                return result;
            }
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    private static void fire(MainWindow mainWindow, ActionEvent event) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                MethodHandle handle = handle();
                Lookup lookup = MethodHandles.lookup();
                MethodType methodType = eventType();
                Object site = Linkage.site(handle, lookup, "", methodType);
                linkage = Linkage.keep(0, site, null);
            } catch (LinkageError error) {
                // A LinkageError from handle() or the BootstrapMethodError from site() is stored
                // in slot 0, so linking is not tried again.
                linkage = Linkage.keep(0, null, error);
            }
        }

        // invokeExact requires the static types of this call to be exactly (MainWindow,
        // ActionEvent)void as eventType() builds; a mismatch throws WrongMethodTypeException.
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(mainWindow, event);
        } catch (Throwable thrown) {
            // pass() rethrows the handler's exception unchanged, even a checked one; the throw
            // only tells the compiler this path ends.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                Class<?> owner = FirstActionListenerTwo.class;
                String name = "";
                MethodType type = objectLookupType();
                // A ReflectiveOperationException here is turned into a LinkageError by failure()
                // and stored in slot 1, so the lookup runs at most once.
                Object found = MethodHandles.lookup().findStatic(owner, name, type);
                linkage = Linkage.keep(1, found, null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType objectLookupType() {
        Class<?>[] methodParameters = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, methodParameters);
    }

    private static MethodType eventType() {
        Class<?>[] methodParameters = new Class[]{MainWindow.class, ActionEvent.class};
        return MethodType.methodType(Void.TYPE, methodParameters);
    }
}

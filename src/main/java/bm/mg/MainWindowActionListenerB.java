/*
 * Forwards each action event, with the window this listener was built for, to a static handler
 * that is found at run time and bound once into a call site. On the first event, dispatch links in
 * steps: lookupHandle finds the bootstrap method ᝨ, Linkage.site calls it with a lookup, a name
 * and the (MainWindow, ActionEvent)void type, then checks the call site it returns. The bootstrap
 * handle and the call site, or the LinkageError raised while making either, are cached in the two
 * cells of Linkage.cells. Every later event reuses that first outcome, failures included.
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

final class MainWindowActionListenerB implements ActionListener {
    /**
     * First argument of every dispatched call; set only by the constructor.
     */
    private MainWindow window;

    MainWindowActionListenerB(MainWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent event) {
        dispatch(this.window, event);
    }

    /**
     * Slot 0 holds the call site built by ᝨ; it is static, so all instances share one call site.
     */
    private static volatile Object[] callSites;

    // Caches a linked call site, or the error raised while linking it.
    private static final class Linkage {
        /**
         * Index 0 caches the call site used by dispatch, index 1 the bootstrap handle from
         * lookupHandle; keep writes each slot at most once.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * Exactly one of value and error is non-null in every Linkage this class creates.
         */
        final Object value;
        final LinkageError error;

        static {
            cells = new AtomicReferenceArray(2);
        }

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only while the slot is still null, so if two threads link at
            // once the first stored Linkage wins and both callers get that one back.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A cached error is rethrown on every call, so a linking failure repeats on each event
            // instead of being retried.
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            LinkageError thrownError;
            // A LinkageError cause is reused as is; otherwise an IncompatibleClassChangeError is
            // narrowed by exception type, e.g. a NoSuchMethodException from findStatic becomes a
            // NoSuchMethodError with the same message, whose cause is the original exception when
            // that has no cause of its own.
            if (thrown.getCause() instanceof LinkageError) {
                thrownError = (LinkageError)thrown.getCause();
            } else {
                thrownError = new IncompatibleClassChangeError(thrown.getMessage());
                if (thrown instanceof IllegalAccessException) {
                    thrownError = new IllegalAccessError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchMethodException) {
                    thrownError = new NoSuchMethodError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchFieldException) {
                    thrownError = new NoSuchFieldError(thrown.getMessage());
                }

                ((LinkageError)thrownError).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            }

            return (LinkageError)thrownError;
        }

        /**
         * T is inferred as an unchecked type at the call site, so a checked Throwable is rethrown
         * unwrapped with no throws clause; the RuntimeException return type only lets callers
         * write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Bootstrap: resolves the real handler once and keeps it as a constant call site.
    private static Object ᝨ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[1];
        }

        if (callSites[0] == null) {
            // Both the class name and the method name come from l$q.剩; asType gives the
            // ConstantCallSite target exactly the requested type.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), type).asType(type));
        }

        // Later calls return the same call site without another lookup.
        return callSites[0];
    }

    private static void dispatch(MainWindow window, ActionEvent event) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap handle must be resolved first, because site invokes it with a
                // fresh lookup, a name and actionType.
                linked = Linkage.keep(0, Linkage.site(lookupHandle(), MethodHandles.lookup(), "", actionType()), null);
            } catch (LinkageError linkageError) {
                // Failures are stored too, so later events rethrow them through get.
                linked = Linkage.keep(0, (Object)null, linkageError);
            }
        }

        // Any throwable from the handler reaches the event caller unchanged through pass.
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(window, event);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }

    }

    private static MethodHandle lookupHandle() {
        // Resolves a static method of this class with handleType and caches it, or its error, in
        // slot 1.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListenerB.class, "", handleType()), null);
            } catch (ReflectiveOperationException reflective) {
                // failure turns reflective exceptions into a LinkageError, so only that one error
                // type is ever cached.
                linked = Linkage.keep(1, (Object)null, Linkage.failure(reflective));
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(1, (Object)null, linkageError);
            }
        }

        return (MethodHandle)linked.get();
    }

    /**
     * Matches ᝨ's signature: (Object, String, MethodType) returning Object.
     */
    private static MethodType handleType() {
        Class<?>[] types = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Used both to request the call site and to check its target type.
     */
    private static MethodType actionType() {
        Class<?>[] types = new Class[]{MainWindow.class, ActionEvent.class};
        return MethodType.methodType(Void.TYPE, types);
    }

}

package bm.mg;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretListenerFour implements CaretListener {
    private MainWindow window;
    private static transient volatile Object[] callSites;

    MainWindowCaretListenerFour(MainWindow paramWindow) { this.window = paramWindow; }

    public final void caretUpdate(CaretEvent paramCaretEvent) { MainWindowCaretListenerFour.dispatch(this.window, paramCaretEvent); }

    // Bootstrap method; found through a by-name lookup, so its name must stay as is.
    private static Object 뀚(Object paramObject, String paramString, MethodType paramMethodType)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[1];
        if (callSites[0] == null) {
            MethodHandle localMethodHandle = MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""),
                    paramMethodType).asType(paramMethodType);
            callSites[0] = new ConstantCallSite(localMethodHandle);
        }
        return callSites[0];
    }

    private static void dispatch(MainWindow paramWindow, CaretEvent paramCaretEvent) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", dispatchType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(paramWindow, paramCaretEvent);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowCaretListenerFour.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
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

    private static MethodType dispatchType() { return MethodType.methodType(Void.TYPE, new Class[]{MainWindow.class, CaretEvent.class}); }

    private static final class Linkage {
        // Cell 0 holds the call site, cell 1 the bootstrap handle.
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object paramObject, LinkageError paramError) {
            this.value = paramObject;
            this.error = paramError;
        }

        static Linkage keep(int paramInt, Object paramObject, LinkageError paramError) {
            cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramError));
            return (Linkage) cells.get(paramInt);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle paramMethodHandle, Object... paramVarArgs) {
            try {
                Object localObject = paramMethodHandle.invokeWithArguments(paramVarArgs);
                if (!(localObject instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite localCallSite = (CallSite) localObject;
                if (!localCallSite.getTarget().type().equals(paramVarArgs[2])) {
                    throw new WrongMethodTypeException();
                }
                return localCallSite;
            } catch (Error localError) {
                throw localError;
            } catch (Throwable localThrowable) {
                throw new BootstrapMethodError(localThrowable);
            }
        }

        static Object constant(MethodHandle paramMethodHandle, Object... paramVarArgs) {
            try {
                if ((paramMethodHandle.type().parameterCount() < 2) ||
                        (paramMethodHandle.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                Object localObject = paramMethodHandle.invokeWithArguments(paramVarArgs);
                return MethodHandles.identity((Class) paramVarArgs[2]).invoke(localObject);
            } catch (Error localError) {
                throw localError;
            } catch (Throwable localThrowable) {
                throw new BootstrapMethodError(localThrowable);
            }
        }

        static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException) {
            if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) {
                return (LinkageError) paramReflectiveOperationException.getCause();
            }
            Object localObject = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
            if ((paramReflectiveOperationException instanceof IllegalAccessException)) {
                localObject = new IllegalAccessError(paramReflectiveOperationException.getMessage());
            }
            if ((paramReflectiveOperationException instanceof NoSuchMethodException)) {
                localObject = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
            }
            if ((paramReflectiveOperationException instanceof NoSuchFieldException)) {
                localObject = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
            }
            ((LinkageError) localObject).initCause(paramReflectiveOperationException.getCause() == null
                    ? paramReflectiveOperationException : paramReflectiveOperationException.getCause());
            return (LinkageError) localObject;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable paramThrowable) throws T {
            throw (T) paramThrowable;
        }
    }
}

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

final class ActionListenerOneTwo implements ActionListener {
  private MainWindow window;

  ActionListenerOneTwo(MainWindow window) {
    this.window = window;
  }

  public final void actionPerformed(ActionEvent pEvent) {
    handleAction(this.window, pEvent);
  }

  private static void handleAction(MainWindow pWindow, ActionEvent pEvent) {
    ActionListenerOneTwo.Linkage localLinkage = ActionListenerOneTwo.Linkage.cells.get(0);

    if (localLinkage == null) {
      try {
        localLinkage = ActionListenerOneTwo.Linkage.keep(0, ActionListenerOneTwo.Linkage.site(findHandle(), MethodHandles.lookup(), "", actionType()), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = ActionListenerOneTwo.Linkage.keep(0, null, localLinkageError);
      }
    }
    try {
      ((CallSite)localLinkage.get()).getTarget().invokeExact(pWindow, pEvent);
    } catch (Throwable localThrowable) {
      throw ActionListenerOneTwo.Linkage.<RuntimeException>pass(localThrowable);
    }
  }

  // Bootstrap method, found by name through findHandle(); resolves the target once and caches the call site.
  private static Object χ(Object pOwner, String pName, MethodType pType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[1];
    }
    if (callSites[0] == null) {
      callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), pType).asType(pType));
    }

    return callSites[0];
  }

  private static MethodHandle findHandle() {
    ActionListenerOneTwo.Linkage localLinkage = ActionListenerOneTwo.Linkage.cells.get(1);
    if (localLinkage == null)
      try {
        localLinkage = ActionListenerOneTwo.Linkage.keep(1, MethodHandles.lookup().findStatic(ActionListenerOneTwo.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException localReflectiveOperationException) {
        localLinkage = ActionListenerOneTwo.Linkage.keep(1, null, ActionListenerOneTwo.Linkage.failure(localReflectiveOperationException));
      } catch (LinkageError e) {
        localLinkage = ActionListenerOneTwo.Linkage.keep(1, null, e);
      }
    return (MethodHandle)localLinkage.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class };

    return MethodType.methodType(Object.class, parameterTypes);
  }

  private static MethodType actionType() {
    Class<?>[] parameterTypes = { MainWindow.class, ActionEvent.class };

    return MethodType.methodType(Void.TYPE, parameterTypes);
  }

  private static transient volatile Object[] callSites;

  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    static Linkage keep(int pIndex, Object pValue, LinkageError pError) {
      ActionListenerOneTwo.Linkage.cells.compareAndSet(pIndex, null, new Linkage(pValue, pError));

      return ActionListenerOneTwo.Linkage.cells.get(pIndex);
    }
    Object get() {
      if (this.error != null)
        throw this.error;
      return this.value;
    }
    static Object site(MethodHandle pBootstrap, Object... pVal) {
      try {
        Object localResult = pBootstrap.invokeWithArguments(pVal);
        if (!(localResult instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite)localResult).getTarget().type().equals(pVal[2])) {
          throw new WrongMethodTypeException();
        }
        return localResult;
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }

    static Object constant(MethodHandle pMh, Object... pVal) {
      try {
        if ((pMh.type().parameterCount() < 2) || (pMh.type().parameterType(0) != MethodHandles.Lookup.class)) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class)pVal[2]).invoke(pMh.invokeWithArguments(pVal));
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }

    static LinkageError failure(ReflectiveOperationException pReflectiveOperationException) {
      if ((pReflectiveOperationException.getCause() instanceof LinkageError)) {
        return (LinkageError)pReflectiveOperationException.getCause();
      }
      LinkageError localLinkageError = new IncompatibleClassChangeError(pReflectiveOperationException.getMessage());

      if ((pReflectiveOperationException instanceof IllegalAccessException)) {
        localLinkageError = new IllegalAccessError(pReflectiveOperationException.getMessage());
      }

      if ((pReflectiveOperationException instanceof NoSuchMethodException)) {
        localLinkageError = new NoSuchMethodError(pReflectiveOperationException.getMessage());
      }

      if ((pReflectiveOperationException instanceof NoSuchFieldException)) {
        localLinkageError = new NoSuchFieldError(pReflectiveOperationException.getMessage());
      }

      localLinkageError.initCause(pReflectiveOperationException.getCause() == null ? pReflectiveOperationException : pReflectiveOperationException.getCause());

      return localLinkageError;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    static <E extends Throwable> RuntimeException pass(Throwable pThrowable) throws E {
      throw ( E ) pThrowable;
    }
  }
}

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

final class MainWindowActionListenerE
  implements ActionListener
{
  private MainWindow window;
  
  MainWindowActionListenerE(MainWindow paramMainWindow)
  {
    window = paramMainWindow;
  }
  
  public final void actionPerformed(ActionEvent paramActionEvent) {
    
					dispatch(window, paramActionEvent);
				}
  
  // Resolves the real target once and caches it in a constant call site.
  private static transient volatile Object[] callSites;private static Object bootstrap(Object paramObject, String paramString, MethodType paramMethodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) callSites = new Object[1]; if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), paramMethodType).asType(paramMethodType));
    return callSites[0];  }
  
  private static final class Linkage { static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(2);
    
    final Object value;
    final LinkageError error;
    
    Linkage(Object paramObject, LinkageError paramLinkageError) { value = paramObject;error = paramLinkageError; }
    
    static Linkage keep(int paramInt, Object paramObject, LinkageError paramLinkageError)
    {
      cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramLinkageError));
      return cells.get(paramInt);
    }
    
    Object get() {
      if (error != null) throw error;
      return value;
    }
    
    static Object site(MethodHandle paramMethodHandle, Object... paramVarArgs) {
      try {
        Object localObject = paramMethodHandle.invokeWithArguments(paramVarArgs);
        if (!(localObject instanceof CallSite)) throw new ClassCastException();
        if (((CallSite)localObject).getTarget().type().equals(paramVarArgs[2])) return localObject;
        throw new WrongMethodTypeException();
      }
      catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }
    
    static Object constant(MethodHandle paramMethodHandle, Object... paramVarArgs) {
      try { if (paramMethodHandle.type().parameterCount() < 2) throw new BootstrapMethodError();
        if (paramMethodHandle.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        return MethodHandles.identity((Class)paramVarArgs[2]).invoke(paramMethodHandle.invokeWithArguments(paramVarArgs));
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException) {
      if ((paramReflectiveOperationException.getCause() instanceof LinkageError))
        return (LinkageError)paramReflectiveOperationException.getCause();
      LinkageError localLinkageError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof IllegalAccessException))
        localLinkageError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchMethodException))
        localLinkageError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchFieldException))
        localLinkageError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
      localLinkageError.initCause(paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException : paramReflectiveOperationException.getCause());
      return localLinkageError;
    }
    
    static <T extends Throwable> RuntimeException pass(Throwable paramThrowable) throws T
    {
      throw (T) paramThrowable; } }  private static void dispatch(MainWindow paramMainWindow, ActionEvent paramActionEvent) { Linkage localLinkage = Linkage.cells.get(0);
    if (localLinkage == null) try { localLinkage = Linkage.keep(0, Linkage.site(actionHandle(), new Object[] { MethodHandles.lookup(), "", actionType() }), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(0, null, localLinkageError);
      }
    try {
      ((CallSite)localLinkage.get()).getTarget().invokeExact(paramMainWindow, paramActionEvent);
    }
    catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  private static MethodHandle actionHandle() { Linkage localLinkage = Linkage.cells.get(1);
    if (localLinkage == null) try { localLinkage = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListenerE.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException localReflectiveOperationException) {
        localLinkage = Linkage.keep(1, null, Linkage.failure(localReflectiveOperationException));
      }
      catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(1, null, localLinkageError);
      }
    return (MethodHandle)localLinkage.get();
  }
  
  private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
  }
  
  private static MethodType actionType() {
    return MethodType.methodType(Void.TYPE, new Class[] { MainWindow.class, ActionEvent.class });
  }
}

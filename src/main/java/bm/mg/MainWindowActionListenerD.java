/*
 * Forwards each action event, with the window given at construction, to a static target that is
 * linked on first use. dispatch gets a bootstrap handle from actionHandle and lets Linkage.site
 * turn it into a call site whose target must have the (MainWindow, ActionEvent) void type. It then
 * invokes that target. The handle and the site are cached in Linkage.cells slots 1 and 0; a
 * linking failure is cached as well and rethrown on later events.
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

final class MainWindowActionListenerD
  implements ActionListener
{
  private MainWindow window;
  
  MainWindowActionListenerD(MainWindow window)
  {
    this.window = window;
  }
  
  public final void actionPerformed(ActionEvent event) {
    
					dispatch(window, event);
				}
  // Resolves the real target once and caches it in a constant call site.
  private static volatile Object[] callSites;private static Object bootstrap(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) callSites = new Object[1]; if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), type).asType(type));
    // Later calls return the site stored in slot 0 instead of looking the target up again.
    return callSites[0];  }
  
  /**
   * Slot 0 caches the event call site and slot 1 the bootstrap handle; each holds either a value
   * or the error raised while making it.
   */
  private static final class Linkage { static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(2);
    
    final Object value;
    final LinkageError error;
    
    Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
    
    static Linkage keep(int cell, Object value, LinkageError error)
    {
      // Only the first writer to an empty slot wins, and returning the slot's contents makes
      // racing threads all use that winner.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }
    
    Object get() {
      // A cached failure is thrown again here, so a broken link fails the same way on every event.
      if (error != null) throw error;
      return value;
    }
    
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) throw new ClassCastException();
        // The target type must equal the requested type in arguments[2], because dispatch calls it
        // with invokeExact; the ClassCastException and WrongMethodTypeException thrown here are
        // wrapped below into BootstrapMethodError.
        if (((CallSite)made).getTarget().type().equals(arguments[2])) return made;
        throw new WrongMethodTypeException();
      }
      catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try { if (bootstrap.type().parameterCount() < 2) throw new BootstrapMethodError();
        if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException thrown) {
      // Maps a reflective lookup failure to the matching LinkageError; for example, a
      // NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
      // exception, while a cause that is already a LinkageError is returned as is.
      if ((thrown.getCause() instanceof LinkageError))
        return (LinkageError)thrown.getCause();
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException))
        error = new IllegalAccessError(thrown.getMessage());
      if ((thrown instanceof NoSuchMethodException))
        error = new NoSuchMethodError(thrown.getMessage());
      if ((thrown instanceof NoSuchFieldException))
        error = new NoSuchFieldError(thrown.getMessage());
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
    
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
    {
      // The unchecked cast to T lets any Throwable, checked or not, be rethrown unchanged; the
      // RuntimeException return type only lets callers write throw pass(...).
      throw (T) thrown; } }  private static void dispatch(MainWindow window, ActionEvent event) { Linkage linked = Linkage.cells.get(0);
    if (linked == null) try { linked = Linkage.keep(0, Linkage.site(actionHandle(), new Object[] { MethodHandles.lookup(), "", actionType() }), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    // Exceptions thrown by the target reach the caller of actionPerformed unchanged.
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(window, event);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle actionHandle() { Linkage linked = Linkage.cells.get(1);
    if (linked == null) try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListenerD.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        // Reflective errors are converted and cached in slot 1 like a LinkageError, so the lookup
        // is not retried.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      }
      catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
  }
  
  private static MethodType actionType() {
    // The exact type that site checks the call site's target against.
    return MethodType.methodType(Void.TYPE, new Class[] { MainWindow.class, ActionEvent.class });
  }
}

/*
 * Sends each caret update, along with the MainWindow given to the constructor, to a static target
 * resolved and linked at run time. The first dispatch calls handle(), which caches in Linkage cell
 * 1 a handle to a static method of this class of type (Object, String, MethodType)Object.
 * Linkage.site runs that handle and checks the returned call site against dispatchType(), and the
 * result goes into cell 0. Because the cells and callSites are static, every instance shares the
 * linked target and any cached link failure.
 */
package bm.mg;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretListenerSix implements CaretListener {
  private MainWindow win;

  MainWindowCaretListenerSix(MainWindow window) {
    win = window;
  }

  @Override
  public final void caretUpdate(final CaretEvent event) {
    dispatch(win, event);
  }

  // Bootstrap method; resolved by name through handle().
  private static Object 蹵(Object lookup, String name, MethodType type)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    // callSites and its single slot are created lazily; after the first success the same site is
    // handed back to every caller.
    if (callSites == null) {
      callSites = new Object[1];
    }
    if (callSites[0] == null) {
      // The names for Class.forName and findStatic are the results of AppInto$b.狅 calls;
      // asType(type) makes the target's type equal the one requested.
      callSites[0] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findStatic(
          Class.forName(AppInto$b.狅("")),
          AppInto$b.狅(""), type).asType(type));
    }
    return callSites[0];
  }

  private static void dispatch(MainWindow window, CaretEvent event) {
    Linkage link = Linkage.cells.get(0);
    if (link == null) {
      try {
        // dispatchType() is passed as args[2], so site rejects a target of any other type before
        // invokeExact runs.
        link = Linkage.keep(0, Linkage.site(handle(), MethodHandles.lookup(), "", dispatchType()),
            null);
      } catch (LinkageError ex) {
        // site wraps failures that are not Errors in BootstrapMethodError, a LinkageError, so
        // every link failure is stored here and rethrown by get() on later events.
        link = Linkage.keep(0, null, ex);
      }
    }
    // invokeExact needs the exact (MainWindow, CaretEvent)void signature; exceptions from the
    // target, and a cached error, leave through pass unchanged.
    try {
      ((CallSite) link.get()).getTarget().invokeExact(window, event);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static java.lang.invoke.MethodHandle handle() {
    Linkage link = Linkage.cells.get(1);
    if (link == null) {
      try {
        link = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowCaretListenerSix.class, "",
            handleType()), null);
      } catch (ReflectiveOperationException ex) {
        // failure turns a reflective exception into the matching LinkageError, for example a
        // NoSuchMethodException into a NoSuchMethodError, so it can be cached.
        link = Linkage.keep(1, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(1, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static java.lang.invoke.MethodType handleType() {
    return java.lang.invoke.MethodType.methodType(Object.class,
        new Class[] {
            Object.class,
            String.class,
            java.lang.invoke.MethodType.class });
  }

  private static java.lang.invoke.MethodType dispatchType() {
    return java.lang.invoke.MethodType.methodType(Void.TYPE,
        new Class[] {
            MainWindow.class,
            CaretEvent.class });
  }

  private static final class Linkage {
    /**
     * Index 0 holds the call site and index 1 the bootstrap handle; each is written once.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(2);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error) {
      // Only an empty cell is filled; whichever thread writes first decides the value all callers
      // see.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    static Object site(MethodHandle boot, Object... args) {
      try {
        // A ClassNotFoundException or other checked exception from the bootstrap method is wrapped
        // in BootstrapMethodError below; Errors pass through unchanged.
        Object result = boot.invokeWithArguments(args);
        if (!(result instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) result).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return result;
      } catch (Error ex) {
        throw ex;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle boot, Object... args) {
      try {
        // The handle must take at least two parameters, the first a Lookup, or a
        // BootstrapMethodError with no cause is thrown.
        if (boot.type().parameterCount() < 2) {
          throw new BootstrapMethodError();
        }
        if (boot.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        // On invoke, the identity handle of class args[2] converts the result to that class; a
        // value that cannot be cast or unboxed throws and is wrapped.
        return MethodHandles.identity((Class) args[2]).invoke(boot.invokeWithArguments(args));
      } catch (Error ex) {
        throw ex;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static LinkageError failure(ReflectiveOperationException t) {
      // A LinkageError cause is returned directly.
      if (t.getCause() instanceof LinkageError) {
        return (LinkageError) t.getCause();
      }
      // Used when the exception is none of the three types below, such as ClassNotFoundException;
      // by contrast, an IllegalAccessException with no cause becomes an IllegalAccessError whose
      // cause is that exception.
      LinkageError error = new IncompatibleClassChangeError(t.getMessage());
      if (t instanceof IllegalAccessException) {
        error = new IllegalAccessError(t.getMessage());
      }
      if (t instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(t.getMessage());
      }
      if (t instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(t.getMessage());
      }
      error.initCause(t.getCause() == null ? t : t.getCause());
      return error;
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
      throw (T) e;
    }
  }

  /**
   * Shared one-slot cache for the call site built by the bootstrap method.
   */
  private static volatile Object[] callSites;
}

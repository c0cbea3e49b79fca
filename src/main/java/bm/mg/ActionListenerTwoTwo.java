/*
 * Relays action events, along with the MainWindow kept from construction, to a static handler that
 * is resolved by reflection once and then called through a ConstantCallSite. handleAction links on
 * the first event. findHandle supplies a handle of shape (Object, String, MethodType)Object, and
 * Linkage.site calls it and checks that it returned a CallSite of type (MainWindow,
 * ActionEvent)void; the target is then invoked with the event. Both the handle and the call site
 * live in the static two-slot Linkage.cells, filled once by compare-and-set, and a linking error
 * is stored in place of a value and rethrown for each later event.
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

final class ActionListenerTwoTwo implements ActionListener {
  /**
   * The call site is static and shared, so this per-instance window is what lets each listener
   * pass its own MainWindow to the same handler.
   */
  private MainWindow window;

  ActionListenerTwoTwo(MainWindow window) {
    this.window = window;
  }

  public final void actionPerformed(ActionEvent event) {
    handleAction(this.window, event);
  }

  private static void handleAction(MainWindow window, ActionEvent event) {
    ActionListenerTwoTwo.Linkage linked = ActionListenerTwoTwo.Linkage.cells.get(0);

    if (linked == null) {
      try {
        linked = ActionListenerTwoTwo.Linkage.keep(0, ActionListenerTwoTwo.Linkage.site(findHandle(), MethodHandles.lookup(), "", actionType()), null);
      } catch (LinkageError error) {
        // Any LinkageError, including the BootstrapMethodError made by site(), is kept in slot 0,
        // so linking is not tried again after a failure.
        linked = ActionListenerTwoTwo.Linkage.keep(0, null, error);
      }
    }
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(window, event);
    } catch (Throwable thrown) {
      // Declared to return RuntimeException only so the throw keyword can precede it; pass()
      // itself throws the handler's exception unchanged, checked or not.
      throw ActionListenerTwoTwo.Linkage.<RuntimeException>pass(thrown);
    }
  }

  // Bootstrap method, found by name through findHandle(); resolves the target once and caches the call site.
  private static Object 橼(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    // The one-slot array is made on the first bootstrap call, and the ConstantCallSite placed in
    // it is returned by every later call.
    if (callSites == null) {
      callSites = new Object[1];
    }
    if (callSites[0] == null) {
      callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), type).asType(type));
    }

    return callSites[0];
  }

  private static MethodHandle findHandle() {
    ActionListenerTwoTwo.Linkage linked = ActionListenerTwoTwo.Linkage.cells.get(1);
    if (linked == null)
      try {
        // Finds a static method of this class typed by bootstrapType(); lookup errors become a
        // stored LinkageError via failure().
        linked = ActionListenerTwoTwo.Linkage.keep(1, MethodHandles.lookup().findStatic(ActionListenerTwoTwo.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linked = ActionListenerTwoTwo.Linkage.keep(1, null, ActionListenerTwoTwo.Linkage.failure(error));
      } catch (LinkageError e) {
        linked = ActionListenerTwoTwo.Linkage.keep(1, null, e);
      }
    return (MethodHandle)linked.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class };

    return MethodType.methodType(Object.class, parameterTypes);
  }

  private static MethodType actionType() {
    Class<?>[] parameterTypes = { MainWindow.class, ActionEvent.class };

    return MethodType.methodType(Void.TYPE, parameterTypes);
  }

  private static volatile Object[] callSites;

  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    static Linkage keep(int cell, Object value, LinkageError error) {
      // A new Linkage is stored only if the slot is still null; the returned entry is whatever the
      // slot holds, so racing callers agree on one result.
      ActionListenerTwoTwo.Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));

      return ActionListenerTwoTwo.Linkage.cells.get(cell);
    }
    Object get() {
      if (this.error != null)
        throw this.error;
      return this.value;
    }
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        // A non-CallSite result or a mismatched target type raises an exception that is not an
        // Error, which the catch below wraps as BootstrapMethodError.
        if (!(made instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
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
      if ((thrown.getCause() instanceof LinkageError)) {
        return (LinkageError)thrown.getCause();
      }
      // IncompatibleClassChangeError covers anything the checks below miss, such as
      // ClassNotFoundException; e.g. an IllegalAccessException becomes an IllegalAccessError with
      // the same message.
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

      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());

      return error;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    static <E extends Throwable> RuntimeException pass(Throwable thrown) throws E {
      throw ( E ) thrown;
    }
  }
}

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

/**
 * Hands each action event, with its window, to a static target linked once through a call site.
 */
final class MainWindowActionListenerA implements ActionListener {
  private MainWindow window;
  /**
   * Filled on the bootstrap method's first call; later calls get the same call site.
   */
  private static volatile Object[] callSites;

  MainWindowActionListenerA(MainWindow window) {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    invokeAction(window, e);
  }

  // Bootstrap method: resolves the action target once and caches its call site.
  private static Object 퀧(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[1];
    }
    if (callSites[0] == null) {
      // asType throws WrongMethodTypeException if the handle cannot take the requested type; the
      // ConstantCallSite's target is fixed.
      callSites[0] = new ConstantCallSite(MethodHandles.lookup()
          .findStatic(Class.forName(l$q.剩("")),
          l$q.剩(""), type).asType(type));
    }
    return callSites[0];
  }

  /**
   * Links into cell 0 on first use; a failure is cached and rethrown on every later event.
   */
  private static void invokeAction(MainWindow target, ActionEvent event) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        // Order lookup, name, type must stay, since site checks the target against index 2.
        linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    // invokeExact requires the static types here to equal actionType exactly.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(target, event);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListenerA.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        // Mapped to a LinkageError so it fits the cached error field.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    // Must equal the bootstrap method's signature, since findStatic matches on type too.
    Class<?>[] parameters = {Object.class, String.class, MethodType.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType actionType() {
    Class<?>[] parameters = {MainWindow.class, ActionEvent.class};
    return MethodType.methodType(void.class, parameters);
  }

  // Caches a linked value or the linkage error per slot, like the JVM does for call sites.
  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * Only the first stored result survives; racing callers all get that value or error.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    /**
     * A stored error is thrown on every call; value is then null.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Errors propagate unchanged; other throwables become BootstrapMethodError. The target type
     * must equal arguments[2] exactly.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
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
        // Requires at least two parameters, MethodHandles.Lookup first; identity then casts the
        // result to the class in arguments[2].
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static LinkageError failure(ReflectiveOperationException thrown) {
      // A LinkageError cause is returned without wrapping.
      if (thrown.getCause() instanceof LinkageError) {
        return (LinkageError) thrown.getCause();
      }
      // Fallback; e.g. NoSuchFieldException becomes NoSuchFieldError instead. Cause is the
      // original cause, or the exception itself.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException) {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    /**
     * Rethrows any throwable undeclared; callers write throw pass(t) so the branch ends.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}

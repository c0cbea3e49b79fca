/*
 * Forwards each action event, with the MainWindow given at construction, to a static target that
 * is linked once per class and then reused. dispatch reads slot 0 of Linkage.cells; when it is
 * empty, resolveHandle finds a static method of this class with a bootstrap shape and keeps it in
 * slot 1, and Linkage.site runs it to get a CallSite whose target has type (MainWindow,
 * ActionEvent)void. Each slot is written at most once, and a failure is stored like a success, so
 * later events rethrow the same LinkageError instead of linking again.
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

/**
 * Hands the event on to a handler that is linked at run time.
 */
final class FirstActionListener implements ActionListener
{
  private MainWindow window;

  FirstActionListener(final MainWindow window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    dispatch(window, event);
  }

  static private MethodHandle resolveHandle()
  {
    Linkage link = Linkage.cells.get(1);
    if (link == null)
      try
      {
        link = Linkage.keep(1,
            MethodHandles.lookup().findStatic(FirstActionListener.class,
                "",
                lookupType()),
            null);
      }
      catch (ReflectiveOperationException exception)
      {
        link = Linkage.keep(1, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        link = Linkage.keep(1, null, error);
      }
    return (MethodHandle) link.get();
  }

  /**
   * Bootstrap method of the call that reaches the event handler.
   */
  static private Object createCallSite(final Object object, final String string, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    // Wraps a static method, whose class and method names come from the z$q.骴 calls, in a
    // ConstantCallSite adapted to methodType, and keeps it in a one-slot array so later calls
    // return the same site.
    if (callSiteCache == null)
      callSiteCache = new Object[1];
    if (callSiteCache[0] == null)
      callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(z$q.骴("")), z$q.骴(""), methodType).asType(methodType));
    return callSiteCache[0];
  }

  static private volatile Object[] callSiteCache;

  static private void dispatch(final MainWindow window, final ActionEvent event)
  {
    Linkage link = Linkage.cells.get(0);
    if (link == null)
      try
      {
        // The handle gets a Lookup of this class, a name string and the event type; site rejects a
        // result that is not a CallSite of exactly that type.
        link = Linkage.keep(0, Linkage.site(resolveHandle(), MethodHandles.lookup(), new String(), eventType()), null);
      }
      catch (LinkageError error)
      {
        // This also catches errors from resolveHandle and BootstrapMethodError from site, so a
        // failed link is stored in slot 0 and never retried.
        link = Linkage.keep(0, null, error);
      }
    // invokeExact needs the static argument types MainWindow and ActionEvent and a void result to
    // match the target type exactly; pass rethrows the target's throwables unwrapped.
    try
    {
      ((CallSite) link.get()).getTarget().invokeExact(window, event);
    }
    catch (Throwable throwable)
    {
      throw Linkage.pass(throwable);
    }
  }

  static private MethodType lookupType()
  {
    return MethodType.methodType(Object.class, new Class[]
        {
          Object.class, String.class, MethodType.class
        });
  }

  static private MethodType eventType()
  {
    return MethodType.methodType(void.class, new Class[]
        {
          MainWindow.class, ActionEvent.class
        });
  }

  static private final class Linkage
  {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);

    final Object value;
    final LinkageError error;

    Linkage(final Object object, final LinkageError error)
    {
      this.value = object;
      this.error = error;
    }

    final static Linkage keep(final int index, Object object, final LinkageError error)
    {
      // Only an empty slot is set, so the first outcome wins; a thread that loses the race reads
      // back and uses the winner's value.
      cells.compareAndSet(index, null, new Linkage(object, error));
      return cells.get(index);
    }

    Object get()
    {
      if (error != null)
        throw error;
      return value;
    }

    static Object site(MethodHandle handle, Object... args)
    {
      try
      {
        final Object result = handle.invokeWithArguments(args);
        if (!(result instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite) result).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return result;
      }
      catch (Error error)
      {
        throw error;
      }
      catch (Throwable throwable)
      {
        throw new BootstrapMethodError(throwable);
      }
    }

    static Object constant(MethodHandle handle, Object... args)
    {
      try
      {
        // Requires a handle taking at least two arguments with a Lookup first; its result is
        // passed through identity of class args[2], which casts it to that type.
        if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
      }
      catch (Error error)
      {
        throw error;
      }
      catch (Throwable throwable)
      {
        throw new BootstrapMethodError(throwable);
      }
    }

    static LinkageError failure(ReflectiveOperationException exception)
    {
      // A LinkageError cause is returned as is; otherwise IllegalAccessException,
      // NoSuchMethodException and NoSuchFieldException map to their Error counterparts, and any
      // other kind, such as ClassNotFoundException, to IncompatibleClassChangeError.
      if (exception.getCause() instanceof LinkageError)
        return (LinkageError) exception.getCause();
      else
      {
        LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
        if (exception instanceof IllegalAccessException)
          error = new IllegalAccessError(exception.getMessage());
        if (exception instanceof NoSuchMethodException)
          error = new NoSuchMethodError(exception.getMessage());
        if (exception instanceof NoSuchFieldException)
          error = new NoSuchFieldError(exception.getMessage());
        error.initCause(exception.getCause() == null ? exception : exception.getCause());
        return error;
      }
    }

    static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T
    {
      // The cast to T is erased, so a checked exception is thrown without a throws clause; the
      // RuntimeException return type only lets callers write throw pass(...).
      throw (T) throwable;
    }
  }
}

/*
 * Forwards each action event and its MainWindow to a static handler that is looked up once and
 * invoked through a ConstantCallSite. dispatch uses the CallSite in Linkage cell 0, creating it on
 * first use from the bootstrap handle that handle() caches in cell 1; site checks that the
 * bootstrap returned a CallSite of the event type. Errors raised while linking are cached in the
 * same cells, so every later event throws them again.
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

final class SecondActionListenerThree implements ActionListener {
    /** the window */
    private MainWindow window;
    // the cached dynamic call site
    private static volatile Object[] cache;

    SecondActionListenerThree(final MainWindow window) {
	this.window = window;
    }

    @Override
    public final void
    actionPerformed(final ActionEvent
		    actionEvent) {
	dispatch(window, actionEvent);
    }// actionPerformed(ActionEvent)V

    /** the bootstrap method */
    private static Object bootstrap(Object lookup, String name, MethodType mt)
	throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
	// Once slot 0 is set, every later call returns that same site, whatever mt it is given.
	if (cache == null) cache = new Object[1];
	// findStatic needs a static method of exactly type mt; asType then fits the site's target to
	// mt.
	if (cache[0] == null) cache[0] = new ConstantCallSite(
		MethodHandles.lookup().findStatic(
		    Class.forName(AppInto$b.狅("")), 
		    AppInto$b.狅(""),
		    mt
		    ).asType(mt));
	return cache[0];
    }// bootstrap(Object,String,MethodType):Object

    // the dispatcher
    private static void
    dispatch(MainWindow window, /** the window */
	    ActionEvent actionEvent)/** the action event */
    {
	// Cell 0 is static, so only the first event, or threads racing with it, run the linking path.
	Linkage l = Linkage.cells.get(0);
	if (l == null) try {
	    // handle() runs before site, so a missing bootstrap method fails here as a LinkageError
	    // and is cached below.
	    l = Linkage.keep(0, Linkage.site(handle(), MethodHandles.lookup(),"",eventType()),null);
	} catch (LinkageError e) {
	    l = Linkage.keep(0, null, e);
	}
	try {
	    CallSite cs = (CallSite)l.get();
	    MethodHandle h = cs.getTarget();
	    // invokeExact requires the static types (MainWindow, ActionEvent)void to equal the
	    // target's type, which site checked against eventType().
	    h.invokeExact(window, actionEvent);
	} catch (final Throwable e) {
	    throw Linkage.pass(e);
	}
    }// dispatch(MainWindow,ActionEvent)V

    /** @return the handle. */
    // the bsm factory handle
    private static MethodHandle
    handle() {
	Linkage l = Linkage.cells.get(1);
	if (l == null) try {
	    l = Linkage.keep(1, MethodHandles.lookup().findStatic(SecondActionListenerThree.class, "", bootstrapType()),null);
	} catch (final ReflectiveOperationException e) {
	    l = Linkage.keep(1, null, Linkage.failure(e));
	} catch (LinkageError e) {
	    l = Linkage.keep(1, null, e);
	}
	return (MethodHandle)l.get();
    }// handle():MethodHandle

    /** @return the bootstrap method type. */
    private static MethodType
    bootstrapType() {
	final Class<?>[] params = {Object.class, String.class, MethodType.class};
	return MethodType.methodType(Object.class, params);
    }// bootstrapType():MethodType

    /** @return the event method type. */
    // the event method type
    private static MethodType
    eventType() {
	final Class<?>[] params = {MainWindow.class, ActionEvent.class};
	return MethodType.methodType(void.class, params);
    }// eventType():MethodType

    /** the call site resolution helper */
    private static final class Linkage {
	/** the static linkage cell array */
	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
	final Object value;
	final LinkageError error;

	Linkage(final Object value, final LinkageError error) {
	    this.value = value;
	    this.error = error;
	}

	/** @return the linkage stored in the cell */
	static Linkage
	keep(int cell,
	    Object value,
	    LinkageError error)
	{
	    // The first Linkage stored in a cell wins; a racing thread's own value or error is dropped
	    // and the winner is returned.
	    cells.compareAndSet(cell, null, new Linkage(value,error));
	    return cells.get(cell);
	}// keep(int,Object,LinkageError):Linkage

	Object
	get() {
	    if (error != null) throw error;
	    return value;
	}// get():Object

	static Object
	site(MethodHandle bootstrapMethod,
	    Object... arguments) {
	    try {
		Object cs = bootstrapMethod.invokeWithArguments(arguments);
		// The ClassCastException and WrongMethodTypeException thrown here are not Errors, so the
		// catch below wraps them in BootstrapMethodError.
		if (!(cs instanceof CallSite))
		    throw new ClassCastException();
		if (!((CallSite)cs).getTarget().type().equals(arguments[2]))
		    throw new WrongMethodTypeException();
		return cs;
	    } catch (final Error e) {
		throw e;
	    } catch (final Throwable e) {
		throw new BootstrapMethodError(e);
	    }
	}// site(MethodHandle,...):Object

	static Object
	constant(final MethodHandle bootstrapMethod,
	    final Object... arguments) {
	    try {
		// The bootstrap must take at least two parameters, the first a MethodHandles.Lookup.
		if (bootstrapMethod.type().parameterCount() < 2 ||
			bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class)
		    throw new BootstrapMethodError();
		return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrapMethod.invokeWithArguments(arguments));
	    } catch (final Error x) {
		throw x;
	    } catch (final Throwable y) {
		throw new BootstrapMethodError(y);
	    }
	}// constant(MethodHandle,...):Object

	static LinkageError
	failure(ReflectiveOperationException x) {
	    if (x.getCause() instanceof LinkageError)
		return (LinkageError)x.getCause();
	    // Default for a reflective failure with no closer match, such as ClassNotFoundException;
	    // the checks below pick IllegalAccessError, NoSuchMethodError or NoSuchFieldError instead.
	    LinkageError e = new IncompatibleClassChangeError(x.getMessage());
	    if (x instanceof IllegalAccessException) e = new IllegalAccessError(x.getMessage());
	    if (x instanceof NoSuchMethodException) e = new NoSuchMethodError(x.getMessage());
	    if (x instanceof NoSuchFieldException) e = new NoSuchFieldError(x.getMessage());
	    e.initCause(x.getCause() == null ? x : x.getCause());
	    return e;
	}// failure(ReflectiveOperationException):LinkageError

	/**
	 * The unchecked cast throws t as it is, checked or not; the return type only lets callers
	 * write throw pass(e).
	 */
	static <T extends Throwable> RuntimeException
	pass(Throwable t) throws T { throw (T)t; }
    }// Linkage
}// SecondActionListenerThree

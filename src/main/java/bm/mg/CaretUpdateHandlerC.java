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

final class CaretUpdateHandlerC
implements CaretListener {

/*
 * initialization
 */
	private MainWindow
	window;
	CaretUpdateHandlerC
	(MainWindow o){this.window = o;}

/*
 * CaretListener
 */
	@Override
	public final void
	caretUpdate (CaretEvent o)
	{
		dispatch(this.window, o);
	}

/*
 * cached call site of the bootstrap method
 */
	private static
	volatile Object[] sites;

/*
 * bootstrap method: binds the call site once to a static method
 * whose class and name are resolved at run time
 */
	private static Object
	bootstrap
	(final Object lookup,
	 final String name,
	 final MethodType type
	)
	throws ClassNotFoundException,
		NoSuchMethodException,
		IllegalAccessException
	{
		if( sites == null ) { sites = new Object[1]; }

		if( sites[0] == null ) { sites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(
				   Class.forName(l$q.剩("")),
				   l$q.剩(""),
				     type
			).asType(type));
		}
		return sites[0];
	}

/*
 * logic
 */
	private static void
	dispatch
	(MainWindow window,
	 CaretEvent o
	){
		Linkage k = Linkage.cells.get(0);
		if ( k == null ) {
		try { k = Linkage.keep(0, Linkage.site( findHandle(),
			/*lookup*/MethodHandles.lookup(),
				/*name*/"",
				/*type*/dispatchType()),
						   null );
		} catch (LinkageError e) { // the failure is kept and rethrown on every call
			k = Linkage.keep(0, null, e);
		}
		}
		try { ((CallSite) k.get()).getTarget().invokeExact(
			/*arguments*/window,o);
		} catch ( Throwable thrown) { throw Linkage.pass(thrown);
		}
	}

/*
 * bootstrap method handle
 */
	private static MethodHandle
	findHandle()
	{
		Linkage k = Linkage.cells.get(1);
		if ( k == null ) { try {
				k = Linkage.keep(1, MethodHandles.lookup()
					.findStatic(
				    CaretUpdateHandlerC.class,
						"",
								bootstrapType() ), null );
		} catch (final ReflectiveOperationException e) {
			k = Linkage.keep(1, null, Linkage.failure(e));
		} catch (LinkageError e) { k = Linkage.keep(1, null, e);
		}}
		return (MethodHandle) k.get(); // loaded bootstrap method
	}

/*
 * types
 */
	private static MethodType
	bootstrapType()
	{
		final Class<?>[] p =
		new Class<?>[] {
				Object.class,
			   String.class,
			MethodType.class
		};
		return MethodType.methodType (Object.class, p);
	}

	private static MethodType
	dispatchType()
	{
		final Class<?>[] p =
		new Class<?>[] {
			   MainWindow.class,
			   CaretEvent.class
		};
		return MethodType.methodType(
				void.class, p);
	}

/*
 * Caches the outcome of linking each call site: either the
 * linked value or the error that linking raised.
 */
	private static final class Linkage
	{
	/** the cached outcomes, keyed by call site */
	final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
	/** the linked value and the linkage error, if any */
	final Object value; final LinkageError error;

	Linkage(Object value, LinkageError error)
	{ this.value = value; this.error = error; }

	static Linkage keep(int i, Object value, LinkageError error)
	{
		cells.compareAndSet(i, null, new Linkage(value, error));
		return cells.get(i);
	}

	/** return the resolved result represented by this instance; if erroneous, throw the stored error */
	Object get() { if ( error != null ) throw error; return value; }

	/**  invoke the bootstrap method and check that it returns a CallSite of the requested type;
	 *   errors are rethrown, any other failure is wrapped in a BootstrapMethodError.
	 *   @return the linked call site
	 */
	static Object site(MethodHandle boot, Object... args) {
		try { Object site = boot.invokeWithArguments(args);
		if (!(site instanceof CallSite)) throw new ClassCastException();
		if (!((CallSite) site).getTarget().type().equals(args[2]))
		throw new WrongMethodTypeException(); else return site;
		} catch (Error e) { throw e;
		} catch ( Throwable thrown ) {
			throw (new BootstrapMethodError(thrown));
	}}

	/**  invoke a bootstrap method taking a Lookup first and convert its result to the requested type;
	 *   errors are rethrown, any other failure is wrapped in a BootstrapMethodError.
	 *   @return the constant value
	 */
	static Object constant(MethodHandle boot, Object... args){
		try { if (boot.type().parameterCount()<2 ||
		 boot.type().parameterType(0)!=MethodHandles.Lookup.class)
		throw new BootstrapMethodError();else
		return MethodHandles.identity((Class<?>) args[2]).invoke(
							       boot.invokeWithArguments(args)); } catch
		( Error er){
       throw er; } catch (Throwable thrown){
		throw (new BootstrapMethodError(thrown)); } }

	/** translate an exception and mimic its type into an Error  */
	static LinkageError failure(ReflectiveOperationException cause)
	{
		if (cause.getCause() instanceof LinkageError)
		return (LinkageError) cause.getCause();

	    LinkageError e = new IncompatibleClassChangeError(cause.getMessage());
	    if (cause instanceof IllegalAccessException)
	    e = new IllegalAccessError(cause.getMessage()); if (cause instanceof NoSuchMethodException)
	    e = new NoSuchMethodError(cause.getMessage()); if (cause instanceof NoSuchFieldException)
	    e = new NoSuchFieldError(cause.getMessage());  e.initCause(cause.getCause()==null?cause:cause.getCause());
	    return e; }

	    // rethrow any Throwable without declaring it
	static<T extends Throwable>
	RuntimeException pass(final Throwable thrown)
	throws T{ throw (T) thrown; }}
}

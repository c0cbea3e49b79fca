/*
 * Routes every action event, with the MainWindow it was built with, to a static handler that is
 * linked on the first event. dispatch obtains a handle to the bootstrap 쭐 through dispatchHandle.
 * It runs that handle with Linkage.site and the (MainWindow, ActionEvent)void type from
 * dispatchType, then stores the checked CallSite in Linkage cell 0. 쭐 resolves the handler class
 * and method from names given by l$q.剩 and caches one ConstantCallSite in callSites. Cell 1 holds
 * the bootstrap handle; either cell may instead hold the LinkageError raised while filling it.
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

final class WindowActionListenerThree implements ActionListener {
	private MainWindow window;

	WindowActionListenerThree(final MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
			dispatch(window,event);
	}

	/**
	 * Slot 0 keeps the site built by 쭐; volatile makes a new array visible to other threads.
	 */
	private static volatile Object[] callSites;

	// Bootstrap method for the dynamic call site; it is resolved reflectively by its name.
	private static Object 쭐(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// No lock here; if first events race, Linkage.keep still stores only one site in cell 0.
		if(callSites==null) { callSites = new Object[1]; }
		if(callSites[0]==null) {
			// Resolved with this class's own lookup, not the lookup argument; findStatic needs a
			// static method of exactly type, so asType leaves it unchanged.
			callSites[0] = new ConstantCallSite(
					MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")),
							l$q.剩(""),type
							).asType(type));
		}
		return callSites[0];
	}

	private static void dispatch(final MainWindow window,final ActionEvent event) {
		Linkage linked = (Linkage) Linkage.cells.get(0);
		if(linked==null) { try {
			// A LinkageError from dispatchHandle or Linkage.site is cached in cell 0 and rethrown
			// by get() on this and every later event.
			linked = Linkage.keep(0, Linkage.site(dispatchHandle(),MethodHandles.lookup(),"",dispatchType()),null);
		} catch (final LinkageError error) {
			linked = Linkage.keep(0, null, error);
		} }
		// invokeExact relies on the type check in Linkage.site; Linkage.pass rethrows whatever the
		// handler throws without wrapping.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(window,event);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Caches in cell 1 a handle to this class's static bootstrap of type (Object, String,
	 * MethodType)Object, or the LinkageError built by failure when the lookup fails.
	 */
	private static MethodHandle dispatchHandle() {
		Linkage linked = (Linkage) Linkage.cells.get(1);
		if(linked==null) { try {
			linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WindowActionListenerThree.class,"",bootstrapType()),null);
		} catch (final ReflectiveOperationException exception) {
			linked = Linkage.keep(1, null, Linkage.failure(exception));
		} catch (final LinkageError error) {
			linked = Linkage.keep(1, null, error);
		} }
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType dispatchType() {
		return MethodType.methodType(void.class, new Class<?>[] { MainWindow.class, ActionEvent.class });
	}

	// Caches each linked call site or handle, or the error raised while linking it.
	private static final class Linkage {
		/**
		 * A raw array, so every read is cast back to Linkage; cell 0 is the call site and cell 1
		 * the bootstrap handle.
		 */
		final static AtomicReferenceArray cells = new AtomicReferenceArray(2);

		final Object value;

		final LinkageError error;

		Linkage(final Object value,final LinkageError error) { this.value = value; this.error = error; }

		/**
		 * Only the first compareAndSet from null succeeds; every caller gets the stored entry
		 * back, so racing threads share one result.
		 */
		static Linkage keep(final int cell,final Object value,final LinkageError error) {
			cells.compareAndSet(cell,null,new Linkage(value,error));
			return (Linkage) cells.get(cell);
		}

		/**
		 * A failed link is never retried: the same error is thrown each time.
		 */
		Object get() {
			if(error!=null) { throw error; } else { return value; }
		}

		/**
		 * Errors escape unchanged; the ClassCastException and WrongMethodTypeException thrown
		 * inside this try are caught below and wrapped in BootstrapMethodError.
		 */
		static Object site(final MethodHandle bootstrap, final Object... arg) {
			try {
				final Object callsite = bootstrap.invokeWithArguments(arg);
				if(!(callsite instanceof CallSite)) { throw new ClassCastException(); }
				if(!((CallSite) callsite).getTarget().type().equals(arg[2])) { throw new WrongMethodTypeException(); }
				return callsite;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a Lookup first parameter and at least two parameters, then converts the result
		 * to the Class in arg[2] through an identity handle.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... arg) {
			try {
				if(bootstrap.type().parameterCount()<2 || bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class) { throw new BootstrapMethodError(); }
				return MethodHandles.identity((Class) arg[2]).invoke(bootstrap.invokeWithArguments(arg));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is returned; otherwise the exception kind selects the error, with
		 * IncompatibleClassChangeError as the default, caused by the exception's own cause or the
		 * exception itself.
		 */
		static LinkageError failure(final ReflectiveOperationException thrown) {
			if(thrown.getCause() instanceof LinkageError) { return (LinkageError) thrown.getCause(); } else { LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if(thrown instanceof IllegalAccessException) { error = new IllegalAccessError(thrown.getMessage()); }
			if(thrown instanceof NoSuchMethodException) { error = new NoSuchMethodError(thrown.getMessage()); }
			if(thrown instanceof NoSuchFieldException) { error = new NoSuchFieldError(thrown.getMessage()); } 
			error.initCause(thrown.getCause()==null ? thrown : thrown.getCause());
			return error; }
		}

		/**
		 * T is inferred as RuntimeException and the cast is erased, so checked exceptions are
		 * rethrown unwrapped.
		 */
		@SuppressWarnings({ "unchecked" })
		static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T { throw (T) thrown; }
	}
}

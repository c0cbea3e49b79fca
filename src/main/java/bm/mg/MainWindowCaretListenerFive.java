/*
 * Relays every caret update, with the MainWindow supplied at construction, to a static target
 * linked at run time instead of being called directly. The first event builds the link.
 * bootstrapHandle resolves a static method of this class with type (Object, String,
 * MethodType)Object and caches it in cell 1. Linkage.site runs that method to get a
 * ConstantCallSite checked against (MainWindow, CaretEvent)void, and the site is cached in cell 0.
 * Since the cells are static, all instances share the one target, and any link failure is cached
 * and rethrown instead of retried.
 */
package bm.mg;

final class MainWindowCaretListenerFive implements javax.swing.event.CaretListener
{
        @SuppressWarnings("NonConstantFieldWithUpperCaseName")
        private MainWindow WND = null;

	MainWindowCaretListenerFive(MainWindow mw)
	{
		WND = mw;
	}

	@Override public final void caretUpdate(final javax.swing.event.CaretEvent event)
	{
          dispatch(WND, event);
	}


	/* Bootstrap */
	private static Object bootstrap(Object caller, String invokedName, java.lang.invoke.MethodType invokedType)
		throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		// Lazily creates the one-slot cache; after the first successful lookup every call gets
		// back that same ConstantCallSite.
		if(bootstrapCache == null) { bootstrapCache = new Object[1]; }
		if(bootstrapCache[0] == null) {
			// The class and method names come from AppInto$b.狅 calls; a ClassNotFoundException or
			// NoSuchMethodException thrown here is wrapped by Linkage.site in
			// BootstrapMethodError.
			bootstrapCache[0] = new java.lang.invoke.ConstantCallSite(
			java.lang.invoke.MethodHandles.lookup()
			.findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), invokedType).asType(invokedType));
		}
		return bootstrapCache[0];
	}
	private static volatile Object[] bootstrapCache;


	/* CallSite */
	private final static class Linkage {
		/**
		 * Slot 0 holds the call site and slot 1 the bootstrap handle.
		 */
		final static java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(2);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		static Linkage keep(int file, Object value, LinkageError error) {
			// Only the first Linkage to reach a cell is kept; callers always get the stored one
			// back, even if their own was discarded.
			cells.compareAndSet(file, null, new Linkage(value, error));
			return cells.get(file);
		}
		Object get() { if(error != null) { throw error; } return value; }

		static Object site(java.lang.invoke.MethodHandle bootstrapMethod, Object... arguments) {
			try {
				Object result = bootstrapMethod.invokeWithArguments(arguments);
				if(!(result instanceof java.lang.invoke.CallSite)) { throw new ClassCastException(); }
				// arguments[2] is the call site type from callSiteType(), so a mismatch fails now
				// instead of at the invokeExact in dispatch.
				if(!((java.lang.invoke.CallSite)result).getTarget().type().equals(arguments[2])) { throw new java.lang.invoke.WrongMethodTypeException(); }
				return result;
			}
			catch(Error error) { throw error; }
			catch(Throwable e) { throw new BootstrapMethodError(e); }
		}
		static Object constant(java.lang.invoke.MethodHandle bootstrapMethod, Object... arguments) {
			try {
				// Accepts only handles with at least two parameters whose first parameter is a
				// Lookup.
				if(bootstrapMethod.type().parameterCount() < 2 || bootstrapMethod.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				Object result = bootstrapMethod.invokeWithArguments(arguments);
				// The identity handle on arguments[2] makes invoke cast or unbox the result to
				// that class, so a result of the wrong kind throws and is wrapped in
				// BootstrapMethodError.
				return java.lang.invoke.MethodHandles.identity((Class<?>)arguments[2]).invoke(result);
			}
			catch(Error error) { throw error; }
			catch(Throwable e) { throw new BootstrapMethodError(e); }
		}
		static LinkageError failure(ReflectiveOperationException failure) {
			// A LinkageError cause is returned directly; otherwise the error type follows the
			// exception type, with IncompatibleClassChangeError for anything else, such as
			// ClassNotFoundException.
			if(failure.getCause() instanceof LinkageError) { return (LinkageError)failure.getCause(); }
			LinkageError result = new IncompatibleClassChangeError(failure.getMessage());
			if(failure instanceof IllegalAccessException) { result = new IllegalAccessError(failure.getMessage()); }
			if(failure instanceof NoSuchMethodException) { result = new NoSuchMethodError(failure.getMessage()); }
			if(failure instanceof NoSuchFieldException) { result = new NoSuchFieldError(failure.getMessage()); }
			result.initCause(failure.getCause() == null? failure: failure.getCause());
			return result;
		}
		/**
		 * The erased cast lets any throwable, checked or not, leave unchanged; nothing is ever
		 * returned.
		 */
		@SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T)e; }
	}

	private static void dispatch(MainWindow window, javax.swing.event.CaretEvent event) {
		Linkage result = Linkage.cells.get(0);
		if(result == null) {
			// A BootstrapMethodError from site is a LinkageError, so it is cached in cell 0 and
			// every later caret update rethrows it.
			try { result = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", callSiteType()), null); }
			catch(LinkageError error) { result = Linkage.keep(0, null, error); }
		}
		// invokeExact requires the static types MainWindow and CaretEvent and a void result to
		// match the site exactly.
		try {
			((java.lang.invoke.CallSite)result.get()).getTarget().invokeExact(window, event);
		}
		catch(Throwable e) { throw Linkage.pass(e); }
	}

	private static java.lang.invoke.MethodHandle bootstrapHandle() {
		Linkage object = Linkage.cells.get(1);
		if(object == null) {
			// Lookup failures are converted by failure and cached, so the same error is thrown on
			// each later call.
			try { object = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(MainWindowCaretListenerFive.class, "", bootstrapType()), null); }
			catch(ReflectiveOperationException failure) { object = Linkage.keep(1, null, Linkage.failure(failure)); }
			catch(LinkageError error) { object = Linkage.keep(1, null, error); }
		}
		return (java.lang.invoke.MethodHandle)object.get();
	}

	private static java.lang.invoke.MethodType bootstrapType() {
		return java.lang.invoke.MethodType.methodType(
		Object.class,
		new Class<?>[] {Object.class,String.class,java.lang.invoke.MethodType.class}
	);
	}

	private static java.lang.invoke.MethodType callSiteType() {
		return java.lang.invoke.MethodType.methodType(
		void.class,
		new Class<?>[] {MainWindow.class,javax.swing.event.CaretEvent.class}
	);
	}
}

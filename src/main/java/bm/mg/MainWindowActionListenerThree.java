/*
 * Passes each action event, with the MainWindow bound at construction, to a static handler that is
 * resolved at run time instead of being named in the code. invokeCallSite links only once.
 * bootstrapHandle finds a static method of this class of type (Object, String, MethodType)Object,
 * and Linkage.createCallSite runs it. The resulting call site is stored in Linkage cell 0 for all
 * later events. Because the cells are shared and static, every instance dispatches through one
 * target, and a link failure, once stored, is thrown again on each event.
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

final class MainWindowActionListenerThree implements ActionListener {
	private MainWindow window;

	/**
	 * Creates a new instance of this class with the MainWindow instance.
	 *
	 * @param window The MainWindow instance linked to this object.
	 */
	MainWindowActionListenerThree(final MainWindow window) {
		super();
		this.window = window;
	}

	/**
	 * Hands the action event and the linked MainWindow instance to the dynamically linked handler.
	 *
	 * @param actionEvent The ActionEvent to hand on.
	 */
	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		invokeCallSite(this.window, actionEvent);
	}

	private static volatile Object[] cache;

	// Bootstrap method: links the call site once to a static target resolved by class and method name.
	private static Object bootstrap(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Both the array and its single slot are created lazily, so the lookup runs once; every
		// later call returns the stored site even if a different type is passed.
		if (cache == null)
			cache = new Object[1];
		if (cache[0] == null) {
			// The class name and method name given to Class.forName and findStatic come from
			// aA$bs.ꯑ calls; a missing class or method surfaces as a checked exception that
			// createCallSite wraps in BootstrapMethodError.
			MethodHandle target = MethodHandles.lookup().findStatic(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type);
			// asType(type) fixes the target's type to the requested one, which createCallSite
			// compares against its third argument.
			cache[0] = new ConstantCallSite(target.asType(type));
		}
		return cache[0];
	}

	// Links the call site on first use, then invokes its target with the window and the event.
	private static void invokeCallSite(MainWindow window, ActionEvent actionEvent) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null)
			try {
				Object callSite =
					Linkage.createCallSite(bootstrapHandle(),
					MethodHandles.lookup(), "", callbackType());
				// store keeps whichever Linkage reached cell 0 first, so a thread that loses the
				// race uses the winner's site instead of its own.
				linkage = Linkage.store(0, callSite, null);
			} catch (LinkageError error) {
				// createCallSite throws BootstrapMethodError, a LinkageError, for failures that
				// are not Errors, so every bootstrap failure is cached here and rethrown by get()
				// on later events without another attempt.
				linkage = Linkage.store(0, null, error);
			}
		try {
			MethodHandle handle = ((CallSite) linkage.get()).getTarget();
			// invokeExact requires the static types MainWindow and ActionEvent and a void result,
			// matching callbackType exactly.
			handle.invokeExact(window, actionEvent);
		} catch (Throwable t) {
			// Whatever the handler throws, including checked exceptions, leaves this method
			// unchanged.
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null)
			try {
				Object handle = MethodHandles.lookup().findStatic(MainWindowActionListenerThree.class, "",
						bootstrapType());
				linkage = Linkage.store(1, handle, null);
			} catch (ReflectiveOperationException e) {
				// failure maps the lookup exception to a LinkageError, for example
				// IllegalAccessException to IllegalAccessError, so it can be cached like the
				// errors below.
				linkage = Linkage.store(1, null, Linkage.failure(e));
			} catch (LinkageError error) {
				linkage = Linkage.store(1, null, error);
			}
		return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] types = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, types);
	}

	private static MethodType callbackType() {
		Class<?>[] types = {MainWindow.class, ActionEvent.class};
		return MethodType.methodType(void.class, types);
	}

	// Holds a linked value, or the error raised while linking it, once per cell.
	private static final class Linkage {
		/**
		 * Index 0 stores the linked call site, index 1 the bootstrap method handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage store(final int index, final Object value, final LinkageError error) {
			// The compare-and-set only fills an empty cell; the returned value is what the cell
			// holds afterwards, which may have come from another thread.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			final LinkageError error = this.error;
			if (error != null)
				throw error;
			return this.value;
		}

		static Object createCallSite(MethodHandle bootstrap, Object... args) {
			try {
				Object site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite))
					throw new ClassCastException();
				// args[2] is the requested MethodType; a site whose target type differs fails here
				// with WrongMethodTypeException.
				if (!((CallSite) site).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return site;
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object createConstant(MethodHandle bootstrap, Object... args) {
			try {
				// Rejects a bootstrap handle with fewer than two parameters, or one whose first
				// parameter is not a Lookup, by throwing a BootstrapMethodError that has no cause.
				if (bootstrap.type().parameterCount() < 2 ||
						bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				Object value = bootstrap.invokeWithArguments(args);
				// Passing the result through an identity handle of class args[2] converts it to
				// that class; a value that cannot be cast, or unboxed for a primitive class, fails
				// and is wrapped in BootstrapMethodError.
				return MethodHandles.identity((Class<?>) args[2]).invoke(value);
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError)
				return (LinkageError) e.getCause();
			// A LinkageError cause has already been returned as is; IncompatibleClassChangeError
			// is the default, kept for exceptions such as ClassNotFoundException that match none
			// of the three checks.
			LinkageError ex = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				ex = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				ex = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				ex = new NoSuchFieldError(e.getMessage());
			// The new error's cause is the original cause when one exists, otherwise the
			// reflective exception itself.
			ex.initCause((e.getCause() == null)? e : e.getCause());
			return ex;
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	}
}

/*
 * Sends every action event to one static target method that is linked by hand through method
 * handles rather than called directly. actionPerformed forwards the held window and the event to
 * siteActionPerformed. On first use, siteActionPerformed looks up the bootstrap handle via
 * handle() and has Linkage.site create a call site whose target is (MainWindow, ActionEvent)void.
 * The handle and the site are shared by all instances through slots 1 and 0 of the static
 * Linkage.cells, and a failure recorded in either slot is thrown again on every later event.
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

final class MainWindowActionListenerJ implements ActionListener {
	public final void actionPerformed(ActionEvent event) {
		siteActionPerformed(this.window, event);
	}

	/**
	 * The single slot keeps the ConstantCallSite that bootstrap builds, so each later bootstrap
	 * call returns that same site.
	 */
	private static volatile Object[] cache;

	// Resolves the target method once and keeps it as a constant call site.
	private static Object bootstrap(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException {
		if (cache == null) {
			cache = new Object[1];
		}
		MethodHandles.Lookup lookup = MethodHandles.lookup();
		if (cache[0] == null) {
			// asType adapts the found static method to the requested type, which makes the target
			// type match what Linkage.site checks.
			cache[0] = new ConstantCallSite(
					lookup.findStatic(Class.forName(z$q.骴("")),
							z$q.骴(""), type).asType(type));
		}
		return cache[0];
	}

	private static MethodType listenerType() {
		Class[] parameterTypes = new Class[] { MainWindow.class,
				ActionEvent.class };
		MethodType functionType = MethodType.methodType(Void.TYPE,
				parameterTypes);

		return functionType;
	}

	private static MethodType bootstrapType() {
		Class[] parameterTypes = new Class[] { Object.class, String.class,
				MethodType.class };
		MethodType functionType = MethodType.methodType(Object.class,
				parameterTypes);

		return functionType;
	}

	private static MethodHandle handle() {
		Linkage primary = Linkage.cells.get(1);

		if (primary == null) {
			try {
				primary = Linkage.keep(
						1,
						MethodHandles.lookup().findStatic(MainWindowActionListenerJ.class,
								"",
								bootstrapType()), (LinkageError) null);
			} catch (ReflectiveOperationException exception) {
				// The reflective exception becomes a LinkageError so that get() can throw it like
				// any other recorded failure.
				primary = Linkage.keep(1, null,
						Linkage.failure(exception));
			} catch (LinkageError error) {
				primary = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle) primary.get();
	}

	private static void siteActionPerformed(MainWindow window, ActionEvent event) {
		Linkage primary = Linkage.cells.get(0);

		if (primary == null) {
			try {
				// The lookup, name and listenerType() are passed to the bootstrap, and
				// listenerType() is the type that site then demands of the target.
				primary = Linkage
						.keep(0,
								Linkage.site(
										handle(),
										MethodHandles.lookup(),
										"",
										listenerType()), (LinkageError) null);
			} catch (LinkageError error) {
				primary = Linkage.keep(0, null, error);
			}
		}

		try {
			((CallSite) primary.get()).getTarget().invokeExact(window, event);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(
				2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		// Stores the first result for a cell; later results are discarded.
		static Linkage keep(int cell, Object value,
				LinkageError error) {
			// Only an empty slot is filled, so under a race the first result stays and every
			// caller receives that same Linkage.
			cells.compareAndSet(cell, null, new Linkage(value,
					error));

			return cells.get(cell);
		}

		Object get() {
			if (this.error != null) {
				throw this.error;
			}

			return this.value;
		}

		static Object site(MethodHandle bootstrapHandle,
				Object... arguments) {
			try {
				Object made = bootstrapHandle
						.invokeWithArguments(arguments);

				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}

				// For example, a target of type (Object, ActionEvent)void fails this equality with
				// arguments[2] and raises WrongMethodTypeException.
				if (!((CallSite) made).getTarget().type()
						.equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}

				return made;
			} catch (Error error) {
				// Errors propagate unchanged, and any other throwable, including the two thrown
				// above, is wrapped in BootstrapMethodError.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrapHandle,
				Object... arguments) {
			try {
				if ((bootstrapHandle.type().parameterCount() < 2)
						|| (bootstrapHandle.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class) arguments[2])
						.invoke(bootstrapHandle.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException top) {
			// An existing LinkageError cause is returned directly. Otherwise the exception type
			// chooses the error: a plain ClassNotFoundException falls through to
			// IncompatibleClassChangeError with itself as the cause.
			if ((top.getCause() instanceof LinkageError)) {
				return (LinkageError) top.getCause();
			}

			IncompatibleClassChangeError error = new IncompatibleClassChangeError(
					top.getMessage());

			if ((top instanceof IllegalAccessException)) {
				error = new IllegalAccessError(top.getMessage());
			}

			if ((top instanceof NoSuchMethodException)) {
				error = new NoSuchMethodError(top.getMessage());
			}

			if ((top instanceof NoSuchFieldException)) {
				error = new NoSuchFieldError(top.getMessage());
			}

			error.initCause(top.getCause() != null ? top.getCause() : top);

			return error;
		}

		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable thrown)
				throws T {
			// The unchecked cast throws the given throwable unchanged. The declared
			// RuntimeException result only lets callers write throw Linkage.pass(e).
			throw (T) thrown;
		}
	}

	private MainWindow window;

	MainWindowActionListenerJ(MainWindow windows) {

		this.window = windows;
	}
	

}

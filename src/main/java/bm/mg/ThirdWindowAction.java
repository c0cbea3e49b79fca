/*
 * Hands each ActionEvent, plus the window stored at construction, to a static (MainWindow,
 * ActionEvent) target that is resolved at run time through method handles. The first call into
 * _windowActionPerformed gets a bootstrap handle from methodHandle, verifies the resulting
 * CallSite with Linkage.site and caches it in slot 0 of Linkage.cells, with the handle in slot 1.
 * Each slot records either the linked value or the LinkageError produced while linking, so a link
 * failure is rethrown on every following event and never retried.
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

final class ThirdWindowAction implements ActionListener {

	private MainWindow window;

	ThirdWindowAction(final MainWindow mainWindow) {
		window = mainWindow;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		_windowActionPerformed(window, actionEvent);
	}

	// Bootstrap that links the call site once to a static target resolved by name.
	private static Object bootstrapConstant(
			final Object callerObject,
			final String constantName,
			final MethodType constantType
	) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The cache is allocated on first call. When slot 0 already holds a ConstantCallSite, it
		// is returned without a new class or method lookup.
		if (callSites == null) {
			callSites = new Object[1];
		}
		if (callSites[0] == null) {
			final MethodHandles.Lookup l = MethodHandles.lookup();
			final String name = AppInto$b.狅("");
			final MethodHandle handle =
					l.findStatic(
							Class.forName(name),
							AppInto$b.狅(""),
							constantType
					);
			final ConstantCallSite cs = new ConstantCallSite(handle.asType(constantType));
			callSites[0] = cs;
		}
		return callSites[0];
	}

	private static volatile Object[] callSites;

	private static void _windowActionPerformed(final MainWindow window, final ActionEvent actionEvent) {
		Linkage l = Linkage.cells.get(0);
		if (l == null) {
			try {
				// keep only fills slot 0 while it is still null and then returns the slot, so
				// first callers racing each other all use the same stored result.
				l = Linkage.keep(
						0,
						Linkage.site(
								methodHandle(),
								MethodHandles.lookup(), "",
								methodType()
						),
						null
				);
			} catch (final LinkageError linkageError) {
				// Keeping the error means later events rethrow it from get instead of trying to
				// link again.
				l = Linkage.keep(0, null, linkageError);
			}
		}
		try {
			// invokeExact succeeds because site has already required the target type to equal
			// (MainWindow, ActionEvent)void.
			final CallSite site = (CallSite) l.get();
			((MethodHandle) site.getTarget()).invokeExact(window, actionEvent);
		} catch (final Throwable _ex) {
			throw Linkage.pass(_ex);
		}
	}

	private static MethodHandle methodHandle() {
		Linkage l = Linkage.cells.get(1);
		if (l == null) {
			try {
				l = Linkage.keep(
						1,
						MethodHandles.lookup().findStatic(
								ThirdWindowAction.class,
								"",
								bootstrapType()
						),
						null
				);
			} catch (final ReflectiveOperationException ex) {
				// failure recasts the reflective exception as a LinkageError so that it can occupy
				// the slot's error field.
				l = Linkage.keep(1, null, Linkage.failure(ex));
			} catch (final LinkageError e) {
				l = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) l.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(
				Object.class,
				new Class<?>[] {Object.class, String.class, MethodType.class}
		);
	}

	private static MethodType methodType() {
		return MethodType.methodType(
				void.class,
				new Class<?>[] {MainWindow.class, ActionEvent.class}
		);
	}

	// Holds, per slot, either the linked value or the error raised while linking it.
	private static final class Linkage {

		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

		final Object value;

		final LinkageError error;

		Linkage(final Object linkedValue, final LinkageError linkageError) {
			value = linkedValue;
			error = linkageError;
		}

		/**
		 * compareAndSet from null admits only the first Linkage per slot. The read afterwards
		 * gives a losing thread the winner's value or error instead of its own.
		 */
		static Linkage keep(final int k, final Object linkedValue, final LinkageError linkageError) {
			cells.compareAndSet(k, null, new Linkage(linkedValue, linkageError));
			return cells.get(k);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * When the bootstrap yields a non-CallSite, or a target whose type is not args[2], the
		 * resulting exception is wrapped in BootstrapMethodError. Errors from the bootstrap
		 * propagate unwrapped.
		 */
		static Object site(final MethodHandle bootstrap, final Object... args) {
			try {
				final Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error e) {
				throw e;
			} catch (final Throwable _ex) {
				throw new BootstrapMethodError(_ex);
			}
		}

		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (final Error e) {
				throw e;
			} catch (final Throwable _ex) {
				throw new BootstrapMethodError(_ex);
			}
		}

		/**
		 * A cause that is a LinkageError is returned as is. Otherwise the error class is picked
		 * from the exception type, defaulting to IncompatibleClassChangeError. For example, a
		 * NoSuchMethodException whose cause is null becomes a NoSuchMethodError caused by the
		 * exception itself.
		 */
		static LinkageError failure(final ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			} else {
				LinkageError le = new IncompatibleClassChangeError(exception.getMessage());
				if (exception instanceof IllegalAccessException) {
					le = new IllegalAccessError(exception.getMessage());
				}
				if (exception instanceof NoSuchMethodException) {
					le = new NoSuchMethodError(exception.getMessage());
				}
				if (exception instanceof NoSuchFieldException) {
					le = new NoSuchFieldError(exception.getMessage());
				}
				le.initCause(exception.getCause() == null ? exception : exception.getCause());
				return le;
			}
		}

		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(final Throwable tr) throws T {
			// T is erased, so the given throwable is rethrown unchanged, and throw pass(ex)
			// compiles without a throws clause.
			throw (T) tr;
		}
	}
}

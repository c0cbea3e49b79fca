package bm.mg;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Creates a new MainWindow and makes it visible.
 */
final class ShowMainWindow implements Runnable {
	@Override
	public final void run() {
		dispatch(new MainWindow(), true);
	}

	// Resolves the call target once and caches it as a constant call site.
	private static Object bootstrap(final Object _owner, final String _name,
			final MethodType _type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// This is a virtual lookup, so the receiver is dropped from _type for the search and
		// restored by asType.
		if (sites == null) {
			sites = new Object[1];
		}
		if (sites[0] == null) {
			sites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(z$q.骴("")), z$q.骴(""),
					_type.dropParameterTypes(0, 1)).asType(_type));
		}
		return sites[0];
	}

	// Links the call site on first use, then invokes its target.
	private static void dispatch(final MainWindow window, final boolean visible) {
		// The link runs before the window is shown. A failure is stored in slot 0 and caught here
		// rather than thrown.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(),
						MethodHandles.lookup(), "", dispatchType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			window.setVisible(visible);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ShowMainWindow.class, "",
						bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		final Class<?>[] parameters = { Object.class, String.class,
				MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Boolean.TYPE is the primitive boolean, so the type is (MainWindow, boolean)void.
	 */
	private static MethodType dispatchType() {
		final Class<?>[] parameters = { MainWindow.class, Boolean.TYPE };
		return MethodType.methodType(Void.TYPE, parameters);
	}

	// Caches the linked value or the linkage error for each slot.
	private static final class Linkage {
		/**
		 * Two cells, one for the call site and one for the bootstrap handle.
		 */
		final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(
				2);
		final Object value;
		final LinkageError error;

		Linkage(final Object _value, final LinkageError _error) {
			value = _value;
			error = _error;
		}

		static Linkage keep(final int _index, final Object value,
				final LinkageError error) {
			cells.compareAndSet(_index, null, new Linkage(value, error));
			return cells.get(_index);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(final MethodHandle _handle,
				final Object... arguments) {
			try {

				final Object object = _handle.invokeWithArguments(arguments);
				if (!(object instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) object).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return object;
			} catch (final Error x) {
				throw x;
			} catch (final Throwable x) {
				throw new BootstrapMethodError(x);
			}
		}

		static Object constant(final MethodHandle _handle,
				final Object... arguments) {
			try {

				if (_handle.type().parameterCount() < 2
						|| _handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles
						.identity((Class<?>) arguments[2])
						.invoke(_handle.invokeWithArguments(arguments));
			} catch (final Error x) {
				throw x;
			} catch (final Throwable x) {
				throw new BootstrapMethodError(x);
			}
		}

		static LinkageError failure(final ReflectiveOperationException x) {
			if (x.getCause() instanceof LinkageError) {
				return (LinkageError) x.getCause();
			}
			LinkageError result = new IncompatibleClassChangeError(
					x.getMessage());
			if (x instanceof IllegalAccessException) {
				result = new IllegalAccessError(x.getMessage());
			}
			if (x instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(x.getMessage());
			}
			if (x instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(x.getMessage());
			}
			result.initCause(x.getCause() == null ? x : x.getCause());
			return result;
		}

		// Rethrows any throwable without declaring it.
		static <X extends Throwable> RuntimeException pass(final Throwable x)
				throws X {
			throw (X) x;
		}
	}

	private static volatile Object[] sites;
}

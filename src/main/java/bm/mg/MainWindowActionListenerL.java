/*
 * Passes each action event to a MainWindow by invoking the target of a lazily linked CallSite. On
 * the first event, dispatch asks dispatchHandle for a bootstrap handle and hands it to
 * Linkage.site with the expected type (MainWindow, ActionEvent)void. It then calls the site's
 * target exactly. Both results, or the LinkageError that stopped them, are stored once in
 * Linkage.cells, which all instances of this listener share.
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

final class MainWindowActionListenerL implements ActionListener {
	/**
	 * The window that receives each event. It is assigned only in the constructor.
	 */
	private MainWindow window;

	MainWindowActionListenerL(MainWindow window) {
		this.window = window;
	}

	public final void actionPerformed(ActionEvent event) {
		dispatch(window, event);
	}

	private static Object bootstrapStatic(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) bootstrapCache = new Object[Bootstrap.METHODS_COUNT];
		if (bootstrapCache[Bootstrap.STATIC] == null) bootstrapCache[Bootstrap.STATIC] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type).asType(type));
		return bootstrapCache[Bootstrap.STATIC];
	}

	private static void dispatch(MainWindow window, ActionEvent event) {
		Linkage linked = Linkage.cells.get(Bootstrap.SITE);
		if (linked == null) {
			try {
				// If dispatchHandle has stored a lookup failure, its get() throws that
				// LinkageError here, and the error is then stored in the SITE slot as well.
				linked = Linkage.keep(Bootstrap.SITE, Linkage.site(dispatchHandle(), MethodHandles.lookup(), "", dispatchType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(Bootstrap.SITE, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(window, event);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle dispatchHandle() {
		Linkage linked = Linkage.cells.get(Bootstrap.HANDLE);
		if (linked == null) {
			try {
				// The handle must have type (Object, String, MethodType)Object, as built by
				// bootstrapType.
				linked = Linkage.keep(Bootstrap.HANDLE, MethodHandles.lookup().findStatic(MainWindowActionListenerL.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// Checked reflective exceptions are converted to a LinkageError so they can be
				// stored and rethrown from get() like errors raised by the lookup itself.
				linked = Linkage.keep(Bootstrap.HANDLE, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(Bootstrap.HANDLE, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType dispatchType() {
		Class<?>[] parameters = {MainWindow.class, ActionEvent.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static volatile Object[] bootstrapCache;

	private static final class Bootstrap {
		static final int METHODS_COUNT = 1;
		static final int STATIC = 0;
		static final int SITES_COUNT = 2;
		static final int SITE = 0;
		static final int HANDLE = 1;
	}

	private static final class Linkage {
		/**
		 * There is one slot per cached result, indexed by Bootstrap.SITE and Bootstrap.HANDLE. A
		 * slot changes from null to a final Linkage at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(Bootstrap.SITES_COUNT);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			// The stored error is thrown on every call, so a link failure is never retried.
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) throw new ClassCastException();
				// arguments[2] is the MethodType the caller requested. The target's type must
				// equal it exactly, or linking fails with WrongMethodTypeException, which is then
				// wrapped.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			// The cause becomes the reflective exception's own cause when it has one, otherwise
			// the exception itself, so the trace leads back to the failed lookup.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}

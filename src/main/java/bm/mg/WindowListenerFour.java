/*
 * Forwards each action event, with its MainWindow, to a static method found at run time rather
 * than called directly. actionPerformed calls dispatch, which links a call site once through the
 * bootstrap handle from handle() and then invokes its target with exact types. The call site and
 * the bootstrap handle are kept in the two cells of Linkage, so linking runs once per class and a
 * failed link is stored and rethrown on every later event.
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

//==================================================
// WindowListenerFour class
//==================================================
final class WindowListenerFour implements ActionListener {

	//==========================================================
	// Fields
	//==========================================================

	// Window
	private MainWindow window;


	//==========================================================
	// Constructor
	//==========================================================

	WindowListenerFour(MainWindow window) {
		this.window = window;
	}


	//==========================================================
	// On Click Action
	//==========================================================

	@Override
	public final void actionPerformed(ActionEvent event) {
		/* Forward the event through the linked call site */
		dispatch(window, event);
	}


	//==========================================================
	// Methods Bootstrap
	//==========================================================

	// Resolves the target method once and caches it as a constant call site
	private static Object bootstrap(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) bootstrapCache = new Object[1];
		// On first use, finds the static target whose class and method names come from l$q.剩,
		// adapts it with asType to exactly the requested type and wraps it in a ConstantCallSite;
		// later calls return that same site.
		if (bootstrapCache[0] == null) bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), type).asType(type));
		return bootstrapCache[0];
	}

	private static volatile Object[] bootstrapCache;


	//==========================================================
	// Methods Funnel
	//==========================================================

	private static void dispatch(MainWindow target, ActionEvent event) {
		Linkage linked = Linkage.cells.get(0);

		if (linked == null) {
			try {
				// Runs the bootstrap with a lookup, an empty name and dispatchType; if another
				// thread stored a site first, keep returns that one instead.
				linked = Linkage.keep(0, Linkage.site(handle(), MethodHandles.lookup(), "", dispatchType()), null);

			} catch (LinkageError error) {
				// The failure is stored too, so later events rethrow the same error without
				// linking again.
				linked = Linkage.keep(0, null, error);
			}
		}

		try {
			CallSite   site = (CallSite)linked.get();
			// invokeExact needs the exact (MainWindow, ActionEvent)void type, which site has
			// already checked.
			site.getTarget().invokeExact(target, event);
			return;

		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw unchanged, checked exceptions included.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle() {
		Linkage linked = Linkage.cells.get(1);

		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WindowListenerFour.class, "", bootstrapType()), null);

			} catch (ReflectiveOperationException error) {
				// Reflective failures become the matching LinkageError so get can rethrow them.
				linked = Linkage.keep(1, null, Linkage.failure(error));

			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType bootstrapType() {
		Class[] parameters = new Class[]{
			Object.class,
			String.class,
			MethodType.class
		};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType dispatchType() {
		Class[] parameters = new Class[]{
			MainWindow.class,
			ActionEvent.class,
		};
		return MethodType.methodType(Void.TYPE, parameters);
	}

	// Holds a linked value or the linkage error for each cell
	private static final class Linkage {

		/**
		 * Index 0 holds the call site, index 1 the bootstrap handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet only fills an empty cell, so the first stored Linkage wins and every
		 * racing caller gets that one back.
		 */
		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (this.error != null)
				throw this.error;
			else return this.value;
		}

		/**
		 * Accepts only a CallSite whose target type equals the MethodType in arguments[2]; Errors
		 * pass through and any other failure, such as ClassNotFoundException from bootstrap,
		 * becomes a BootstrapMethodError that dispatch can store.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
					throw new ClassCastException();
				else if (! ((CallSite)made).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				else return made;

			} catch (Error error) {
				throw error;

			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters and a Lookup first, and converts its
		 * result to the class in arguments[2] through an identity handle.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				else return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));

			} catch (Error error) {
				throw error;

			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError)
				return (LinkageError)thrown.getCause();
			else {
				LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
				if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
				if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
				if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
				// For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
				// whose cause is that exception.
				error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
				return error;
			}
		}

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T)thrown;
		}

	}

}

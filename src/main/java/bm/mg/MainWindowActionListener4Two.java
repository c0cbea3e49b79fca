/*
 * Passes each action event and the window it was built for to a static method reached through a
 * call site linked on first use. dispatch gets the bootstrap handle from bootstrapHandle and runs
 * it through Linkage.site. It requires the resulting CallSite's target to be void(MainWindow,
 * ActionEvent). The site and the handle are stored in the two Linkage cells shared by every
 * instance. A linking failure that is a LinkageError is stored in place of the value and rethrown
 * on each later event.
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

final class MainWindowActionListener4Two implements ActionListener {
	/**
	 * Window forwarded to the target with each event.
	 */
	private MainWindow mainWindow;
	MainWindowActionListener4Two(final MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}
	// Call site built once by the bootstrap method and reused afterwards.
	private static volatile Object [] callSiteCache;
	@Override
	public final void actionPerformed(final ActionEvent event) {
		dispatch(this.mainWindow, event);
	}
	
	// Bootstrap method; found through its name, so it must keep it.
	@SuppressWarnings("unused")
	private static Object 뻆(final Object caller
			, final String name
			, final MethodType type
			) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Setup is unlocked; Linkage.put in dispatch keeps only the first site stored.
		if (callSiteCache == null) {
			callSiteCache = new Object [1];
		}
		if (callSiteCache[0] == null) {
			// asType makes the site type match the requested type exactly; lookup failures escape
			// as checked exceptions, which site() wraps.
			callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(z$q.骴(""))
							, z$q.骴("")
							, type).asType(type));
		}
		return callSiteCache[0];
	}
	
	// Links the call site on first use (cell 0) and invokes its target.
	private static void dispatch(final MainWindow mainWindow, final ActionEvent event) {
		Linkage linked = Linkage.CELLS.get(0);
		if (linked == null) {
			try {
				// site() compares the built target's type with targetType(), the third argument.
				linked = Linkage.put(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", targetType()), null);
			} catch (final LinkageError e) {
				// Storing the error lets later events rethrow it without rerunning the bootstrap.
				linked = Linkage.put(0, null, e);
			}
		}
		// invokeExact requires exactly void(MainWindow, ActionEvent), as site() verified.
		try {
			((CallSite) linked.getValue()).getTarget().invokeExact(mainWindow, event);
		} catch (final Throwable t) {
			// The target's exceptions, checked or not, leave actionPerformed unwrapped because
			// pass always throws.
			throw Linkage.pass(t);
		}
	}
	
	// Resolves the bootstrap method handle once (cell 1).
	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.CELLS.get(1);
		if (linked == null) {
			try {
				linked = Linkage.put(1, MethodHandles.lookup().findStatic(MainWindowActionListener4Two.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				// Turns the reflective exception into a LinkageError so it is stored like any
				// other link failure.
				linked = Linkage.put(1, null, Linkage.generable(e));
			} catch (final LinkageError e) {
				linked = Linkage.put(1, null, e);
			}
		}
		return (MethodHandle) linked.getValue();
	}
	
	private static MethodType bootstrapType() {
		final Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		// Has to match the bootstrap method's signature for findStatic to find it.
		return MethodType.methodType(Object.class, parameters);
	}
	
	private static MethodType targetType() {
		final Class<?>[] parameters = {MainWindow.class, ActionEvent.class};
		return MethodType.methodType(void.class, parameters);
	}
	
	private static final class Linkage {
		private final static AtomicReferenceArray<Linkage>
		CELLS = new AtomicReferenceArray<Linkage>(2);
		
		private final Object value;
		private final LinkageError error;
		private Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		// Stores the result only if the cell is still empty and returns whatever the cell holds.
		private static Linkage put(final int given_id, final Object value, final LinkageError error) {
			// Example: thread A stores a handle and thread B then stores an error; B's call
			// returns A's handle.
			CELLS.compareAndSet(given_id, null, new Linkage(value, error));
			return CELLS.get(given_id);
		}
		private Object getValue() {
			// Every call rethrows a stored error, so failures repeat identically.
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		private static Object site(final MethodHandle mh, final Object... arguments) {
			try {
				final Object made = mh.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// A mismatched target would fail invokeExact on every event, so it is refused
				// here.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				// Checked exceptions from the bootstrap become BootstrapMethodError, a
				// LinkageError that dispatch can store.
				throw new BootstrapMethodError(t);
			}
		}
		
		@SuppressWarnings("unused")
		private static Object constant(final MethodHandle mh, final Object... arguments) {
			try {
				if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(mh.invokeWithArguments(arguments));
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		private static LinkageError generable(final ReflectiveOperationException ex) {
			LinkageError generable;
			if (ex.getCause() instanceof LinkageError) {
				generable = (LinkageError) ex.getCause();
			} else {
				// Fallback for unmatched reflective exceptions, such as ClassNotFoundException.
				generable = new IncompatibleClassChangeError(ex.getMessage());
				if (ex instanceof IllegalAccessException) generable = new IllegalAccessError(ex.getMessage());
				if (ex instanceof NoSuchMethodException) generable = new NoSuchMethodError(ex.getMessage());
				if (ex instanceof NoSuchFieldException) generable = new NoSuchFieldError(ex.getMessage());
				// Example: an IllegalAccessException with no cause yields an IllegalAccessError
				// whose cause is that exception.
				generable.initCause(ex.getCause() == null ? ex : ex.getCause());
			}
			return generable;
		}
		
		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException pass(final Throwable t) throws T { throw (T) t; }
	}
}

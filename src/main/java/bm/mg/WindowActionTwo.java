/*
 * Sends each action event, along with the stored MainWindow, to a static method that is resolved
 * at run time rather than called directly. The first event has this class's bootstrap method
 * produce a CallSite. That site, or the LinkageError from linking it, is kept in slot 0 of
 * Linkage.cells, with the bootstrap handle in slot 1. Later events use slot 0 only, so a failed
 * link is rethrown on each event and not retried.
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

final class WindowActionTwo implements ActionListener {
	
	private MainWindow window;
	
	WindowActionTwo(MainWindow window) {
		this.window = window;
	}
	
	public final void actionPerformed(ActionEvent e) {
		invokeSite(window, e);
	}
	
	// Resolves the target method from encoded class and method names and caches the call site.
	private static Object bootstrap(Object lookup, String side, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The array and its slot are filled once, and later calls return that same
		// ConstantCallSite.
		if (cache == null) {
			cache = new Object[1];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), type).asType(type));
		}
		return cache[0];
	}
	
	private static void invokeSite(MainWindow window, ActionEvent e) {
		Linkage keep = Linkage.cells.get(0);
		if (keep == null) {
			try {
				// Because Linkage.site compares the target type against args[2], the expected site
				// type has to be passed third.
				Object r = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType());
				keep = Linkage.keep(0, r, null);
			} catch (LinkageError error) {
				// Keeping the error lets get below throw it for this event and for every later
				// one.
				keep = Linkage.keep(0, null, error);
			}
		}	
		try {
			((CallSite) keep.get()).getTarget().invokeExact(window, e);
		} catch (Throwable px) {
			// The target's exceptions, checked or not, are rethrown unwrapped to the event's
			// caller.
			throw Linkage.pass(px);
		}
	}
	
	private static MethodHandle bootstrapHandle() {
		Linkage boot = Linkage.cells.get(1);
		if (boot == null) {
			try {
				MethodHandles.Lookup l = MethodHandles.lookup();
				Object r = l.findStatic(WindowActionTwo.class, "", bootstrapType());
				boot = Linkage.keep(1, r, null);
			} catch (ReflectiveOperationException rx) {
				boot = Linkage.keep(1, null, Linkage.failure(rx));
			} catch (LinkageError error) {
				boot = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) boot.get();
	}
	
	
	private static MethodType bootstrapType() {
		Class<?>[] ptypes = new Class<?>[3];
		ptypes[0] = Object.class;
		ptypes[1] = String.class;
		ptypes[2] = MethodType.class;
		return MethodType.methodType(Object.class, ptypes);
	}
	
	
	private static MethodType siteType() {
		Class<?>[] ptypes = new Class<?>[2];
		ptypes[0] = MainWindow.class;
		ptypes[1] = ActionEvent.class;
		return MethodType.methodType(void.class, ptypes);
	}
	
	
	private static final class Linkage {
		
		/**
		 * Slot 0 stores the call site and slot 1 the bootstrap handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
		
		final Object value;
		
		final LinkageError error;
		
		Linkage(Object value, LinkageError error) {
			super();
			this.value = value;
			this.error = error;
		}
		
		static Linkage keep(int index, Object value, LinkageError error) {
			// compareAndSet lets only the first result into a slot; a thread that loses the race
			// returns the earlier result.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
		
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		
		static Object site(MethodHandle boot, Object... args) {
			try {
				Object result = boot.invokeWithArguments(args);
				// Refuses a result that is not a CallSite, or one whose target type differs from
				// args[2], before invokeExact could fail on it.
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				MethodType hype = ((CallSite) result).getTarget().type();
				if (!hype.equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error error) {
				// Errors are rethrown unchanged, and any other throwable, including the checks
				// above, is turned into a BootstrapMethodError.
				throw error;
			} catch (Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}
		
		static Object constant(MethodHandle boot, Object... args) {
			try {
				if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				MethodHandle identity = MethodHandles.identity((Class<?>) args[2]);
				Object result = boot.invokeWithArguments(args);
				return identity.invoke(result);
			} catch (Error error) {
				throw error;
			} catch (Throwable cause) {
				throw new BootstrapMethodError(cause);
			} 
		}
		
		static LinkageError failure(ReflectiveOperationException rx) {
			LinkageError le = null;
			// A LinkageError cause is reused. Otherwise each exception type maps to its error:
			// IllegalAccessError, NoSuchMethodError or NoSuchFieldError, with
			// IncompatibleClassChangeError for any other type, and the cause is chained.
			if (rx.getCause() instanceof LinkageError) {
				le = (LinkageError) rx.getCause();
			} else {
				le = new IncompatibleClassChangeError(rx.getMessage());
				if (rx instanceof IllegalAccessException) {
					le = new IllegalAccessError(rx.getMessage());
				}
				if (rx instanceof NoSuchMethodException) {
					le = new NoSuchMethodError(rx.getMessage());
				}
				if (rx instanceof NoSuchFieldException) {
					le = new NoSuchFieldError(rx.getMessage());
				}
				le.initCause(rx.getCause() == null ? rx : rx.getCause());
			}
			return le;
		}
		
		/**
		 * Inferring T as RuntimeException lets any Throwable be thrown undeclared, and the erased
		 * cast leaves px unchanged.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable px) throws T {
			throw (T) px;
		}
	}
	
	private static volatile Object[] cache;
}

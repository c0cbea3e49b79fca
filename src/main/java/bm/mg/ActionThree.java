/*
 * Passes every action event, with the window stored at construction, to a static method that is
 * bound once and then reused. On the first event, dispatch asks bootstrapHandle for a handle to
 * the private bootstrap method, and Linkage.site runs it to get a ConstantCallSite whose type must
 * be (MainWindow, ActionEvent) void. Each event then calls that site's target with invokeExact.
 * Linkage.cells holds the call site in slot 0 and the bootstrap handle in slot 1, keeping the
 * first value stored in each. A failed link is stored too and rethrown on later events without a
 * new attempt.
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

final class ActionThree implements ActionListener
{
	ActionThree(MainWindow window)
	{
		this.window = window;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		dispatch(window, evt);
	}

	private MainWindow window;

	private static volatile Object[] sites;

	private static Object bootstrap(Object lookup, String name, MethodType type)
		throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (sites == null) sites = new Object[1];
		// The class and method names are produced by AppInto$b.狅. The handle is cast to the
		// requested type and wrapped in a ConstantCallSite, whose target cannot change, so later
		// calls return the same site.
		if (sites[0] == null) sites[0] = new ConstantCallSite(
			MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), type).asType(type));
		return sites[0];
	}

	private static void dispatch(MainWindow target, ActionEvent event)
	{
		Linkage E = Linkage.cells.get(0);
		if (E == null) try {
			// The three bootstrap arguments are the lookup, a name and the expected type. A
			// rejected result surfaces as a LinkageError, which the catch stores in slot 0.
			E = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
		} catch (LinkageError Ex) { E = Linkage.keep(0, null, Ex); }
		// The argument and return types must match the target exactly for invokeExact. rethrow
		// lets every throwable pass out unwrapped.
		try { ((CallSite)E.get()).getTarget().invokeExact(target, event); } catch (Throwable Ex) { throw Linkage.rethrow(Ex); }
	}

	private static MethodHandle bootstrapHandle()
	{
		Linkage E = Linkage.cells.get(1);
		if (E == null) try {
			E = Linkage.keep(1, MethodHandles.lookup().findStatic(ActionThree.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException Ex) {
			// A failed findStatic is turned into the matching LinkageError, so it is cached the
			// same way as a thrown LinkageError.
			E = Linkage.keep(1, null, Linkage.toError(Ex));
		} catch (LinkageError Ex) {
			E = Linkage.keep(1, null, Ex);
		}
		// If the lookup failed, this throws the cached error each time.
		return (MethodHandle)E.get();
	}

	private static MethodType bootstrapType()
	{
		Class<?>[] A = new Class<?>[] { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, A);
	}

	private static MethodType actionType()
	{
		Class<?>[] A = new Class<?>[] { MainWindow.class, ActionEvent.class };
		return MethodType.methodType(void.class, A);
	}

	private static final class Linkage
	{
		/**
		 * A null slot has not been linked yet.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

		final Object value;

		final LinkageError error;

		Linkage(Object v, LinkageError e)
		{
			value = v;
			error = e;
		}

		static Linkage keep(int i, Object v, LinkageError e)
		{
			// Only the first linkage stored in a slot is kept. The re-read hands a thread that
			// lost the race the stored winner.
			cells.compareAndSet(i, null, new Linkage(v, e));
			return cells.get(i);
		}

		Object get()
		{
			// value and error never both hold: a failure rethrows one shared error object on every
			// read.
			if (error != null) throw error;
			else return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				// The target's type must equal arguments[2], the requested MethodType, or linking
				// fails.
				if (!((CallSite)site).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error E) { throw E; } catch (Throwable E) { throw new BootstrapMethodError(E); }
		}

		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try {
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error E) { throw E; } catch (Throwable E) { throw new BootstrapMethodError(E); }
		}

		static LinkageError toError(ReflectiveOperationException exception)
		{
			// A LinkageError cause is reused directly. Otherwise the exception type selects the
			// error, so IllegalAccessException gives IllegalAccessError, and unmatched types give
			// IncompatibleClassChangeError.
			if (exception.getCause() instanceof LinkageError) return (LinkageError)exception.getCause();
			LinkageError E = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) E = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException) E = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException) E = new NoSuchFieldError(exception.getMessage());
			// The new error takes the cause if there is one, or else the exception itself.
			E.initCause(exception.getCause() == null ? exception : exception.getCause());
			return E;
		}

		/**
		 * Casting to T hides the checked type from the compiler, so any throwable is thrown as is.
		 * The RuntimeException return type is never produced and only allows throw rethrow(...).
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T)throwable; }
	}
}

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

final class ActionOne implements ActionListener
{
	ActionOne(MainWindow window)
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
		if (sites[0] == null) sites[0] = new ConstantCallSite(
			MethodHandles.lookup().findStatic(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type).asType(type));
		return sites[0];
	}

	private static void dispatch(MainWindow target, ActionEvent event)
	{
		Linkage E = Linkage.cells.get(0);
		if (E == null) try {
			E = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", actionType()), null);
		} catch (LinkageError Ex) { E = Linkage.keep(0, null, Ex); }
		try { ((CallSite)E.get()).getTarget().invokeExact(target, event); } catch (Throwable Ex) { throw Linkage.rethrow(Ex); }
	}

	private static MethodHandle bootstrapHandle()
	{
		Linkage E = Linkage.cells.get(1);
		if (E == null) try {
			E = Linkage.keep(1, MethodHandles.lookup().findStatic(ActionOne.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException Ex) {
			E = Linkage.keep(1, null, Linkage.toError(Ex));
		} catch (LinkageError Ex) {
			E = Linkage.keep(1, null, Ex);
		}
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
		 * Lazily linked slots: index 0 holds the call site, index 1 the bootstrap method handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

		/**
		 * Linked value ('{@code null}' if linking failed).
		 */
		final Object value;

		/**
		 * Error thrown while linking ('{@code null}' if it succeeded).
		 */
		final LinkageError error;

		Linkage(Object v, LinkageError e)
		{
			value = v;
			error = e;
		}

		/**
		 * Stores '{@code v}' or '{@code e}' in slot '{@code i}' of '{@link #cells}', unless another linkage was stored
		 * there first.
		 *
		 * @param i
		 * Index of the slot.
		 *
		 * @param v
		 * Linked value, or '{@code null}' if '{@code e}' is set.
		 *
		 * @param e
		 * Linking error, or '{@code null}' if '{@code v}' is set.
		 *
		 * @return
		 * The linkage that is in the slot afterwards.
		 */
		static Linkage keep(int i, Object v, LinkageError e)
		{
			cells.compareAndSet(i, null, new Linkage(v, e));
			return cells.get(i);
		}

		/**
		 * Returns the linked value, or throws the stored error.
		 *
		 * @return
		 * The linked value.
		 */
		Object get()
		{
			if (error != null) throw error;
			else return value;
		}

		/**
		 * Invokes '{@code bootstrap}' and checks that it returns a {@link CallSite} whose target type equals
		 * '{@code arguments[2]}'. Errors pass through; other throwables are wrapped in {@link BootstrapMethodError}.
		 *
		 * @param bootstrap
		 * Method handle of the bootstrap method.
		 *
		 * @param arguments
		 * The lookup, the invoked name and the expected '{@link MethodType}'.
		 *
		 * @return
		 * The call site returned by '{@code bootstrap}'.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)site).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error E) { throw E; } catch (Throwable E) { throw new BootstrapMethodError(E); }
		}

		/**
		 * Invokes a constant bootstrap method, which must take a '{@link MethodHandles.Lookup}' first and at least two
		 * parameters, and casts its result to the class in '{@code arguments[2]}'.
		 *
		 * @param bootstrap
		 * Method handle of the bootstrap method.
		 *
		 * @param arguments
		 * Arguments for '{@code bootstrap}'; '{@code arguments[2]}' is the type of the constant.
		 *
		 * @return
		 * The constant value.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try {
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error E) { throw E; } catch (Throwable E) { throw new BootstrapMethodError(E); }
		}

		/**
		 * Converts a failed reflective lookup into the matching {@link LinkageError}, keeping the cause.
		 *
		 * @param exception
		 * The failure of the lookup.
		 *
		 * @return
		 * The matching '{@link LinkageError}'.
		 */
		static LinkageError toError(ReflectiveOperationException exception)
		{
			if (exception.getCause() instanceof LinkageError) return (LinkageError)exception.getCause();
			LinkageError E = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) E = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException) E = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException) E = new NoSuchFieldError(exception.getMessage());
			E.initCause(exception.getCause() == null ? exception : exception.getCause());
			return E;
		}

		/**
		 * Throws '{@code throwable}' without the compiler requiring it to be declared; never returns.
		 *
		 * @param <T>
		 * Type the throwable is treated as.
		 *
		 * @param throwable
		 * Throwable to be thrown as is.
		 *
		 * @return
		 * Never returns; the return type only lets callers write '{@code throw}'.
		 *
		 * @throws T
		 * '{@code throwable}'.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T)throwable; }
	}
}

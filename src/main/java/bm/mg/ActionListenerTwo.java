/*
 * Forwards each action event, together with the window given at construction, to a static handler
 * that is linked the first time entity runs. entity obtains a handle to bootstrap from target and
 * calls it through Linkage.site with a lookup, a name and the handler type. The verified call site
 * goes into slot 0 of Linkage.cells, and the bootstrap handle goes into slot 1. Errors raised
 * while linking are cached in the same slots, so later events rethrow the same error.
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

/**
 * Action listener for the main window. Each action event is forwarded,
 * together with the window, to a handler that is linked at run time.
 */
final class ActionListenerTwo implements ActionListener {
	private MainWindow window;
	
	ActionListenerTwo(MainWindow w) {
		window = w;
	}
	
	@Override
	public final void actionPerformed(ActionEvent a) {
		entity(window,a);
	}private static MethodType bootstraptype() {
		return MethodType.methodType(Object.class,
				new Class<?>[] {Object.class,String.class,MethodType.class});
	}private static MethodType objecttype() {
		return MethodType.methodType(void.class, 
				new Class<?>[] {MainWindow.class,ActionEvent.class});
	}private static volatile Object[] sites;
	// Bootstrap method: resolves the real handler once and keeps it as a constant call site.
	private static Object bootstrap(Object n,String s,MethodType t)
	throws ClassNotFoundException,
	IllegalAccessException,NoSuchMethodException {
		// The single slot of sites is filled with a call site on the first call and returned
		// unchanged by every later one.
		final int point=0;
		Class<?> insert = null;
		if (sites==null)
			sites = new Object[1];
		if (sites[point]==null) {
			// The class and method names both come from aA$bs.ꯑ; findStatic finds only a method of
			// exactly type t, and the ConstantCallSite keeps that target permanently.
			insert=Class.forName(aA$bs.ꯑ(""));
			MethodHandle handle = MethodHandles.lookup().findStatic(insert,aA$bs.ꯑ(""), 
			t).asType(t);
			sites[point]=new ConstantCallSite(handle);
		}
		return sites[point];
	}private static void entity(MainWindow owner,ActionEvent event) {
		// Slot 0 of Linkage.cells holds the linked call site or the LinkageError from linking, so
		// linking is repeated only until one of them is stored.
		Linkage linked=Linkage.cells.get(0);
		if (linked==null) {
		try {linked=Linkage.keep(0,Linkage.site(target(),MethodHandles.lookup(),
			"",objecttype()),null);
		}
		catch (LinkageError modelfailure){
			linked=Linkage.keep(0,null,modelfailure);
		}}
		// invokeExact needs exactly (MainWindow, ActionEvent)void, which site checked when
		// linking; whatever the handler throws is passed on unchanged by pass.
		try {((CallSite)linked.get()).getTarget().invokeExact(owner,event);}
		catch (Throwable key){throw Linkage.pass(key);}
	}private static MethodHandle target() {
		final int position=1;
		Linkage captured=Linkage.cells.get(position);
		if (captured==null) {
		try {captured=Linkage.keep(position,MethodHandles.lookup().findStatic(ActionListenerTwo.class,
			"",bootstraptype()),null);
		}
		catch (ReflectiveOperationException hostfailure) {
			captured=Linkage.keep(position,null,
			Linkage.failure(hostfailure));
		}
		catch (LinkageError modelfailure){
			captured=Linkage.keep(position,null,
			modelfailure);
		}}
		return (MethodHandle)captured.get();
	}
	// Caches the linked call site and bootstrap handle, or the error met while linking them.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells;
		static{cells=new AtomicReferenceArray<Linkage>(2);}
		final Object value;
		final LinkageError error;
		Linkage(Object v,LinkageError e) {
			value=v;error=e;
		}
		/**
		 * The slot is set only while it is still null, and the value read back afterwards is the
		 * first one stored, so threads racing on the first event share one result.
		 */
		static Linkage keep(int position,Object value,LinkageError failure){
			final Linkage candidate=new Linkage(value,failure);
			cells.compareAndSet(position,null,candidate);
			return cells.get(position);
		}Object get() {
			if (error!=null) {throw error;}
			else{
				return value;
			}
		}static Object site(MethodHandle strap,Object... parts){
			try{
				// parts are the lookup, name and expected type; the result must be a CallSite
				// whose target type equals parts[2], so a target typed (MainWindow,
				// ActionEvent)Object raises WrongMethodTypeException, which the last catch wraps
				// in BootstrapMethodError, while Errors are rethrown directly.
				final Object result=strap.invokeWithArguments(parts);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)result).getTarget().type().equals(parts[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			}
			catch(Error trouble){throw trouble;}
			catch (Throwable stress){throw new BootstrapMethodError(stress);}
		}static Object constant(MethodHandle strap,Object... parts){
			try {
				if (strap.type().parameterCount()<2 ||
				strap.type().parameterType(0)!=MethodHandles.Lookup.class){
					throw new BootstrapMethodError();
				}
				final Class<?> wanted=(Class<?>)parts[2];
				final MethodHandle step=MethodHandles.identity(wanted);
				final Object fetched=strap.invokeWithArguments(parts);
				return step.invoke(fetched);
			}
			catch (Error trouble) {throw trouble;}
			catch (Throwable stress){throw new BootstrapMethodError(stress);}
		}static LinkageError failure(ReflectiveOperationException fault){
			// A cause that is already a LinkageError is returned directly; otherwise the exception
			// type picks the error, so a NoSuchFieldException with no cause becomes a
			// NoSuchFieldError carrying its message and having it as the cause.
			if (fault.getCause() instanceof LinkageError) {
				return (LinkageError)fault.getCause();
			}
			LinkageError death=new IncompatibleClassChangeError(
			fault.getMessage());
			if (fault instanceof IllegalAccessException) {
				death=new IllegalAccessError(fault.getMessage());
			}
			if (fault instanceof NoSuchMethodException) {
				death=new NoSuchMethodError(fault.getMessage());
			}
			if (fault instanceof NoSuchFieldException) {
				death = new NoSuchFieldError(fault.getMessage());
			}
			death.initCause(fault.getCause()!=null ? fault.getCause() :fault);
			return death;
		}static <T extends Throwable> RuntimeException pass(Throwable raised) throws T{
			// The unchecked cast lets checked exceptions leave undeclared; the RuntimeException
			// return type only allows callers to write throw pass(x).
			throw (T)raised;
		}
	}
}

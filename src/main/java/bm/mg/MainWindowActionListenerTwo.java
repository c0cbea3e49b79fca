/*
 * Hands each action event, together with the MainWindow given to the constructor, to a static
 * target bound at run time through a ConstantCallSite. dispatch links lazily. bootstrapHandle
 * caches in Linkage cell 1 a handle to a static method of this class of type (Object, String,
 * MethodType)Object. Linkage.site invokes that handle, and the site it returns goes into cell 0.
 * The cells and the cache are all static, so the first successful or failed link decides how every
 * instance behaves from then on.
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

final class MainWindowActionListenerTwo implements ActionListener {
    private MainWindow window;
   
    MainWindowActionListenerTwo(MainWindow window) {
        this.window = window;
    }
   
    @Override
    public final void actionPerformed(final ActionEvent e) {
        // dispatched through a lazily linked call site
        dispatch(window, e);
    }
	
    private static final class Linkage {
	/**
	 * Two once-only slots: 0 for the call site, 1 for the bootstrap handle.
	 */
	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
	final Object value;
	final LinkageError error;
	
  	Linkage(final Object value, final LinkageError error) {
	    this.value = value;
	    this.error = error;
	}
	
  	static Linkage keep(final int i, final Object value, final LinkageError error) {
	    // If another thread stored first, the new Linkage is dropped and the existing one is
	    // returned.
	    cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
	}
	
  	Object get() {
	    // A Linkage carries either a value or an error; when an error is set the value is ignored.
	    if (error != null) {
		throw error;
            }
	    return value;
	}
	
	/**
	 * args are the lookup, name and type passed by dispatch, so args[2] is the expected call site
	 * type.
	 */
	static Object site(final MethodHandle mh, final Object... args) {
	    try {
		final Object val = mh.invokeWithArguments(args);
		if (!(val instanceof CallSite)) {
                    throw new ClassCastException();
                }
		// The target type must equal args[2] exactly, because dispatch later calls it with
		// invokeExact.
		if (!((CallSite)val).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
		return val;
	    } catch (final Error e) {
	        throw e;
	    } catch (final Throwable e) {
	        throw new BootstrapMethodError(e);
            }
	}
        
	static Object constant(final MethodHandle mh, final Object... args) {
	    try {
                final MethodType type = mh.type();
		// Only a handle that has at least two parameters and whose first parameter is a Lookup is
		// accepted.
		if (type.parameterCount() < 2 || type.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
		// The identity handle for args[2] checks and converts the result to that class: for
		// int.class an Integer is unboxed, while a String fails with ClassCastException, which is
		// then wrapped.
		return MethodHandles.identity((Class<?>) args[2]).invoke(mh.invokeWithArguments(args));
	    } catch (final Error e) {
	        throw e;
	    } catch (final Throwable e) {
	        throw new BootstrapMethodError(e);
            }
	}
        
	/**
	 * Picks a LinkageError for a reflective failure; a LinkageError cause wins over the mapping
	 * below, and an exception matching none of the three types, such as ClassNotFoundException,
	 * yields IncompatibleClassChangeError.
	 */
	static LinkageError failure(final ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
	    if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
	    if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
	    error.initCause(e.getCause() == null? e : e.getCause());
	    return error;
	}
        
	/**
	 * Rethrows e as is, since T is erased; it is declared to return RuntimeException so callers
	 * can write throw pass(e), though it never returns.
	 */
	static <T extends Throwable> RuntimeException pass(final Throwable e) throws T {
	    throw (T) e;
	}
    }
    
    private static volatile Object[] cache;

    @SuppressWarnings("unused")
    private static Object $bsm$init$(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array and its slot are created on first use; afterwards the stored site is returned
        // for any type argument.
        if (cache == null) {
            cache = new Object[1];
        }
        if (cache[0] == null) {
            // The names for Class.forName and findStatic are the results of z$q.骴 calls;
            // asType(type) ensures the target reports exactly the requested type.
            cache[0] = new ConstantCallSite(MethodHandles.lookup().
                    findStatic(Class.forName(z$q.骴("")), z$q.骴(""), type).asType(type));
        }
        return cache[0];
    }

    private static void dispatch(final MainWindow window, final ActionEvent event) {
	Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
	    try {
	        // Bootstrap failures that are not Errors arrive as BootstrapMethodError, a
	        // LinkageError, and are cached below so later events rethrow them.
	        linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dispatchType()), null);
	    } catch (final LinkageError e) {
	        linkage = Linkage.keep(0, null, e);
            }
	}
	// invokeExact needs the (MainWindow, ActionEvent)void signature of dispatchType; exceptions
	// from the target, or a cached error, pass through unchanged.
	try {
	    ((CallSite) linkage.get()).getTarget().invokeExact(window, event);
	} catch (final Throwable e) {
	    throw Linkage.pass(e);
        }
    }
    
    private static MethodHandle bootstrapHandle() {
	Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
	    try {
	        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(MainWindowActionListenerTwo.class, "", bootstrapType()), null);
	    } catch (final ReflectiveOperationException e) {
	        // failure converts, for example, a NoSuchMethodException into a NoSuchMethodError so
	        // the result can be cached and rethrown from get().
	        linkage = Linkage.keep(1, null, Linkage.failure(e));
	    } catch (final LinkageError e) {
	        linkage = Linkage.keep(1, null, e);
            }
	}
	return (MethodHandle) linkage.get();
    }
    
    private static MethodType bootstrapType() {
        final Class<?>[] types = new Class<?>[3];

        types[0] = Object.class;
        types[1] = String.class;
        types[2] = MethodType.class;
        return MethodType.methodType(Object.class, types);
    }
    
    private static MethodType dispatchType() {
        final Class<?>[] types = new Class<?>[2];

        types[0] = MainWindow.class;
        types[1] = ActionEvent.class;
        return MethodType.methodType(void.class, types);
    }
}

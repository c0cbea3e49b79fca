/*
 * Relays each caret event, with the MainWindow given at construction, to a method linked at run
 * time with method handles. The two-argument bootInternal links once: findHandle resolves a
 * bootstrap handle, and makeSite runs it to get a CallSite whose target must have type
 * (MainWindow, CaretEvent)void. That target is then invoked for the event. Linkage.cells keeps the
 * outcome of each step, a result or the LinkageError raised, so neither step is retried after the
 * first attempt.
 */
package bm.mg;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class WindowCaretListenerC implements CaretListener {

	/*
	 * Reference to an instance of MainWindow
	 */
	private MainWindow window;

	WindowCaretListenerC(MainWindow w) {
		this.window = w;
	}
	
	@Override
	public final void caretUpdate(CaretEvent e) {
		bootInternal(this.window, e);
	}
	
	/**
	 * Bootstrap-shaped: resolves a static method from the class name and method name returned by
	 * l$q.剩, typed and adapted by invokedType, and caches it in a ConstantCallSite; lookup
	 * failures leave as the declared checked exceptions.
	 */
	private static Object bootInternal(Object caller, String invokedName,
            java.lang.invoke.MethodType invokedType) throws
            ClassNotFoundException,
               IllegalAccessException,
               java.lang.NoSuchMethodException { 
			
			// INITIALIZE CallSites array if needed
            if (callSites == null) {
                // Created on first use and holding a single site.
                callSites = new Object[1];
            }

            if (callSites[0] == null) {
                callSites[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup()
                   .findStatic(Class.forName(l$q.剩("")),
                   l$q.剩(""), 
                   invokedType).asType(invokedType));
            }

            return callSites[0]; 
    }
	
	private static void bootInternal(final MainWindow window,
                                final CaretEvent     event) {
            // Only the first event links; later ones read the cached site, or its recorded error,
            // from cell 0.
            Linkage use = Linkage.cells.get(0);
            if (use == null) {
                try {
                    use = Linkage.store(0, Linkage.makeSite(findHandle(),
                                                            java.lang.invoke.MethodHandles.lookup(),
                                                            "",
                                                            dispatchType()), null);
                } catch (LinkageError e) {
                    use = Linkage.store(0, null, e);
                }
            }
            // invokeExact demands that the static types (MainWindow, CaretEvent)void equal the
            // target type exactly, which makeSite already ensured.
            try {
                ((java.lang.invoke.CallSite)use.get()).getTarget().invokeExact(window, event);
            } catch (Throwable e) {
                throw Linkage.rethrow(e);
            }
        }

        private static java.lang.invoke.MethodHandle findHandle() {
            Linkage use = Linkage.cells.get(1);
            if (use == null) {
                try {
                    // Looks up a static method of this class with the bootstrap type from
                    // findHandleType.
                    use = Linkage.store(1, java.lang.invoke.MethodHandles.lookup().findStatic(WindowCaretListenerC.class, "", findHandleType()), null);
                } catch (ReflectiveOperationException e) {
                    use = Linkage.store(1, null, Linkage.failure(e));
                } catch (LinkageError e) {
                    // Linkage errors from the lookup are cached as they are, like the mapped
                    // reflective exceptions above.
                    use = Linkage.store(1, null, e);
                }
            }
            return (java.lang.invoke.MethodHandle)use.get();
        }

        private static java.lang.invoke.MethodType findHandleType() {
            final Class<?> parameters[] = { Object.class, String.class, java.lang.invoke.MethodType.class };
            return java.lang.invoke.MethodType.methodType(Object.class, parameters);
        }

        /**
         * (MainWindow, CaretEvent)void, both requested from the bootstrap and checked against the
         * site's target.
         */
        private static java.lang.invoke.MethodType dispatchType() {
            final Class<?> parameters[] = { MainWindow.class, CaretEvent.class };
            return java.lang.invoke.MethodType.methodType(void.class, parameters);
        }
        
        // A Cached data structure representing one set of linkage values.
        private static final class Linkage {

            // Cells each holding a linked target or a linkage error.
            final static java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells
               = new java.util.concurrent.atomic.AtomicReferenceArray<>(2);

            /** The target of linkage, if linkage is successful. */
            final Object value;

            /** The error thrown during linkage activity, if one occurred. */
            final LinkageError error;

            Linkage(Object target, LinkageError error) {
                this.value = target;
                this.error = error;
            }

            static Linkage store(int index, Object target, LinkageError error) {
                cells.compareAndSet(index, null, new Linkage(target, error));
                return cells.get(index);
            }

            /**
             * A stored error is rethrown as the same object on every call.
             */
            Object get() {
                if (error != null) {
                    throw error;
                } else {
                    return value;
                }
            }

            static Object makeSite(java.lang.invoke.MethodHandle bootstrapMethod, Object... args) {
                try {
                    Object site = bootstrapMethod.invokeWithArguments(args);
                     if (!(site instanceof java.lang.invoke.CallSite))
                        throw new ClassCastException();
                    if (!((java.lang.invoke.CallSite)site).getTarget().type().equals(args[2]))
                        throw new java.lang.invoke.WrongMethodTypeException();
                    return site;
                } catch (Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new java.lang.BootstrapMethodError(t);
                }
            }

            /**
             * Requires a bootstrap with at least two parameters, the first a Lookup. Its result
             * goes through an identity handle for the class args[2], which converts it to that
             * type before it is returned. Non-Error failures are wrapped in BootstrapMethodError.
             */
            static Object constant(java.lang.invoke.MethodHandle bootstrapMethod, Object... args) {
                try {
                    if (bootstrapMethod.type().parameterCount() < 2 ||
                        bootstrapMethod.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
                           throw new BootstrapMethodError();
                    java.lang.invoke.MethodHandle identity = java.lang.invoke.MethodHandles.identity((Class<?>) args[2]);
                    return identity.invoke(bootstrapMethod.invokeWithArguments(args));
                } catch (Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new java.lang.BootstrapMethodError(t);
                }
            }

            /**
             * Checks run in order and the last match wins; an IllegalAccessException without a
             * cause, for example, becomes an IllegalAccessError carrying its message with the
             * exception itself as cause.
             */
            static LinkageError failure(ReflectiveOperationException e) {
                if (e.getCause() instanceof LinkageError)
                  return (LinkageError) e.getCause();
                LinkageError t = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException)
                  t = new java.lang.IllegalAccessError(e.getMessage());
                if (e instanceof NoSuchMethodException)
                  t = new java.lang.NoSuchMethodError(e.getMessage());
                if (e instanceof NoSuchFieldException)
                  t = new java.lang.NoSuchFieldError(e.getMessage());
                t.initCause(e.getCause() != null ? e.getCause() : e);
                return t;
            }

            /**
             * Never returns; the return type only lets callers write throw rethrow(e) so the
             * compiler treats that path as ending.
             */
            static <T extends Throwable> RuntimeException rethrow(Throwable exn) throws T {
                throw (T)exn;
            }
        }
		
        /**
         * Volatile static array shared by every instance, filled lazily by the three-argument
         * bootInternal.
         */
        private static volatile Object[] callSites;
}

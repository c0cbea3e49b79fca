package bm.mg;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JTextPane;

/**
 * Runs one send sequence for the window held by the owning thread. The window is read through the
 * thread on every step, so it must be set before run() starts.
 */
final class SendSequence implements Runnable {

   private SendSequenceThread thread;
   
   SendSequence(SendSequenceThread owner) {
       thread = owner;
   }
   
   @Override
   public final void run() {
       // The parsed value only gates the loop. Any positive result runs exactly ten steps, and
       // zero or a negative result sends nothing.
       if (parse(transform(getText(getTextPane(thread.window)))) > 0) {
           for (int i = 0; i < 10; i++) {
                 // The step index is written to the window before refresh and send, so each
                 // refresh runs with the index about to be sent.
                 thread.window.step = i;
                 refresh(thread.window);              
                 // Each command is encoded from the window's model, the step index from 0 to 9 and
                 // an empty string, then passed to the shared driver.
                 send(AppInto.driver, encode(getModel(thread.window), i, ""));
                 try {
                     // pause() rethrows the target's exceptions unchecked; this lets the catch below compile
                     if (false) {
                         throw (InterruptedException) null;
                     }
                     // There are 200 ms between sends, so a full run spends 10 × 200 = 2000 ms
                     // pausing. An interrupt is swallowed and the loop continues with the next
                     // step.
                     pause(200);
                 } catch (InterruptedException e) {}
           }            
       }        
   }
   /**
    * Nine slots, one per site method below, indexed by the digit in the method's name. Once a slot
    * is filled, later calls return the same call site.
    */
   private static volatile Object[] cache;
   /**
    * Builds a call site for an instance method. The receiver is the first parameter of callType,
    * so it is dropped for findVirtual and asType restores the full type. callerClass and name are
    * not used; the class and method names come from z$q.骴.
    */
   private static Object virtualSite8(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[8] == null) {
           cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(z$q.骴("")), z$q.骴(""), callType.dropParameterTypes(0, 1)).asType(callType));
       }
       return cache[8];
   }
   /**
    * Follows the same pattern as virtualSite8, using AppInto$b.狅 for the names and caching in slot
    * 0.
    */
   private static Object virtualSite0(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[0] == null) {
           cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), callType.dropParameterTypes(0, 1)).asType(callType));
       }
       return cache[0];
   }
   private static Object virtualSite1(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[1] == null) {
           cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), callType.dropParameterTypes(0, 1)).asType(callType));
       }
       return cache[1];
   }
   private static Object virtualSite7(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[7] == null) {
           cache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), callType.dropParameterTypes(0, 1)).asType(callType));
       }
       return cache[7];
   }
   private static Object virtualSite2(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[2] == null) {
           cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), callType.dropParameterTypes(0, 1)).asType(callType));
       }
       return cache[2];
   }
   /**
    * A static target has no receiver, so callType is used unchanged for both the lookup and
    * asType.
    */
   private static Object staticSite3(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[3] == null) {
           cache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), callType).asType(callType));
       }
       return cache[3];
   }
   private static Object staticSite5(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[5] == null) {
           cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), callType).asType(callType));
       }
       return cache[5];
   }
   private static Object staticSite4(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[4] == null) {
           cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), callType).asType(callType));
       }
       return cache[4];
   }
   private static Object staticSite6(Object callerClass, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) { cache = new Object[9]; }
       if (cache[6] == null) {
           cache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")), l$q.剩(""), callType).asType(callType));
       }
       return cache[6];
   }

    /**
     * Uses slot 0 for the call site and slot 1 for its bootstrap handle. A linkage failure is
     * stored in the slot, so every later call rethrows the same error instead of linking again.
     */
    private static int parse(String text) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
            try {
                // The bootstrap receives a lookup, an empty name and the site type. site() rejects
                // a result whose target type differs from parseType.
                linked = Linkage.keep(0, Linkage.site(parseHandle(), MethodHandles.lookup(), "",
                        parseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        try {
            // invokeExact needs the static call type to be exactly (String)int. The int cast is
            // part of that type, and dropping it would fail at run time.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            // Exceptions from the target propagate unchanged, checked ones included, without
            // wrapping.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The bootstrap handle is a static method of this class with type (Object, String,
     * MethodType)Object. A failed lookup is cached like a failed link.
     */
    private static MethodHandle parseHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                // A reflective failure is turned into the matching LinkageError so it can be
                // stored and rethrown from the slot.
                linked = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        return (MethodHandle) linked.get();
    }

    /**
     * Every bootstrap lookup in this class uses this type. It must match the parameter list of the
     * site methods above.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, String.class,
                MethodType.class });
    }

    private static MethodType parseType() {
        return MethodType.methodType(int.class, new Class[] { String.class });
    }

    /**
     * Uses slots 2 and 3. The pattern is the same as parse, with target type (String)String.
     */
    private static String transform(String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
            try {
                linked = Linkage.keep(2, Linkage.site(transformHandle(), MethodHandles.lookup(), "",
                        transformType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle transformHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(3, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType transformType() {
        return MethodType.methodType(String.class, new Class[] { String.class });
    }

    private static String getText(JTextPane textPane) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
            try {
                linked = Linkage.keep(4, Linkage.site(getTextHandle(), MethodHandles.lookup(), "",
                        getTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        try {
            // The argument must be statically a JTextPane to match getTextType exactly.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(textPane);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getTextHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(5, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType getTextType() {
        return MethodType.methodType(String.class, new Class[] { JTextPane.class });
    }

    private static JTextPane getTextPane(MainWindow window) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
            try {
                linked = Linkage.keep(6, Linkage.site(getTextPaneHandle(), MethodHandles.lookup(), "",
                        getTextPaneType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        try {
            return (JTextPane) ((CallSite) linked.get()).getTarget().invokeExact(window);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getTextPaneHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(7, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType getTextPaneType() {
        return MethodType.methodType(JTextPane.class, new Class[] { MainWindow.class });
    }

    private static void refresh(MainWindow window) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
            try {
                linked = Linkage.keep(8, Linkage.site(refreshHandle(), MethodHandles.lookup(), "",
                        refreshType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        // The target returns void, so the call is a statement. A used result would change the call
        // type and break invokeExact.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(window);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle refreshHandle() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(9, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType refreshType() {
        return MethodType.methodType(void.class, new Class[] { MainWindow.class });
    }

    private static void send(Driver driver, byte[] command) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
            try {
                linked = Linkage.keep(10, Linkage.site(sendHandle(), MethodHandles.lookup(), "",
                        sendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        // The arguments must be statically Driver and byte[] to match sendType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(driver, command);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle sendHandle() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(11, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType sendType() {
        return MethodType.methodType(void.class, new Class[] { Driver.class, byte[].class });
    }

    private static byte[] encode(a model, int step, String text) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
            try {
                linked = Linkage.keep(12, Linkage.site(encodeHandle(), MethodHandles.lookup(), "",
                        encodeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        try {
            // step is passed as a primitive int. A boxed Integer would not match encodeType under
            // invokeExact.
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(model, step, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle encodeHandle() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(13, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType encodeType() {
        return MethodType.methodType(byte[].class,
                new Class[] { a.class, int.class, String.class });
    }

    private static a getModel(MainWindow window) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
            try {
                linked = Linkage.keep(14, Linkage.site(getModelHandle(), MethodHandles.lookup(), "",
                        getModelType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        try {
            return (a) ((CallSite) linked.get()).getTarget().invokeExact(window);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getModelHandle() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(15, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType getModelType() {
        return MethodType.methodType(a.class, new Class[] { MainWindow.class });
    }

    private static void pause(long millis) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
            try {
                linked = Linkage.keep(16, Linkage.site(pauseHandle(), MethodHandles.lookup(), "",
                        pauseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        // millis is already a long here, because pause(200) widens the literal at its call.
        // Passing an int directly to invokeExact would fail.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(millis);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle pauseHandle() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(SendSequence.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(17, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        return (MethodHandle) linked.get();
    }

    private static MethodType pauseType() {
        return MethodType.methodType(void.class, new Class[] { long.class });
    }

    // Lazily linked call sites and bootstrap handles; a linkage failure is cached and rethrown on each use
    private final static class Linkage {
        /**
         * 18 cells are two per wrapped call (site, then bootstrap handle) for nine calls: 9 × 2 =
         * 18.
         */
        static final AtomicReferenceArray<Linkage> cells = 
            new AtomicReferenceArray<Linkage>(18);
        
        final Object value;
                
        final LinkageError error;
        
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Only the first stored Linkage wins. A racing caller gets the winner back, so all threads
         * use the same site or the same error.
         */
        static Linkage keep(int i, Object value, LinkageError error) { 
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            // A stored error is rethrown on every use, never cleared.
            if (this.error != null) { throw this.error; }
            return this.value;
        }        

        /**
         * arguments[2] must be the expected MethodType. A result that is not a CallSite, or whose
         * target type differs, fails. Errors pass through, and any other throwable is wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
                try {
                    Object made = bootstrap.invokeWithArguments(arguments);
                    if (!(made instanceof CallSite)) { throw new ClassCastException(); }
                    if (!((CallSite) made).getTarget().type().equals(arguments[2])) { throw new WrongMethodTypeException(); }
                    return made;
                } catch (Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new BootstrapMethodError(t);
                }
            }

            /**
             * Accepts only a bootstrap with at least two parameters whose first is a Lookup.
             * arguments[2] must be a Class, and the result is converted to it through an identity
             * handle.
             */
            static Object constant(MethodHandle bootstrap, Object... args) {
                try {
                    if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                        return MethodHandles.identity((Class<?>) args[2]).invoke(
                                bootstrap.invokeWithArguments(args));
                    } else {
                        throw new BootstrapMethodError();
                    }
                } catch (Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new BootstrapMethodError(t);
                }
            }

            /**
             * A LinkageError cause is returned as is. Otherwise the three checks are disjoint, so
             * at most one replaces the IncompatibleClassChangeError fallback. The cause is the
             * original's cause if present, else the exception itself.
             */
            static LinkageError failure(ReflectiveOperationException r) {
                if (r.getCause() instanceof LinkageError) { return (LinkageError) r.getCause(); }
                LinkageError temp = new IncompatibleClassChangeError(r.getMessage());
                if (r instanceof IllegalAccessException) { temp = new IllegalAccessError(r.getMessage()); }
                if (r instanceof NoSuchMethodException) { temp = new NoSuchMethodError(r.getMessage()); }
                if (r instanceof NoSuchFieldException) { temp = new NoSuchFieldError(r.getMessage()); }
                temp.initCause(r.getCause() == null ? r : r.getCause());
                return temp;
            }

            // Rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
                // This never returns. The RuntimeException result only lets callers write throw
                // pass(t), and the erased cast performs no check.
                throw (T) t;
            }
    }
}

/*
 * Dispatches each action event, together with the window the listener was created for, to a static
 * method that is found once by name and kept for later events. The first event builds the link in
 * steps. bootstrapHandle finds this class's bootstrap method, Linkage.site runs it and checks the
 * returned call site's type, and Linkage.keep stores the outcome in Linkage.cells. Later events
 * read the stored site and invoke its target directly. If linking fails, the error is stored and
 * rethrown for every event after that.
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

final class WindowActionListenerC implements ActionListener {
   private MainWindow window;

   WindowActionListenerC(MainWindow window) {
      this.window = window;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      dispatch(this.window, event);
   }

   private static volatile Object [] callSites$;
   // Bootstrap method: binds the call site once to a static target resolved by name.
   private static Object 꽮(Object caller, String name, java.lang.invoke.MethodType type)
      throws java.lang.ClassNotFoundException,
             java.lang.IllegalAccessException,
             java.lang.NoSuchMethodException {
       if (callSites$ == null) {
           callSites$ = new Object[1];
       }
       if (callSites$[0] == null) {
           // The caller and name parameters are ignored. The lookup uses this class's own
           // MethodHandles.lookup() and the names given by aA$bs.ꯑ, and asType(type) makes the
           // target type match what Linkage.site checks.
           callSites$[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type).asType(type));
       }
       return callSites$[0];
   }

   // Forwards the event through a lazily linked call site.
   private static void dispatch(MainWindow window, ActionEvent event) {
       {Linkage linked = Linkage.cells.get(0);
       // The slot is empty until the first event. Whichever thread stores first decides the site,
       // or the error, that every thread then uses.
       if (linked == null) {
         try {
           linked = Linkage.keep(0,  Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", targetType()),  null);
         } catch (LinkageError error) {
           linked = Linkage.keep(0, null, error);
         }
       }
       try {
         ((CallSite) linked.get()).getTarget().invokeExact(window, event);
       } catch (Throwable thrown) {
         // Any throwable from the target, checked ones included, is rethrown as it is instead of
         // being wrapped, so callers see the target's own exception.
         throw Linkage.pass(thrown);
       }
     }
   }

   private static  final  MethodHandle bootstrapHandle(){ Linkage linked = Linkage.cells.get(1);
     if (linked == null) {
       try {
         // findStatic needs an exact signature match with bootstrapType. A
         // ReflectiveOperationException here is converted by failure() so it can be cached and
         // thrown as a LinkageError.
         linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WindowActionListenerC.class, "", bootstrapType()), null);
       } catch (ReflectiveOperationException error) {
         linked = Linkage.keep(1, null, Linkage.failure(error));
       } catch (LinkageError error) {
         linked = Linkage.keep(1, null, error);
       }
     }

     return (MethodHandle) linked.get();
   }

   private static   final MethodType bootstrapType(){return   MethodType.methodType(Object.class, new Class<?>[]{Object.class, String.class, java.lang.invoke.MethodType.class}); }

   private static   final MethodType targetType(){return   MethodType.methodType(void.class, new Class<?>[]{MainWindow.class, ActionEvent.class}); }

   private static final class Linkage {


     Linkage(Object value, LinkageError error) {
       this.value = value;
       this.error = error;
     }

     // Stores the first result for a cell; later callers get that stored result.
     static Linkage keep(int cell, Object value, LinkageError error) {
       cells.compareAndSet(cell, null, new Linkage(value, error));
       // Reads the slot back after compareAndSet, so a thread whose store lost the race still
       // returns the value stored first.
       return cells.get(cell);
     }

     Object get() {
       if (error != null) {
         throw error;
       } else {
         return value;
       }
     }

     static Object site(MethodHandle bootstrap, Object... arguments) {
       try {
         Object result = bootstrap.invokeWithArguments(arguments);
         if (result instanceof CallSite) {
           if (((CallSite)result).getTarget().type().equals(arguments[2])) {
             return result;
           }
           throw new WrongMethodTypeException();
         }
         // Reached when the bootstrap returns something other than a CallSite, null included. The
         // catch below wraps it in a BootstrapMethodError.
         throw new ClassCastException();
       } catch (Error e) {
         throw e;
       } catch (Throwable t) {
         throw new BootstrapMethodError(t);
       }
     }

     static Object constant(MethodHandle bootstrap, Object... arguments) { try {
       if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
         throw new BootstrapMethodError();
       }
       return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
     } catch (Error e) {
       throw e;
     } catch(Throwable t) {
       throw new BootstrapMethodError(t);
     }
   }

   static LinkageError failure(ReflectiveOperationException e) {
     if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
     // Fallback error for a reflective exception that is not one of the three kinds tested below;
     // those kinds replace it with the matching Error subclass.
     LinkageError l = new IncompatibleClassChangeError(e.getMessage());
     if (e instanceof IllegalAccessException) l = new IllegalAccessError(e.getMessage());
     if (e instanceof NoSuchMethodException) l = new NoSuchMethodError(e.getMessage());
     if (e instanceof NoSuchFieldException) l = new NoSuchFieldError(e.getMessage());
     l.initCause(e.getCause() == null ? e : e.getCause());
     return l;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
     // The unchecked cast to T compiles because T is inferred as RuntimeException at the call
     // site. At run time the original throwable is thrown unchanged, and the method never returns
     // normally.
     throw (T) t;
   }

   static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);

   final Object value;
   final LinkageError error;
 }

}

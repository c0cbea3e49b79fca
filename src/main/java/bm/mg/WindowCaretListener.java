/*
 * Forwards each caret update, with the window given at construction, to a static method reached
 * through a call site linked on the first update. Linkage.cells caches the two linking steps: cell
 * 1 holds a handle to this class's bootstrap-shaped method, and cell 0 holds the call site that
 * handle yields. A failure in either step is kept as a LinkageError and rethrown on every later
 * update.
 */
package bm.mg;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class WindowCaretListener implements CaretListener {
private MainWindow window;
WindowCaretListener(final MainWindow window) {
this.window=window;
}
public final void caretUpdate(CaretEvent ce) {
dispatch(window,ce);
}
/**
 * Slot 0 keeps the ConstantCallSite, so later bootstrap calls return the same site.
 */
private static volatile Object[]callSites;
// Bootstrap for the dynamic call site used by dispatch; the target is cached after the first link.
private static Object bootstrap(Object caller,String indyMethodName,MethodType indyMethodType) throws ClassNotFoundException,IllegalAccessException,NoSuchMethodException{
if(callSites==null){
callSites=new Object[1];}
if(callSites[0]==null){
// findStatic needs a static method whose type already equals indyMethodType; the constant site
// never changes its target.
callSites[0]=new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(l$q.剩("")),l$q.剩(""),indyMethodType).asType(indyMethodType));}
return callSites[0];}
// Links the call site once, then invokes its target with the window and the event.
private static void dispatch(MainWindow ma,CaretEvent ce){
Linkage linked=Linkage.cells.get(0);
if(linked==null){
// site checks the bootstrap result before keep stores it, so cell 0 holds a verified call site or
// the error raised while linking.
try{linked=Linkage.keep(0,Linkage.site(handle(),MethodHandles.lookup(),"",siteType()),null);}
catch(LinkageError le){linked=Linkage.keep(0,null,le);}
}
// invokeExact relies on the target type equalling siteType, here (MainWindow, CaretEvent)void,
// which site verified; target exceptions leave unchanged through pass.
try{((CallSite)linked.get()).getTarget().invokeExact(ma,ce);}
catch(Throwable re){throw Linkage.<RuntimeException>pass(re);}
}
private static MethodHandle handle(){
Linkage linked=Linkage.cells.get(1);
if(linked==null){
try{linked=Linkage.keep(1,MethodHandles.lookup().findStatic(WindowCaretListener.class,"",handleType()),null);}
catch(ReflectiveOperationException re){linked=Linkage.keep(1,null,Linkage.failure(re));}
catch(LinkageError le){linked=Linkage.keep(1,null,le);}
}
return (MethodHandle) linked.get();
}
private static MethodType handleType(){
return MethodType.methodType(Object.class,new Class<?>[]{Object.class,String.class,MethodType.class});
}
private static MethodType siteType(){
return MethodType.methodType(void.class,new Class<?>[]{MainWindow.class,CaretEvent.class});
}
private static final class Linkage{
static final AtomicReferenceArray<Linkage> cells=new AtomicReferenceArray<Linkage>(2);
final Object value;
final LinkageError error;
Linkage(final Object value,final LinkageError error){
this.value=value;
this.error=error;
}
static Linkage keep(final int cellNumber,final Object value,final LinkageError error){
// compareAndSet fills only an empty cell, so threads linking at once all get back the first stored
// Linkage, success or failure.
cells.compareAndSet(cellNumber,null,new Linkage(value,error));
return cells.get(cellNumber);
}
Object get()
{
if(error!=null)
throw error;
return value;
}
static Object site(MethodHandle boot,Object...args){
try{
Object result=boot.invokeWithArguments(args);
if(!(result instanceof CallSite))
throw new ClassCastException();
// A wrong result type or target type is thrown inside the try, so it reaches the caller wrapped in
// BootstrapMethodError.
if(!((CallSite)result).getTarget().type().equals(args[2]))
throw new WrongMethodTypeException();
return result;
}
catch(Error err){
throw err;
}
catch(Throwable th){
throw new BootstrapMethodError(th);
}
}
static Object constant(MethodHandle boot,Object...args){
try{
if(boot.type().parameterCount()<2||boot.type().parameterType(0)!=MethodHandles.Lookup.class)
throw new BootstrapMethodError();
return MethodHandles.identity((Class<?>)args[2]).invoke(boot.invokeWithArguments(args));
}
catch(Error err){
throw err;
}
catch(Throwable th){
throw new BootstrapMethodError(th);
}
}
/**
 * Maps a reflective failure to the matching LinkageError; a cause that is already a LinkageError
 * is returned as is, and unlisted kinds become IncompatibleClassChangeError.
 */
static LinkageError failure(ReflectiveOperationException ex){
if(ex.getCause() instanceof LinkageError)
return (LinkageError)ex.getCause();
LinkageError inner=new IncompatibleClassChangeError(ex.getMessage());
if(ex instanceof IllegalAccessException)
inner=new IllegalAccessError(ex.getMessage());
if(ex instanceof NoSuchMethodException)
inner=new NoSuchMethodError(ex.getMessage());
if(ex instanceof NoSuchFieldException)
inner=new NoSuchFieldError(ex.getMessage());
inner.initCause(ex.getCause()==null?ex:ex.getCause());
return inner;
}
@SuppressWarnings("unchecked")
static<T extends Throwable> RuntimeException pass(Throwable t)throws T{
// The unchecked cast lets checked exceptions escape undeclared; the method never returns normally.
throw (T)t;
}}
}

/*
 * Forwards each action event to a static method that is found at run time instead of being named
 * in the source. actionPerformed passes the stored window and the event to linkedSite. On first
 * use, linkedSite gets a handle to findCallSite, invokes it to obtain a ConstantCallSite, checks
 * the site's type and records the result in Linkage.cells. Later events reuse the recorded site or
 * rethrow the recorded error.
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

final  class ActionListenerC implements ActionListener
{
	private MainWindow window; 

ActionListenerC(MainWindow window) {
	this.window = window;}

@Override
public final void actionPerformed(ActionEvent event)
{
	linkedSite(window, event);
}
/**
 * Holds the one call site that findCallSite builds, so repeated bootstrap calls return the same
 * object.
 */
private static volatile Object[] cache;
// Bootstrap method: resolves the real target once and keeps it as a constant call site.
private static Object findCallSite(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	if (cache == null)
	cache = new Object[1];
	if (cache[0] == null)
	cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type).asType(type));
	return cache[0];}
// Links the call site on first use and invokes its target.
private static void linkedSite(MainWindow window, ActionEvent event) {
// Cell 0 holds the linked call site or the LinkageError from linking, and null means no attempt
// has finished yet.
Linkage site = Linkage.cells.get(0);
if (site == null)
try {
	// If threads race here, keep stores only the first result and every caller continues with that
	// one.
	site = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", callSiteType()), null);
}
catch (LinkageError error)
	{
	site = Linkage.keep(0, null, error);}
try
{
	((CallSite) site.get()).getTarget().invokeExact(window, event);
}
catch (Throwable thrown)
	{
	// pass rethrows whatever the target throws unchanged, checked exceptions included.
	throw Linkage.pass(thrown);}
}
private static MethodHandle bootstrapHandle() {
// Cell 1 holds the bootstrap handle, and reflective failures are turned into LinkageErrors by
// failure so they can be stored and rethrown.
Linkage site = Linkage.cells.get(1);
if (site == null)
try {
	site = Linkage.keep(1, MethodHandles.lookup().findStatic(ActionListenerC.class, "", bootstrapType()), null);
}
catch (LinkageError error)
	{
	site = Linkage.keep(1, null, error);}
catch (ReflectiveOperationException error)
{
	site = Linkage.keep(1, null, Linkage.failure(error));}
return (MethodHandle) site.get();}
private static MethodType bootstrapType() {
return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });}
private static MethodType callSiteType() {
return MethodType.methodType(void.class, new Class<?>[] { MainWindow.class, ActionEvent.class });}
private static final class Linkage {
static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
final Object value;
final LinkageError error;
Linkage(Object value, LinkageError error) {
	this.value = value;
	this.error = error;}
static Linkage keep(int cell, Object value, LinkageError error) {
	// compareAndSet fills only an empty cell, so the first result wins and later ones are dropped;
	// the read then returns the winner.
	cells.compareAndSet(cell, null, new Linkage(value, error));
	return cells.get(cell);}
Object get() {
	// A stored error is thrown on every call, so a failed link fails each later event the same
	// way.
	if (error != null)
		throw error;
	return value;}
static Object site(MethodHandle bootstrap, Object... arguments) {
try {
	Object site = bootstrap.invokeWithArguments(arguments);
	if (!(site instanceof CallSite))
		throw new ClassCastException();
	// arguments[2] is the requested MethodType, and a site whose target type differs from it is
	// rejected.
	if (!((CallSite) site).getTarget().type().equals(arguments[2]))
		throw new WrongMethodTypeException();
	return site;}
catch (Error error)
	{
	throw error;}
catch (Throwable thrown)
	{
	throw new BootstrapMethodError(thrown);}}
static Object constant(MethodHandle bootstrap, Object... arguments) {
try {
	if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
		throw new BootstrapMethodError();
	Object value = MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
	return value;}
catch (Error error)
	{
	throw error;}
catch (Throwable thrown)
	{
	throw new BootstrapMethodError(thrown);}}
static LinkageError failure(ReflectiveOperationException thrown) {
// A LinkageError cause is returned as it is; otherwise the exception type picks the error, so
// NoSuchMethodException becomes NoSuchMethodError and unmatched types give
// IncompatibleClassChangeError.
if (thrown.getCause() instanceof LinkageError)
	return (LinkageError) thrown.getCause();
LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
if (thrown instanceof IllegalAccessException)
	error = new IllegalAccessError(thrown.getMessage());
if (thrown instanceof NoSuchMethodException)
	error = new NoSuchMethodError(thrown.getMessage());
if (thrown instanceof NoSuchFieldException)
	error = new NoSuchFieldError(thrown.getMessage());
error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
return error;}
static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
// The unchecked cast lets a checked throwable escape undeclared, and the RuntimeException return
// type only lets callers write throw pass(...).
throw (T) thrown;}
}}

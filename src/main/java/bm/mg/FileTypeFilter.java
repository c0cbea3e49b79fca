/*
 * A Swing file-chooser filter that accepts directories and files whose name ends with the suffix
 * returned by l$q.剩. Each of checkFile, nameOf and matchesName first makes sure a call site has
 * been linked and cached in Linkage.cells, then makes its plain call (isDirectory, getName or
 * endsWith) and returns that result. The cells hold pairs: a site and the bootstrap handle used to
 * build it, at indexes 0/1, 2/3 and 4/5. A failure while linking is cached as an error, so linking
 * is tried only once per cell.
 */
package bm.mg;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.filechooser.FileFilter;

final class FileTypeFilter extends FileFilter { 

    @Override
    public final boolean accept(final File file) {
        // Directories are accepted first so the chooser can still list them and let the user open
        // them. A null file gets past linking, then fails in isDirectory, and that exception is
        // rethrown unchanged.
        if(checkFile(file) || matchesName(nameOf(file),l$q.剩(""))) { return true; } else { return false; }
    }

    @Override
    public final String getDescription() {
        // The text shown in the chooser's filter list comes from AppInto$b.狅.
        return AppInto$b.狅("");
    }

    /**
     * Shared by the three bootstrap methods. Each one fills and reuses its own slot: ﻢ slot 0, 羐
     * slot 1, 䟾 slot 2.
     */
    private static volatile Object[] callSites;

    // Bootstrap methods for the dynamic call sites; they are resolved reflectively by their names.
    private static Object 䟾(final Object lookup,final String name,final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created on the first bootstrap call and then reused, so each slot is built
        // at most once once it is set.
        if(callSites==null) { callSites = new Object[3]; }
        if(callSites[2]==null) {
            // findVirtual wants the type without the receiver, so the first parameter is dropped
            // for the lookup. asType then adapts the handle back to the full requested type, which
            // has the receiver first.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AppInto$b.狅("")),
                                         AppInto$b.狅(""),type.dropParameterTypes(0,1)).asType(type));
        }
        return callSites[2];
    }

    private static Object ﻢ(final Object lookup,final String name,final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites==null) { callSites = new Object[3]; }
        if(callSites[0]==null) { 
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(l$q.剩("")),
                                         l$q.剩(""),type.dropParameterTypes(0,1)).asType(type));
        }
        return callSites[0];
    }

    private static Object 羐(final Object lookup,final String name,final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites==null) { callSites = new Object[3]; }
        if(callSites[1]==null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(aA$bs.ꯑ("")),
                                         aA$bs.ꯑ(""),type.dropParameterTypes(0,1)).asType(type));
        }
        return callSites[1];
    }

    private static boolean checkFile(final File file) {
        // Cell 0 caches the site for the isDirectory call.
        Linkage linked = (Linkage) Linkage.cells.get(0);
        if(linked==null) { try {
            // Builds the site with the handle from cell 1, passing a lookup, a name and the
            // (File)boolean type. Linkage.site checks that the target has exactly that type.
            linked = Linkage.keep(0, Linkage.site(checkFileHandle(),MethodHandles.lookup(),"",checkFileType()),null);
        } catch (final LinkageError error) {
            // A LinkageError from linking is stored instead of a site. This includes a
            // BootstrapMethodError from site or an error that checkFileHandle rethrows. Later
            // calls then skip linking.
            linked = Linkage.keep(0, null, error);
        } }
        try {
            // Any throwable from the call, checked or not, is rethrown unwrapped through
            // Linkage.pass.
            return file.isDirectory();
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle checkFileHandle() {
        Linkage linked = (Linkage) Linkage.cells.get(1);
        if(linked==null) { try {
            // Looks up a static bootstrap method of this class with the (Object, String,
            // MethodType)Object shape from bootstrapType.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(FileTypeFilter.class,"",bootstrapType()),null);
        } catch (final ReflectiveOperationException exception) {
            // ReflectiveOperationException is checked and cannot be cached as is, so failure turns
            // it into the matching LinkageError.
            linked = Linkage.keep(1, null, Linkage.failure(exception));
        } catch (final LinkageError error) {
            linked = Linkage.keep(1, null, error);
        } }
        // If the lookup had failed, get rethrows that cached error on every call instead of
        // returning a handle.
        return (MethodHandle) ((Linkage) linked).get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,new Class<?>[] { Object.class,String.class,MethodType.class });
    }

    private static MethodType checkFileType() {
        return MethodType.methodType(boolean.class,new Class<?>[] { File.class });
    }

    private static boolean matchesName(final String name,final String pattern) {
        Linkage linked = (Linkage) Linkage.cells.get(2);
        if(linked==null) { try {
            linked = Linkage.keep(2, Linkage.site(matchesNameHandle(),MethodHandles.lookup(),"",matchesNameType()),null);
        } catch (final LinkageError error) {
            linked = Linkage.keep(2, null, error);
        } }
        try {
            // String.endsWith compares case-sensitively. For example, "A.TXT" does not end with
            // ".txt".
            return name.endsWith(pattern);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle matchesNameHandle() {
        Linkage linked = (Linkage) Linkage.cells.get(3);
        if(linked==null) { try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(FileTypeFilter.class,"",bootstrapType()),null);
        } catch (final ReflectiveOperationException exception) {
            linked = Linkage.keep(3, null, Linkage.failure(exception));
        } catch (final LinkageError error) {
            linked = Linkage.keep(3, null, error);
        } }
        return (MethodHandle) ((Linkage) linked).get();
    }

    private static MethodType matchesNameType() {
        return MethodType.methodType(boolean.class,new Class<?>[] { String.class,String.class });
    }

    private static String nameOf(final File file) {
        Linkage linked = (Linkage) Linkage.cells.get(4);
        if(linked==null) { try {
            linked = Linkage.keep(4, Linkage.site(nameOfHandle(),MethodHandles.lookup(),"",nameOfType()),null);
        } catch (final LinkageError error) {
            linked = Linkage.keep(4, null, error);
        } }
        try {
            return file.getName();
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle nameOfHandle() {
        Linkage linked = (Linkage) Linkage.cells.get(5);
        if(linked==null) { try {
            linked = Linkage.keep(5, MethodHandles.lookup().findStatic(FileTypeFilter.class,"",bootstrapType()),null);
        } catch (final ReflectiveOperationException exception) {
            linked = Linkage.keep(5, null, Linkage.failure(exception));
        } catch (final LinkageError error) {
            linked = Linkage.keep(5, null, error);
        } }
        return (MethodHandle) ((Linkage) linked).get();
    }

    private static MethodType nameOfType() {
        return MethodType.methodType(String.class,new Class<?>[] { File.class });
    }

    // Caches each linked call site or handle, or the error raised while linking it.
    private static final class Linkage {
        /**
         * Six slots, one per site or handle, shared by every instance of the filter. A null slot
         * means that cell has not been linked yet.
         */
        final static AtomicReferenceArray cells = new AtomicReferenceArray(6);

        final Object value;

        final LinkageError error;

        Linkage(final Object value,final LinkageError error) { this.value = value; this.error = error; }

        static Linkage keep(final int cell,final Object value,final LinkageError error) {
            // Only the first writer wins. If two threads link the same cell, both return the one
            // value stored and the other result is dropped.
            cells.compareAndSet(cell,null,new Linkage(value,error));
            return (Linkage) cells.get(cell);
        }

        Object get() {
            // A cached linking error is thrown again each time it is read.
            if(error!=null) { throw error; } else { return value; }
        }

        static Object site(final MethodHandle bootstrap,final Object... arg) {
            try {
                // The arguments are the lookup, the name and the wanted MethodType, in that order.
                // arg[2] is compared with the target type below.
                final Object callsite = bootstrap.invokeWithArguments(arg);
                if(!(callsite instanceof CallSite)) { throw new ClassCastException(); }
                // The returned site must be a CallSite whose target type equals the requested type
                // exactly. Otherwise, an exact invocation of it could fail at call time.
                if(!((CallSite) callsite).getTarget().type().equals(arg[2])) { throw new WrongMethodTypeException(); }
                return callsite;
            } catch (final Error error) {
                // Errors pass through as they are. Any other throwable, such as the
                // ClassCastException or WrongMethodTypeException above, is wrapped in
                // BootstrapMethodError.
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrap,final Object... arg) {
            try {
                // The bootstrap must take at least two parameters, the first being
                // MethodHandles.Lookup. The result is then passed through an identity handle of
                // the class in arg[2], which casts it to that type.
                if(bootstrap.type().parameterCount()<2 || bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class) { throw new BootstrapMethodError(); }
                return MethodHandles.identity((Class) arg[2]).invoke(bootstrap.invokeWithArguments(arg));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(final ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as is. Otherwise the error type follows the
            // exception: IllegalAccessException gives IllegalAccessError, NoSuchMethodException
            // gives NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything
            // else gives IncompatibleClassChangeError.
            if(thrown.getCause() instanceof LinkageError) { return (LinkageError) thrown.getCause(); } else { LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if(thrown instanceof IllegalAccessException) { error = new IllegalAccessError(thrown.getMessage()); }
            if(thrown instanceof NoSuchMethodException) { error = new NoSuchMethodError(thrown.getMessage()); }
            if(thrown instanceof NoSuchFieldException) { error = new NoSuchFieldError(thrown.getMessage()); } 
            // The cause is the original cause when there is one, else the exception itself. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            error.initCause(thrown.getCause()==null ? thrown : thrown.getCause());
            return error; }
        }

        /**
         * Throws any throwable without declaring it, because the unchecked cast to T is erased. It
         * never returns. The RuntimeException return type only lets callers write throw pass(...).
         */
        @SuppressWarnings({ "unchecked" })
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T { throw (T) thrown; }
    }
}

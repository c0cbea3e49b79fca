/*
 * Records the current Substance skin in a Properties object and writes that object to a file, on a
 * separate thread. run takes the class of the skin from SubstanceLookAndFeel and stores its name
 * under the key returned by z$q.骴. It then saves all properties to filePath, using the path as the
 * header comment. Each helper first makes sure its pair of Linkage cells holds a linked site or a
 * stored error, then makes the Class or Properties call itself. Any failure inside run is caught
 * and dropped, so the thread ends without reporting it.
 */
package bm.mg;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;

/**
 * The work happens when start() is called; calling run() directly would do the save on the
 * caller's thread.
 */
final class SkinSaver extends Thread {
	/**
	 * The caller's Properties instance is updated and saved here, so the skin entry also appears
	 * in the caller's object.
	 */
	private Properties properties;
	private String filePath;

	SkinSaver(Properties properties, String path) {
		this.properties = properties;
		filePath = path;
	}

	public final void run() {
		try {
			// getCurrentSkin() supplies the class whose fully qualified name is stored.
			String skinName = skinName(SubstanceLookAndFeel.getCurrentSkin().getClass());
			// setProperty replaces any earlier value under this key, so repeated saves keep a
			// single skin entry.
			putProperty(properties, z$q.骴(""), skinName);
			// try-with-resources closes the file stream whether or not store succeeds.
			try (OutputStream out = new FileOutputStream(filePath)) {
				storeProperties(properties, out, filePath);
			}
			return;
		} catch (Throwable e) {
		}
	}
	
	private static Object bootstrapVirtual(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) bootstrapCache = new Object[Bootstrap.METHODS_COUNT];
		if (bootstrapCache[Bootstrap.VIRTUAL] == null) bootstrapCache[Bootstrap.VIRTUAL] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(aA$bs.ꯑ("")), aA$bs.ꯑ(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[Bootstrap.VIRTUAL];
	}

	private static Object bootstrapVirtualTwo(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) bootstrapCache = new Object[Bootstrap.METHODS_COUNT];
		if (bootstrapCache[Bootstrap.VIRTUAL_TWO] == null) bootstrapCache[Bootstrap.VIRTUAL_TWO] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(l$q.剩("")), l$q.剩(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[Bootstrap.VIRTUAL_TWO];
	}

	private static Object bootstrapVirtualThree(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) bootstrapCache = new Object[Bootstrap.METHODS_COUNT];
		if (bootstrapCache[Bootstrap.VIRTUAL_THREE] == null) bootstrapCache[Bootstrap.VIRTUAL_THREE] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AppInto$b.狅("")), AppInto$b.狅(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[Bootstrap.VIRTUAL_THREE];
	}

	private static String skinName(Class skinClass) {
		// Cells 0 and 1 belong to this helper. Cells 2 and 3 belong to putProperty, and cells 4
		// and 5 to storeProperties.
		Linkage linked = Linkage.cells.get(Bootstrap.SITE);
		if (linked == null) {
			try {
				linked = Linkage.keep(Bootstrap.SITE, Linkage.site(skinNameHandle(), MethodHandles.lookup(), "", skinNameType()), null);
			} catch (LinkageError error) {
				// A linkage failure is stored in cell 0. It does not stop the getName call below,
				// because that call does not go through the stored site.
				linked = Linkage.keep(Bootstrap.SITE, null, error);
			}
		}
		try {
			return skinClass.getName();
		} catch (Throwable thrown) {
			// pass rethrows whatever getName throws without wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle skinNameHandle() {
		Linkage linked = Linkage.cells.get(Bootstrap.HANDLE);
		if (linked == null) {
			try {
				linked = Linkage.keep(Bootstrap.HANDLE, MethodHandles.lookup().findStatic(SkinSaver.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(Bootstrap.HANDLE, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(Bootstrap.HANDLE, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType skinNameType() {
		Class<?>[] parameters = {Class.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static Object putProperty(Properties props, String key, String value) {
		// Cell 2 holds this helper's call site or its linkage error. Cell 3, filled by
		// putPropertyHandle, holds the bootstrap handle.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(putPropertyHandle(), MethodHandles.lookup(), "", putPropertyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// Returns the value previously stored under key, or null if there was none.
			return props.setProperty(key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle putPropertyHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(SkinSaver.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType putPropertyType() {
		Class<?>[] parameters = {Properties.class, String.class, String.class};
		// The expected site type is (Properties, String, String)Object, matching what setProperty
		// returns.
		return MethodType.methodType(Object.class, parameters);
	}

	private static void storeProperties(Properties props, OutputStream stream, String path) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(storePropertiesHandle(), MethodHandles.lookup(), "", storePropertiesType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			// store writes a '#' comment line holding path, then a date comment, then every entry
			// in the properties escaped format. Because it throws IOException, pass is needed to
			// rethrow the exception unchanged.
			props.store(stream, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle storePropertiesHandle() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(SkinSaver.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType storePropertiesType() {
		Class<?>[] parameters = {Properties.class, OutputStream.class, String.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static volatile Object[] bootstrapCache;

	private static final class Bootstrap {
		static final int METHODS_COUNT = 3;
		static final int VIRTUAL = 1;
		static final int VIRTUAL_TWO = 2;
		static final int VIRTUAL_THREE = 0;
		/**
		 * Six cells give one site slot and one handle slot to each of the three helpers.
		 */
		static final int SITES_COUNT = 6;
		static final int SITE = 0;
		static final int HANDLE = 1;
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(Bootstrap.SITES_COUNT);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// The first Linkage stored wins. Later attempts on the same cell return that winner,
			// so racing threads agree on one outcome.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) throw new ClassCastException();
				// The linked target must have exactly the type requested in arguments[2]. For
				// putProperty that is (Properties, String, String)Object.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				// Wrapping non-Error throwables in BootstrapMethodError keeps every link failure a
				// LinkageError, which is what the helpers catch and store.
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as is. Otherwise the most specific error wins:
			// IllegalAccessException becomes IllegalAccessError, and an unmatched type becomes
			// IncompatibleClassChangeError.
			if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Throws any Throwable as an unchecked one through the generic cast. The method never
		 * returns.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}

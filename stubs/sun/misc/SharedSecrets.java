// Stand-in for JDK 8's internal sun.misc.SharedSecrets, which JDK 17 does not offer to class-path code.
// It has only the members that bm.mg.aA$bs calls: getJavaLangAccess().getConstantPool(Class).getSize(),
// the number of constant pool entries, read here from the class file itself.
package sun.misc;

import java.io.DataInputStream;
import java.io.IOException;

public final class SharedSecrets {

    public static JavaLangAccess getJavaLangAccess() {
        return new JavaLangAccess();
    }

    public static final class JavaLangAccess {
        public ConstantPool getConstantPool(Class<?> type) {
            return new ConstantPool(type);
        }
    }

    public static final class ConstantPool {
        private final Class<?> type;

        ConstantPool(Class<?> type) {
            this.type = type;
        }

        // constant_pool_count follows the magic number and the minor and major versions
        public int getSize() {
            // This stub reads the class file as a resource, so a class with no .class resource
            // fails with an exception here, unlike the JDK, which reads the loaded class's pool.
            try (DataInputStream in = new DataInputStream(
                    type.getResourceAsStream("/" + type.getName().replace('.', '/') + ".class"))) {
                in.skipBytes(8);
                return in.readUnsignedShort();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}

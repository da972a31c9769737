/*
 * A class compiled from Kotlin, with the header read from its metadata.
 */
package unnamed;

public final class KotlinClassInfo {
    public final Class<?> klass;
    public final ClassHeaderReader header;

    public KotlinClassInfo(Class<?> klass, ClassHeaderReader header) {
        this.klass = klass;
        this.header = header;
    }
}

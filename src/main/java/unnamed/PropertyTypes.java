/*
 * The property types that descriptors share.
 */
package unnamed;

public final class PropertyTypes {
    public static final PropertyType BOOLEAN = new PropertyType(Boolean.class);

    private PropertyTypes() {
    }
}

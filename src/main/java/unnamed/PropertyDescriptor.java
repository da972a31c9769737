/*
 * Static description of one record property: name, visibility, annotations, type, and the id
 * under which its accessor reads and writes it.
 */
package unnamed;

public final class PropertyDescriptor {
    public final String name;
    public final MemberVisibility visibility;
    public final AnnotationRef[] annotations;
    public final PropertyType type;
    public final int id;
    public final PropertyAccessor accessor;

    public PropertyDescriptor(String name, MemberVisibility visibility, AnnotationRef[] annotations,
            PropertyType type, int id, PropertyAccessor accessor) {
        this.name = name;
        this.visibility = visibility;
        this.annotations = annotations;
        this.type = type;
        this.id = id;
        this.accessor = accessor;
    }
}

/*
 * Static description of a record class: the class, its annotations, its properties and its
 * remaining (empty) entries.
 */
package unnamed;

public final class ClassDescriptor {
    public final Class<?> type;
    public final AnnotationRef[] annotations;
    public final PropertyDescriptor[] properties;
    public final EmptyEntry[] entries;

    public ClassDescriptor(Class<?> type, AnnotationRef[] annotations, PropertyDescriptor[] properties,
            EmptyEntry[] entries) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.entries = entries;
    }
}

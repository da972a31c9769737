/*
 * Base of a property reference: the owner class and property name, with the reflected property
 * computed on first use and kept.
 */
package unnamed;

public abstract class PropertyReferenceBase {
    public final Class owner;
    public final String name;
    private ReflectedCallable reflected;

    protected PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
    }

    public ReflectedCallable getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }

    public abstract ReflectedCallable computeReflected();
}

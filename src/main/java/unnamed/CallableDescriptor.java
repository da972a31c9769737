/*
 * Describes a declared callable: its return type, its visibility, and whether it is suspend, open
 * or external.
 */
package unnamed;

public interface CallableDescriptor
        extends Declaration, VisibleElement {
    ReturnTypeInfo getReturnType();

    boolean isSuspend();

    boolean isOpen();

    @Override
    DescriptorVisibility getVisibility();

    public boolean isExternal();
}

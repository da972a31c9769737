/*
 * An element that has a visibility.
 */
package unnamed;

public interface VisibleElement {
    DescriptorVisibility getVisibility();
}

/*
 * The visibility of a described declaration.
 */
package unnamed;

public interface DescriptorVisibility {
}

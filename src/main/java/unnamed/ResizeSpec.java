/*
 * The size a requested image is to be resized to.
 */
package unnamed;

public final class ResizeSpec {
}

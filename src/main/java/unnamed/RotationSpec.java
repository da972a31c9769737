/*
 * How a requested image is to be rotated.
 */
package unnamed;

public final class RotationSpec {
}

/*
 * An image request's rotation and resize options.
 */
package unnamed;

public final class ImageRequestSpec {
    public RotationSpec rotationOptions;
    public ResizeSpec resizeOptions;
}

/*
 * A summary of one ARCore camera configuration, with its position in the list it came from.
 */
package unnamed;

public final class CameraConfigInfo {
    public final int index;
    public final int width;
    public final int height;
    public final int textureWidth;
    public final int textureHeight;
    public final boolean is30Fps;
    public final boolean requiresDepth;

    public CameraConfigInfo(int index, int width, int height, int textureWidth, int textureHeight, boolean is30Fps, boolean requiresDepth) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.is30Fps = is30Fps;
        this.requiresDepth = requiresDepth;
    }
}

/*
 * A camera frame ready for the detectors: either a decoded bitmap that is already upright, or a
 * YUV_420_888 image with the clockwise rotation that turns it upright.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;

public final class FrameImage {
    public final Bitmap bitmap;
    public final Image image;
    public final int width;
    public final int height;
    public final int rotation;

    public FrameImage(Bitmap bitmap) {
        this(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), 0);
    }

    public FrameImage(Image image, int width, int height, int rotation) {
        this(null, image, width, height, rotation);
    }

    private FrameImage(Bitmap bitmap, Image image, int width, int height, int rotation) {
        this.bitmap = bitmap;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public static void checkRotation(int rotation) {
        Checks.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
    }

    public static void logProcessing(int format, int source, long startMs, int height, int width, int bytes, int rotation) {
        Log.d("FrameImage", "format " + format + " source " + source + " " + width + "x" + height + " " + bytes
                + " bytes rotation " + rotation + " in " + (SystemClock.elapsedRealtime() - startMs) + " ms");
    }

    // Takes a point of the upright image back to the pixels of the width x height image it was
    // turned clockwise from.
    public static Point2D toRawPixels(Point2D p, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new Point2D(p.y, height - p.x);
            case 180:
                return new Point2D(width - p.x, height - p.y);
            case 270:
                return new Point2D(width - p.y, p.x);
            default:
                return p;
        }
    }
}

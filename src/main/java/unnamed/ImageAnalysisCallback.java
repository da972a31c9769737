/*
 * Finishes one pose analysis of the ARCore renderer: the hand points found in the upright image
 * are turned back into camera image pixels and left for the GL thread to map into the view; the
 * camera image is closed and the renderer may send the next one.
 */
package unnamed;

import android.media.Image;

import java.util.ArrayList;

public final class ImageAnalysisCallback {
    private final FaceMeshRenderer renderer;
    private final Image image;
    private final int width;
    private final int height;
    private final int rotation;

    public ImageAnalysisCallback(FaceMeshRenderer renderer, Image image, int width, int height, int rotation) {
        this.renderer = renderer;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public void onResult(Pose pose) {
        try {
            if (pose != null) {
                ArrayList<Point2D> points = new ArrayList<>();
                for (Object point : FrameConverter.collectHandPoints(pose)) {
                    points.add(FrameImage.toRawPixels((Point2D) point, width, height, rotation));
                }
                synchronized (renderer) {
                    renderer.pendingPoints = points;
                }
            }
        } finally {
            image.close();
            renderer.imageBusy.set(false);
        }
    }
}

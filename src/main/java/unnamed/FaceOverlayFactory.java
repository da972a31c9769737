/*
 * Builds the face reading the ARCore renderer hands to the view.
 */
package unnamed;

public final class FaceOverlayFactory {
    private FaceOverlayFactory() {
    }

    public static FaceOverlay create(Point2D forehead, Point2D chin, Point2D mouthCenter, Point2D mouthLeft, Point2D mouthRight, Point2D nose, float mouthOpen) {
        return new FaceOverlay(forehead, chin, mouthCenter, mouthLeft, mouthRight, nose, mouthOpen);
    }
}

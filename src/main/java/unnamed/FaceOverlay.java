/*
 * One face reading in view coordinates: six points and a 0..1 mouth-open score. The forehead and
 * chin points span the face's height, and the mouth points are its centre and two corners.
 */
package unnamed;

public final class FaceOverlay {
    public final Point2D forehead;
    public final Point2D chin;
    public final Point2D mouthCenter;
    public final Point2D mouthLeft;
    public final Point2D mouthRight;
    public final Point2D nose;
    public final float mouthOpen;

    public FaceOverlay(Point2D forehead, Point2D chin, Point2D mouthCenter, Point2D mouthLeft, Point2D mouthRight, Point2D nose, float mouthOpen) {
        this.forehead = forehead;
        this.chin = chin;
        this.mouthCenter = mouthCenter;
        this.mouthLeft = mouthLeft;
        this.mouthRight = mouthRight;
        this.nose = nose;
        this.mouthOpen = mouthOpen;
    }

    // Moves a smoothed point 55% of the way toward a new reading.
    public static Point2D blend(Point2D previous, Point2D next) {
        return new Point2D(Interpolator.step(next.x, previous.x, 0.55f, previous.x),
                Interpolator.step(next.y, previous.y, 0.55f, previous.y));
    }
}

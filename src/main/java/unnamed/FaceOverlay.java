/*
 * One face reading in view coordinates: six points and a 0..1 mouth-open score (scale). pointA is
 * the mouth centre and pointB and pointC the two mouth corners; the other three are the face's top,
 * bottom and nose points as each backend picks them.
 */
package unnamed;

public final class FaceOverlay {
    public final Point2D leftEye;
    public final Point2D rightEye;
    public final Point2D pointA;
    public final Point2D pointB;
    public final Point2D pointC;
    public final Point2D chin;
    public final float scale;

    public FaceOverlay(Point2D leftEye, Point2D rightEye, Point2D pointA, Point2D pointB, Point2D pointC, Point2D chin, float scale) {
        this.leftEye = leftEye;
        this.rightEye = rightEye;
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
        this.chin = chin;
        this.scale = scale;
    }

    // Moves a smoothed point 55% of the way toward a new reading.
    public static Point2D blend(Point2D previous, Point2D next) {
        return new Point2D(Interpolator.step(next.x, previous.x, 0.55f, previous.x),
                Interpolator.step(next.y, previous.y, 0.55f, previous.y));
    }
}

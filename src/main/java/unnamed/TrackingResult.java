/*
 * The result of comparing two sampled grids: the mean difference and, when cells changed enough,
 * the weighted centre of the change.
 */
package unnamed;

public final class TrackingResult {
    public final float score;
    public final Point2D point;

    public TrackingResult(float score, Point2D point) {
        this.score = score;
        this.point = point;
    }
}

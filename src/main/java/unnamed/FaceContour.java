/*
 * One contour of a detected face: its points in upright image pixels.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class FaceContour {
    public final List<PointF> points;

    public FaceContour(List<PointF> points) {
        this.points = points;
    }
}

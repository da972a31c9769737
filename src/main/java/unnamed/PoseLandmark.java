/*
 * One body landmark of a detected pose: its type, position in upright image pixels and the
 * detector's confidence from 0 to 1.
 */
package unnamed;

import android.graphics.PointF;

public final class PoseLandmark {
    public final int type;
    public final PointF position;
    public final float confidence;

    public PoseLandmark(int type, PointF position, float confidence) {
        this.type = type;
        this.position = position;
        this.confidence = confidence;
    }
}

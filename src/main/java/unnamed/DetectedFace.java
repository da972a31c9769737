/*
 * A face found by the face detector, holding its contours by contour type (1 the face oval, 8 the
 * lips, 9 and 10 the cheeks, 13 the bottom of the nose).
 */
package unnamed;

import java.util.Map;

public final class DetectedFace {
    public final Map<Integer, FaceContour> contours;

    public DetectedFace(Map<Integer, FaceContour> contours) {
        this.contours = contours;
    }

    // The contour of the given type, or null when the detector did not find it.
    public FaceContour getContour(int type) {
        return contours.get(type);
    }
}

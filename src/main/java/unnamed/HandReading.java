/*
 * A hand reading against the face: where the hand is, whether the pose detector put it near the
 * mouth, its offset from the mouth centre in face heights (tiltX to the right, tiltY upward) and
 * the face height (scale) that hand moves are measured in.
 */
package unnamed;

import java.util.List;

public final class HandReading {
    public final Point2D position;
    public final boolean detected;
    public final float tiltX;
    public final float tiltY;
    public final float scale;

    public HandReading(Point2D position, boolean detected, float tiltX, float tiltY, float scale) {
        this.position = position;
        this.detected = detected;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.scale = scale;
    }

    // Null without a face to measure against; a hand from the pose within one face height of the
    // mouth is detected, a point from motion tracking never is.
    public static HandReading of(Point2D hand, FaceOverlay face, boolean fromPose) {
        if (hand == null || face == null) {
            return null;
        }
        float scale = Math.max(1f, face.forehead.minus(face.chin).length());
        Point2D offset = hand.minus(face.mouthCenter);
        return new HandReading(hand, fromPose && offset.length() < scale, offset.x / scale, -offset.y / scale, scale);
    }

    // The reading of the pose's hand point nearest the mouth; null with no point or no face.
    public static HandReading nearest(List<Point2D> points, FaceOverlay face) {
        HandReading best = null;
        for (Point2D point : points) {
            HandReading reading = of(point, face, true);
            if (reading != null && (best == null || reading.position.minus(face.mouthCenter).length() < best.position.minus(face.mouthCenter).length())) {
                best = reading;
            }
        }
        return best;
    }
}

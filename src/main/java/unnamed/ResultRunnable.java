/*
 * Hands one new ARCore frame's readings to the mirror view on the main thread: the face, the mouth
 * motion when analysis ran, and the hand from the pose point nearest the mouth, or from the motion
 * point when no pose result came.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultRunnable implements Runnable {
    private final FaceMeshRenderer renderer;
    private final FaceOverlay face;
    private final Holder motion;
    private final ArrayList<Point2D> handPoints;
    private final Holder motionPoint;

    public ResultRunnable(FaceMeshRenderer renderer, FaceOverlay face, Holder motion, ArrayList<Point2D> handPoints, Holder motionPoint) {
        this.renderer = renderer;
        this.face = face;
        this.motion = motion;
        this.handPoints = handPoints;
        this.motionPoint = motionPoint;
    }

    @Override
    public void run() {
        if (!renderer.running) {
            return;
        }
        renderer.mirrorView.onFace(face);
        if (motion.value instanceof Boolean) {
            renderer.mirrorView.onMotion((Boolean) motion.value);
        }
        if (handPoints != null) {
            renderer.mirrorView.onHand(HandReading.nearest(handPoints, face));
        } else if (motionPoint.value instanceof Point2D) {
            renderer.mirrorView.onHand(HandReading.of((Point2D) motionPoint.value, face, false));
        }
    }
}

/*
 * Stands in for the on-device body pose detection model. Without the model it finds no person, so
 * every pose it returns is empty.
 */
package detector;

import java.util.Collections;

import unnamed.FrameImage;
import unnamed.Pose;

public class PoseDetector {
    public Pose process(FrameImage image) {
        return new Pose(Collections.emptyList());
    }

    public void close() {
    }
}

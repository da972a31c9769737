/*
 * A body pose found by the pose detector: its landmarks by type (15 and 16 the wrists, 19 and 20
 * the index fingers, 21 and 22 the thumbs).
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pose {
    public final Map<Integer, PoseLandmark> landmarks = new HashMap<>();

    public Pose(List<PoseLandmark> landmarks) {
        for (PoseLandmark landmark : landmarks) {
            this.landmarks.put(landmark.type, landmark);
        }
    }

    // The landmark of the given type, or null when the pose lacks it.
    public PoseLandmark getLandmark(int type) {
        return landmarks.get(type);
    }
}

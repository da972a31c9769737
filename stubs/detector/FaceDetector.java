/*
 * Stands in for the on-device face contour detection model. Without the model it finds no face.
 */
package detector;

import java.util.Collections;
import java.util.List;

import unnamed.DetectedFace;
import unnamed.FrameImage;

public class FaceDetector {
    public List<DetectedFace> process(FrameImage image) {
        return Collections.emptyList();
    }

    public void close() {
    }
}

/*
 * Face detection settings as the caller gives them: each mode 2 for the full or accurate option.
 */
package unnamed;

public final class FaceDetectorSettings {
    public int classificationMode;
    public int landmarkMode;
    public int contourMode;
    public int performanceMode;
    public boolean trackingEnabled;
    public float minFaceSize;
}

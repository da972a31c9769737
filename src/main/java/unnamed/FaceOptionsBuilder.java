/*
 * Collects the face detector's options before they are fixed in DetectorOptions.
 */
package unnamed;

public final class FaceOptionsBuilder {
    public ClassificationMode classificationMode;
    public LandmarkMode landmarkMode;
    public ContourMode contourMode;
    public PerformanceMode performanceMode;
    public boolean trackingEnabled;
    public float minFaceSize;
}

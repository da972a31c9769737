/*
 * Collects the face detector's options before they are fixed in DetectorOptions.
 */
package unnamed;

public final class FaceOptionsBuilder {
    public ClassificationMode classificationMode = ClassificationMode.NO_CLASSIFICATIONS;
    public LandmarkMode landmarkMode = LandmarkMode.NO_LANDMARKS;
    public ContourMode contourMode = ContourMode.NO_CONTOURS;
    public PerformanceMode performanceMode = PerformanceMode.FAST;
    public boolean trackingEnabled;
    public float minFaceSize = 0.1f;
}

/*
 * The face detector's options, fixed from a builder.
 */
package unnamed;

/**
 * Immutable copy of a FaceOptionsBuilder's settings; reassigning the builder's fields afterwards
 * leaves options already built unchanged.
 */
public final class DetectorOptions {
    public final ClassificationMode classificationMode;
    public final LandmarkMode landmarkMode;
    public final ContourMode contourMode;
    public final PerformanceMode performanceMode;
    public final boolean trackingEnabled;
    public final float minFaceSize;

    /**
     * A null builder throws; modes never set on it are copied as null.
     */
    public DetectorOptions(FaceOptionsBuilder builder) {
        classificationMode = builder.classificationMode;
        landmarkMode = builder.landmarkMode;
        contourMode = builder.contourMode;
        performanceMode = builder.performanceMode;
        trackingEnabled = builder.trackingEnabled;
        minFaceSize = builder.minFaceSize;
    }
}

/*
 * Stands in for the AR library's session configuration.
 */
package com.google.ar.core;

public final class Config {
    public enum AugmentedFaceMode { DISABLED, MESH3D }

    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }

    public enum LightEstimationMode { DISABLED, AMBIENT_INTENSITY }

    public enum CloudAnchorMode { DISABLED, ENABLED }

    public enum DepthMode { DISABLED, AUTOMATIC }

    public enum InstantPlacementMode { DISABLED, LOCAL_Y_UP }

    public enum PlaneFindingMode { DISABLED, HORIZONTAL }

    AugmentedFaceMode faceMode = AugmentedFaceMode.DISABLED;
    DepthMode depthMode = DepthMode.DISABLED;
    UpdateMode updateMode = UpdateMode.BLOCKING;
    /**
     * These four modes start null here, while the AR library's configuration gives each of them a
     * default mode.
     */
    LightEstimationMode lightMode;
    CloudAnchorMode cloudMode;
    InstantPlacementMode placementMode;
    PlaneFindingMode planeMode;

    public Config(Session session) {
    }

    public Config setAugmentedFaceMode(AugmentedFaceMode mode) {
        faceMode = mode;
        return this;
    }

    public Config setUpdateMode(UpdateMode mode) {
        updateMode = mode;
        return this;
    }

    public Config setLightEstimationMode(LightEstimationMode mode) {
        lightMode = mode;
        return this;
    }

    public Config setCloudAnchorMode(CloudAnchorMode mode) {
        cloudMode = mode;
        return this;
    }

    public Config setDepthMode(DepthMode mode) {
        depthMode = mode;
        return this;
    }

    public Config setInstantPlacementMode(InstantPlacementMode mode) {
        placementMode = mode;
        return this;
    }

    public Config setPlaneFindingMode(PlaneFindingMode mode) {
        planeMode = mode;
        return this;
    }
}

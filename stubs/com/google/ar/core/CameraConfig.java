/*
 * Stands in for the AR library's camera configuration: one camera's facing, sizes, frame rates and depth
 * sensor use.
 */
package com.google.ar.core;

import android.util.Range;
import android.util.Size;

public final class CameraConfig {
    public enum FacingDirection { BACK, FRONT }

    public enum TargetFps { TARGET_FPS_30, TARGET_FPS_60 }

    public enum DepthSensorUsage { REQUIRE_AND_USE, DO_NOT_USE }

    final String cameraId;
    /**
     * The facing is stored here, but this stub has no getter for it, unlike ARCore, whose
     * CameraConfig returns it from getFacingDirection().
     */
    final FacingDirection facing;
    final Size imageSize;
    final Size textureSize;
    final Range<Integer> fpsRange;
    final DepthSensorUsage depth;

    CameraConfig(String cameraId, FacingDirection facing, Size imageSize, Size textureSize, Range<Integer> fpsRange, DepthSensorUsage depth) {
        this.cameraId = cameraId;
        this.facing = facing;
        this.imageSize = imageSize;
        this.textureSize = textureSize;
        this.fpsRange = fpsRange;
        this.depth = depth;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Size getImageSize() {
        return imageSize;
    }

    public Size getTextureSize() {
        return textureSize;
    }

    public Range<Integer> getFpsRange() {
        return fpsRange;
    }

    public DepthSensorUsage getDepthSensorUsage() {
        return depth;
    }
}

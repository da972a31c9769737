/*
 * Stands in for the AR library's camera configuration filter; unset criteria let every configuration pass.
 */
package com.google.ar.core;

import java.util.EnumSet;

public final class CameraConfigFilter {
    /**
     * An unset facing lets configurations of either camera pass here, while the AR library's
     * filter defaults to the back camera.
     */
    CameraConfig.FacingDirection facing;
    EnumSet<CameraConfig.TargetFps> fps;
    EnumSet<CameraConfig.DepthSensorUsage> depth;

    public CameraConfigFilter(Session session) {
    }

    public CameraConfigFilter setFacingDirection(CameraConfig.FacingDirection facing) {
        this.facing = facing;
        return this;
    }

    public CameraConfigFilter setTargetFps(EnumSet<CameraConfig.TargetFps> fps) {
        this.fps = fps;
        return this;
    }

    public CameraConfigFilter setDepthSensorUsage(EnumSet<CameraConfig.DepthSensorUsage> depth) {
        this.depth = depth;
        return this;
    }

    boolean accepts(CameraConfig config) {
        int upper = config.fpsRange.getUpper();
        return (facing == null || facing == config.facing)
                && (depth == null || depth.contains(config.depth))
                && (fps == null || fps.contains(CameraConfig.TargetFps.TARGET_FPS_30) && upper == 30
                        || fps.contains(CameraConfig.TargetFps.TARGET_FPS_60) && upper == 60);
    }
}

/*
 * Stands in for the AR library's tracked face: its state, mesh vertices (x, y, z each) and centre pose.
 */
package com.google.ar.core;

import java.nio.FloatBuffer;

public final class AugmentedFace {
    private final TrackingState state;
    private final FloatBuffer vertices;
    private final Pose centerPose;

    AugmentedFace(TrackingState state, FloatBuffer vertices, Pose centerPose) {
        this.state = state;
        this.vertices = vertices;
        this.centerPose = centerPose;
    }

    public TrackingState getTrackingState() {
        return state;
    }

    public FloatBuffer getMeshVertices() {
        return vertices;
    }

    public Pose getCenterPose() {
        return centerPose;
    }
}

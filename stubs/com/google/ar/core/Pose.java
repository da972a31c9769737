/*
 * Stands in for the AR library's pose: a translation and a unit rotation quaternion (x, y, z, w).
 */
package com.google.ar.core;

public final class Pose {
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        this.t = translation.clone();
        this.q = rotation.clone();
    }

    // Rotates the point by the quaternion, then moves it by the translation.
    public float[] transformPoint(float[] p) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float cx = 2 * (y * p[2] - z * p[1]), cy = 2 * (z * p[0] - x * p[2]), cz = 2 * (x * p[1] - y * p[0]);
        return new float[]{p[0] + w * cx + (y * cz - z * cy) + t[0],
                p[1] + w * cy + (z * cx - x * cz) + t[1],
                p[2] + w * cz + (x * cy - y * cx) + t[2]};
    }
}

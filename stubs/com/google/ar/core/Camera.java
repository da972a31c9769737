/*
 * Stands in for the AR library's camera pose for a frame: a camera at the origin looking down -z with a
 * 60-degree vertical field of view.
 */
package com.google.ar.core;

import android.opengl.Matrix;

public final class Camera {
    private final float aspect;

    Camera(float aspect) {
        this.aspect = aspect;
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.perspectiveM(dest, offset, 60f, aspect, near, far);
    }

    public void getViewMatrix(float[] dest, int offset) {
        Matrix.setIdentityM(dest, offset);
    }
}

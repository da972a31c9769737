/*
 * Stands in for the AR library's session on a device with one front camera that tracks no faces: it
 * offers the camera's configuration, keeps the settings it is given and hands out frames while
 * resumed.
 */
package com.google.ar.core;

import android.content.Context;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Session {
    public enum Feature { FRONT_CAMERA }

    private final List<CameraConfig> cameras = new ArrayList<>();
    private CameraConfig cameraConfig;
    private Config config;
    private boolean resumed;
    private boolean closed;
    private boolean geometryChanged;
    int textureName = -1;
    int displayWidth;
    int displayHeight;

    public Session(Context context, Set<Feature> features) {
        // Without FRONT_CAMERA no camera is offered here, while the AR library's session then
        // offers the back cameras.
        if (features.contains(Feature.FRONT_CAMERA)) {
            cameras.add(new CameraConfig("1", CameraConfig.FacingDirection.FRONT, new Size(640, 480), new Size(1920, 1080),
                    new Range<>(30, 30), CameraConfig.DepthSensorUsage.DO_NOT_USE));
        }
    }

    public List<CameraConfig> getSupportedCameraConfigs(CameraConfigFilter filter) {
        List<CameraConfig> matching = new ArrayList<>();
        for (CameraConfig camera : cameras) {
            if (filter.accepts(camera)) {
                matching.add(camera);
            }
        }
        return matching;
    }

    public void setCameraConfig(CameraConfig config) {
        if (!cameras.contains(config)) {
            throw new IllegalArgumentException("camera config not supported");
        }
        cameraConfig = config;
    }

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    // Face meshes need the front camera; this device has no depth sensor.
    public boolean isSupported(Config config) {
        return (config.faceMode != Config.AugmentedFaceMode.MESH3D || cameraConfig != null)
                && config.depthMode == Config.DepthMode.DISABLED;
    }

    public void configure(Config config) {
        if (!isSupported(config)) {
            throw new IllegalArgumentException("configuration not supported");
        }
        this.config = config;
    }

    public void resume() {
        // Resuming needs setCameraConfig to have been called first here, while the AR library's
        // session falls back on a default camera configuration.
        if (closed || cameraConfig == null) {
            throw new IllegalStateException("session closed or without camera");
        }
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        resumed = false;
        closed = true;
    }

    public void setCameraTextureName(int name) {
        textureName = name;
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        // A change of rotation alone sets no flag here, unlike the AR library.
        geometryChanged = width != displayWidth || height != displayHeight;
        displayWidth = width;
        displayHeight = height;
    }

    public Frame update() {
        if (!resumed) {
            throw new IllegalStateException("session paused");
        }
        Frame frame = new Frame(this, cameraConfig.getImageSize(), textureName < 0 ? 0L : System.nanoTime(), geometryChanged);
        geometryChanged = false;
        return frame;
    }

    // The stand-in's camera sees no face, so there is nothing to track.
    public <T> Collection<T> getAllTrackables(Class<T> type) {
        return Collections.emptyList();
    }
}

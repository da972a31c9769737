/*
 * Stands in for one AR frame: its timestamp, camera and the mapping between the 2D coordinate
 * spaces, each stretched over the whole image (no crop or rotation).
 */
package com.google.ar.core;

import android.media.Image;
import android.util.Size;

import java.nio.FloatBuffer;

public final class Frame {
    private final Session session;
    private final Size imageSize;
    private final long timestamp;
    private final boolean geometryChanged;

    Frame(Session session, Size imageSize, long timestamp, boolean geometryChanged) {
        this.session = session;
        this.imageSize = imageSize;
        this.timestamp = timestamp;
        this.geometryChanged = geometryChanged;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasDisplayGeometryChanged() {
        return geometryChanged;
    }

    public Camera getCamera() {
        return new Camera(session.displayHeight == 0 ? 1f : (float) session.displayWidth / session.displayHeight);
    }

    // The stand-in's camera delivers no CPU images.
    public Image acquireCameraImage() {
        throw new IllegalStateException("no camera image available");
    }

    public void transformCoordinates2d(Coordinates2d from, float[] in, Coordinates2d to, float[] out) {
        for (int i = 0; i + 1 < in.length; i += 2) {
            float[] unit = toUnit(from, in[i], in[i + 1]);
            float[] point = fromUnit(to, unit[0], unit[1]);
            out[i] = point[0];
            out[i + 1] = point[1];
        }
    }

    public void transformCoordinates2d(Coordinates2d from, FloatBuffer in, Coordinates2d to, FloatBuffer out) {
        float[] src = new float[in.remaining()];
        in.get(src);
        float[] dst = new float[src.length];
        transformCoordinates2d(from, src, to, dst);
        out.put(dst);
    }

    // Each space to 0..1 with y growing downward.
    private float[] toUnit(Coordinates2d space, float x, float y) {
        switch (space) {
            // VIEW is scaled straight from the display size, and the rotation passed to
            // setDisplayGeometry is ignored, while the AR library's frame rotates view points by
            // it.
            case VIEW:
                return new float[]{x / Math.max(1, session.displayWidth), y / Math.max(1, session.displayHeight)};
            case IMAGE_PIXELS:
                return new float[]{x / imageSize.getWidth(), y / imageSize.getHeight()};
            case OPENGL_NORMALIZED_DEVICE_COORDINATES:
                return new float[]{(x + 1f) / 2f, (1f - y) / 2f};
            default:
                return new float[]{x, y};
        }
    }

    private float[] fromUnit(Coordinates2d space, float x, float y) {
        switch (space) {
            case VIEW:
                return new float[]{x * session.displayWidth, y * session.displayHeight};
            case IMAGE_PIXELS:
                return new float[]{x * imageSize.getWidth(), y * imageSize.getHeight()};
            case OPENGL_NORMALIZED_DEVICE_COORDINATES:
                return new float[]{x * 2f - 1f, 1f - y * 2f};
            default:
                return new float[]{x, y};
        }
    }
}

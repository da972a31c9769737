/*
 * A camera backend of the mirror view: it shows the camera in its view, reports readings to the
 * view while started, and hands out its latest frame.
 */
package unnamed;

import android.view.View;

public interface MirrorBackend {
    void start();

    void stop();

    void release();

    View getView();

    void captureFrame(ScreenshotCallback callback);
}

/*
 * Receives a captured camera frame, or null when none could be taken.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ScreenshotCallback {
    void invoke(Bitmap bitmap);
}

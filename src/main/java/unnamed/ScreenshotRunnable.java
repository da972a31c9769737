/*
 * Hands a captured frame to its callback on the thread that runs it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ScreenshotRunnable implements Runnable {
    private final ScreenshotCallback callback;
    private final Bitmap bitmap;

    // The middle argument names the posting site and changes nothing.
    public ScreenshotRunnable(ScreenshotCallback callback, int site, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.invoke(bitmap);
    }
}

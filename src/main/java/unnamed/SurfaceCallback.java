/*
 * Watches the ARCore view's drawing surface; the GL view itself reacts to its changes.
 */
package unnamed;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

/*
 * Leaves fullscreen: run() finishes the fullscreen player activity of its host.
 */
package unnamed;

import expo.modules.video.FullscreenPlayerActivity;

public final class FullscreenPlayerCallback implements Runnable {
    public final FullscreenPlayerHost parent;
    public final FullscreenPlayerActivity activity;

    public FullscreenPlayerCallback(FullscreenPlayerHost parent, FullscreenPlayerActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}

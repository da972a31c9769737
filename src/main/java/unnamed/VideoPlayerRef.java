/*
 * A weak reference to a video player, dropped by finish().
 */
package unnamed;

import expo.modules.video.player.VideoPlayer;

import java.lang.ref.WeakReference;

public final class VideoPlayerRef {
    public final WeakReference<VideoPlayer> playerReference;

    public VideoPlayerRef(VideoPlayer player) {
        this.playerReference = new WeakReference<>(player);
    }

    public void finish() {
        playerReference.clear();
    }
}

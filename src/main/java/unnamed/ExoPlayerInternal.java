/*
 * The media player as the audio module drives it: whether it is active.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public class ExoPlayerInternal implements ExoPlayer {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}

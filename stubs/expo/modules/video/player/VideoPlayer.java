/*
 * Stand-in for the video module's player: its app context (W()) and whether it was released.
 */
package expo.modules.video.player;

import unnamed.ExpoAppContext;

public class VideoPlayer {
    public ExpoAppContext appContext;
    public boolean released;

    public VideoPlayer(ExpoAppContext appContext) {
        this.appContext = appContext;
    }

    public ExpoAppContext W() {
        return appContext;
    }

    public void release() {
        released = true;
    }
}

/*
 * Stand-in for the audio module's player: its media player (X) and the callback that
 * activates it instead (i0, null for none).
 */
package expo.modules.audio;

import unnamed.NoArgFunction;

public class AudioPlayer {
    public static final String w0 = "AudioPlayer";
    public Object X;
    public NoArgFunction i0;
}

/*
 * Stand-in for the audio module's player: its media player (X) and the callback that
 * activates it instead (i0, null for none).
 */
package expo.modules.audio;

import unnamed.NoArgFunction;

public class AudioPlayer {
    public Object X;
    public NoArgFunction i0;
}

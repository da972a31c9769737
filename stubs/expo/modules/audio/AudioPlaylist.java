/*
 * Stand-in for the audio module's playlist: its media player (X) and the callback that
 * activates it instead (i0, null for none).
 */
package expo.modules.audio;

import unnamed.NoArgFunction;

public class AudioPlaylist {
    public Object X;
    public NoArgFunction i0;
}

/*
 * Stand-in for the media library's player type.
 */
package androidx.media3.exoplayer;

public interface ExoPlayer {
}

/*
 * The video view that opened a fullscreen player activity.
 */
package unnamed;

public final class FullscreenPlayerHost {
    public final Object activity;

    public FullscreenPlayerHost(Object activity) {
        this.activity = activity;
    }
}

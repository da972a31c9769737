/*
 * Holds the splash until the React host reports that the app's content appeared.
 */
package unnamed;

import com.facebook.react.bridge.ReactMarker;

public final class SplashBarrier {
    public static volatile boolean contentAppeared;

    public static final ReactMarker.MarkerListener listener = name -> {
        if ("CONTENT_APPEARED".equals(name)) {
            contentAppeared = true;
        }
    };

    private SplashBarrier() {
    }
}

/*
 * The app's React host, once built.
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

public final class ReactHostCache {
    public static ReactHostImpl instance;

    private ReactHostCache() {
    }
}

/*
 * The preferences where a notification's bundle waits, with its expire time, to be read once.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BundleCache {
    public final SharedPreferences preferences;

    public BundleCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

/*
 * Loads the app's own native library once the native loader is set up.
 */
package unnamed;

import com.facebook.soloader.SoLoader;

public final class NativeSetup {
    private NativeSetup() {
    }

    public static void load() {
        SoLoader.loadLibrary("zoubky");
    }
}

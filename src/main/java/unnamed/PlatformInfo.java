/*
 * The Android platform the app runs on: version is the device's API level.
 */
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}

/*
 * Writes the mirror's diagnostic messages to the Android log.
 */
package unnamed;

import android.util.Log;

public final class MirrorLog {
    private MirrorLog() {
    }

    public static void log(String message) {
        Log.w("Zoubky", message);
    }
}

/*
 * Writes the mirror's diagnostic messages to the Android log.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        Log.w("Zoubky", message);
    }
}

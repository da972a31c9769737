/*
 * Writes warnings with their cause to the Android log.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}

/*
 * The billing module's log: writes to the Android log while enabled.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenIapLog {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    private OpenIapLog() {
    }

    public static void log(LogLevel level, String message, Throwable error, String tag) {
        if (enabled.get()) {
            Log.println(level.priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }
    }
}

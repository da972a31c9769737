/*
 * Levels of the billing module's log, each with its Android log priority.
 */
package unnamed;

import android.util.Log;

public enum LogLevel {
    Error(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}

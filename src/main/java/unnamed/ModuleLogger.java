/*
 * Logs an optional module's events under its source name, with the detector options each was
 * built with and when each type was last logged.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public final class ModuleLogger {
    public final String sourceName;
    public final OptionalValue versionOverride;
    public final HashMap<EventType, Long> lastLogTimes = new HashMap<>();

    public ModuleLogger(String sourceName, OptionalValue versionOverride) {
        this.sourceName = sourceName;
        this.versionOverride = versionOverride;
    }

    public void log(EventType type, EventRecord record, String version) {
        DetectorOptions options = record.builder.faceEvent.envelope.options;
        Log.i(sourceName, type + " (version " + version + ", create " + record.isCreate + ", classification "
                + options.classificationMode + ", landmarks " + options.landmarkMode + ", contours "
                + options.contourMode + ", performance " + options.performanceMode + ", tracking "
                + options.trackingEnabled + ", minimum face size " + options.minFaceSize + ")");
    }
}

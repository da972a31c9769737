/*
 * Trace section names, cut to the 127 characters that the platform's tracing allows.
 */
package unnamed;

public final class TraceNames {
    private TraceNames() {
    }

    public static String section(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}

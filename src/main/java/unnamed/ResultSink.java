/*
 * Where a suspended billing call's outcome lands: completed once, later outcomes dropped.
 */
package unnamed;

public final class ResultSink {
    public boolean completed;
    public Object result;

    public static void complete(ResultSink sink, Object result) {
        synchronized (sink) {
            if (!sink.completed) {
                sink.completed = true;
                sink.result = result;
            }
        }
    }
}

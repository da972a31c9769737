/*
 * The outcome of a request that finishes later: settled once, with a value or an error message.
 */
package unnamed;

public final class PendingResult {
    public boolean settled;
    public Object value;
    public String error;

    public synchronized void resolve(Object value) {
        if (!settled) {
            settled = true;
            this.value = value;
        }
    }

    public synchronized void reject(String error) {
        if (!settled) {
            settled = true;
            this.error = error;
        }
    }
}

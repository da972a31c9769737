/*
 * Raises an error for a failure the code can't go on from.
 */
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void raise(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}

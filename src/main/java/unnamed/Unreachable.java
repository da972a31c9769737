/*
 * Reports states that the code does not expect to reach.
 */
package unnamed;

import android.util.Log;

public final class Unreachable {
    private Unreachable() {
    }

    public static void report(Throwable error) {
        Log.e("Unreachable", "unexpected error", error);
    }

    public static void invoke() {
        throw new IllegalStateException("unreachable branch");
    }

    public static void fail() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }
}

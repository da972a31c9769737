/*
 * Three-way comparison of numbers: negative, zero or positive.
 */
package unnamed;

public final class IntCompare {
    private IntCompare() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}

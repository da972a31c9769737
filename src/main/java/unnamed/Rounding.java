/*
 * Rounds floats to the nearest int, halves up.
 */
package unnamed;

public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}

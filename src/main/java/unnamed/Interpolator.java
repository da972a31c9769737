/*
 * Smoothing step: from a base value, moves by a fraction of the gap between a target and the
 * current value.
 */
package unnamed;

public final class Interpolator {
    private Interpolator() {
    }

    public static float step(float target, float current, float fraction, float base) {
        return base + (target - current) * fraction;
    }
}

/*
 * The native flag overrides of the stable mode; the kind tells which one.
 */
package unnamed;

public final class StableFlagOverrides {
    public final int kind;

    public StableFlagOverrides(int kind) {
        this.kind = kind;
    }
}

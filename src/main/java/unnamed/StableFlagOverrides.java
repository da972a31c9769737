/*
 * The native flag overrides of the stable mode; the kind tells which one.
 */
package unnamed;

public final class FlagOverrideB {
    public final int kind;

    public FlagOverrideB(int kind) {
        this.kind = kind;
    }
}

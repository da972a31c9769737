/*
 * The native flag overrides of a preview mode; the kind tells which one.
 */
package unnamed;

public final class FlagOverrideA {
    public final int kind;

    public FlagOverrideA(int kind) {
        this.kind = kind;
    }
}

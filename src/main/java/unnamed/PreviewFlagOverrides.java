/*
 * The native flag overrides of a preview mode; the kind tells which one.
 */
package unnamed;

public final class PreviewFlagOverrides {
    public final int kind;

    public PreviewFlagOverrides(int kind) {
        this.kind = kind;
    }
}

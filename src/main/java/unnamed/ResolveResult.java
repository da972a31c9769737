/*
 * The value a resolver found.
 */
package unnamed;

public final class ResolveResult {
    public final Object value;

    public ResolveResult(Object value) {
        this.value = value;
    }
}

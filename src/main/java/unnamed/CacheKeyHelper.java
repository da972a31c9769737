/*
 * Makes cache keys of the kind its code names.
 */
package unnamed;

public final class CacheKeyHelper {
    public final int kind;

    public CacheKeyHelper(int kind) {
        this.kind = kind;
    }
}

/*
 * The key maker of an image disk cache.
 */
package unnamed;

public final class CacheKeyHelper {
    // The argument names the kind of key and changes nothing.
    public CacheKeyHelper(int kind) {
    }
}

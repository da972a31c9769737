/*
 * What a resolver is asked for: a key, and the value to fall back on.
 */
package unnamed;

public final class ResolveRequest {
    public final String key;
    public final Object defaultValue;

    public ResolveRequest(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

/*
 * A ChainKey with its tag and the fields it wraps (none for the innermost one).
 */
package unnamed;

import java.util.Map;

public final class TagProperty implements ChainKey {
    public final int tag;
    public final Map<Class<?>, ChainKey> inner;

    public TagProperty(int tag) {
        this(tag, null);
    }

    public TagProperty(int tag, Map<Class<?>, ChainKey> inner) {
        this.tag = tag;
        this.inner = inner;
    }
}

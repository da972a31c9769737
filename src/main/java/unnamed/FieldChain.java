/*
 * Builds chains of tagged fields: each level maps a key type to a ChainKey that wraps the level
 * below.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldChain {
    private FieldChain() {
    }

    public static Map<Class<?>, ChainKey> attach(Class<? extends ChainKey> type, ChainKey key) {
        return Collections.singletonMap(type, type.cast(key));
    }

    public static TagProperty tag(Map<Class<?>, ChainKey> fields, int tag) {
        return new TagProperty(tag, fields);
    }

    public static Map<Class<?>, ChainKey> build(Map<Class<?>, ChainKey> fields) {
        return Map.copyOf(fields);
    }
}

/*
 * Keeps the tagged entry chains that classes register when they load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Collects entry chains in one static list. wrap builds a one-entry map keyed by type and casts
 * the entry to that type, and tag pairs such a map with an int in an EntryStub.
 */
public final class Registry {
    public static final List<Map<Class<?>, Entry>> registered = new ArrayList<>();

    private Registry() {
    }

    public static Map<Class<?>, Entry> wrap(Class<? extends Entry> type, Entry entry) {
        return Collections.singletonMap(type, type.cast(entry));
    }

    public static EntryStub tag(Map<Class<?>, Entry> entries, int tag) {
        return new EntryStub(tag, entries);
    }

    public static void register(Map<Class<?>, Entry> chain) {
        registered.add(chain);
    }
}

/*
 * A map that keeps at most a fixed number of entries, dropping the oldest first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedStore extends LinkedHashMap<Object, Object> {
    private final int capacity;

    public BoundedStore(int capacity) {
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}

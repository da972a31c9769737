/*
 * Adds all items of an iterable to a collection.
 */
package unnamed;

import java.util.Collection;

public final class CollectionAppend {
    private CollectionAppend() {
    }

    @SuppressWarnings("unchecked")
    public static boolean addAll(Collection collection, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            changed |= collection.add(item);
        }
        return changed;
    }
}

/*
 * Small list helpers: fixed lists, a list of one non-null value, a size hint for a new list, and
 * the error for an index that overflowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }

    public static List<Object> listOfNotNull(Object item) {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    // The size of a collection, or 10 for an iterable whose size is not known up front.
    public static int sizeOf(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

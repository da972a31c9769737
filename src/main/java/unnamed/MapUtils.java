/*
 * Builds a map from key-value pairs, keeping their order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map<Object, Object> mapOf(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}

/*
 * List helpers: the first and last element, the first n elements, and the mean of numbers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class MathCollections {
    private MathCollections() {
    }

    public static Object first(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static List<Object> take(Iterable<?> items, int n) {
        List<Object> taken = new ArrayList<>(n);
        for (Object item : items) {
            if (taken.size() >= n) {
                break;
            }
            taken.add(item);
        }
        return taken;
    }

    // The mean of the numbers, or NaN for an empty list.
    public static double average(Iterable<?> numbers) {
        double sum = 0;
        int count = 0;
        for (Object number : numbers) {
            sum += ((Number) number).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}

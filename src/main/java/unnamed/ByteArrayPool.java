/*
 * Keeps byte arrays that were handed back, to give them out again instead of allocating.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public class ByteArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    // An array at least `size` long, from the pool when one fits.
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.push(array);
    }
}

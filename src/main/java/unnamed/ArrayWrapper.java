/*
 * A read-only list view of an array.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Shares the given array instead of copying it, so later writes to the array show through; add and
 * set throw as AbstractList's defaults do.
 */
public final class ArrayWrapper extends AbstractList<Object> {
    private final Object[] array;

    public ArrayWrapper(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}

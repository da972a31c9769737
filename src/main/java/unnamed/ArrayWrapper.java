/*
 * A fixed-size list view of an array: writes go through to the array.
 */
package unnamed;

import java.util.AbstractList;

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
    public Object set(int index, Object element) {
        Object old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public int size() {
        return array.length;
    }
}

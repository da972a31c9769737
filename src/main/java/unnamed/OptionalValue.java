/*
 * A value that may be absent.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Wraps a value that may be null: isPresent tests it against null, and get returns it or throws
 * NoSuchElementException when it is null.
 */
public final class OptionalValue {
    private final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}

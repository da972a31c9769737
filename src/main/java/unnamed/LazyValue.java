/*
 * Holds a value that is made once and shared by those who read it.
 */
package unnamed;

public final class LazyValue {
    public final Object value;

    public LazyValue(Object value) {
        this.value = value;
    }
}

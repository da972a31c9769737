/*
 * A snapshot of a state's value.
 */
package unnamed;

public final class HeldValue {
    public final Object value;

    public HeldValue(Object value) {
        this.value = value;
    }
}

/*
 * A mutable box for one value.
 */
package unnamed;

public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}

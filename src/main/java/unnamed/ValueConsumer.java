/*
 * Takes each value handed to it.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}

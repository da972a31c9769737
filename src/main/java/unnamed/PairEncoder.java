/*
 * Encodes a value into an encoder context.
 */
package unnamed;

public interface PairEncoder {
    void encode(Object first, Object second);
}

/*
 * The context a PairEncoder writes into.
 */
package unnamed;

public interface EncoderContext {
}

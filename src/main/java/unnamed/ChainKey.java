/*
 * The type under which FieldChain keys tagged links.
 */
package unnamed;

public interface ChainKey {
}

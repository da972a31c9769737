/*
 * A slot of a class descriptor that describes nothing.
 */
package unnamed;

public final class EmptyEntry {
}

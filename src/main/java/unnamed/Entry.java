/*
 * The type under which Registry keys tagged entries.
 */
package unnamed;

public interface Entry {
}

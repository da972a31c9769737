/*
 * A declared element.
 */
package unnamed;

public interface Declaration {
}

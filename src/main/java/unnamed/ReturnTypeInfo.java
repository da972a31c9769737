/*
 * The return type of a described callable.
 */
package unnamed;

public interface ReturnTypeInfo {
}

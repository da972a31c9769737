/*
 * A loader that a LoaderFactory makes for a context.
 */
package unnamed;

public interface Loader {
}

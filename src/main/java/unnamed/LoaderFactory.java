/*
 * Makes a Loader, asking the given MultiLoaderFactory for any loader the new one wraps.
 */
package unnamed;

public interface LoaderFactory {
    Loader create(MultiLoaderFactory multiFactory);
}

/*
 * Hears the error that ends a source.
 */
package unnamed;

public interface ErrorObserver {
    void onError(Throwable error);
}

/*
 * Hears each value a source emits.
 */
package unnamed;

public interface ResultObserver {
    void onNext(Object value);
}

/*
 * An event of a view, called like a function with its payload.
 */
package unnamed;

public interface StatsCallback<T> {
    void invoke(T payload);
}

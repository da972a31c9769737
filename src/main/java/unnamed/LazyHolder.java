/*
 * A value made by its function on first use and kept for every later use.
 */
package unnamed;

public final class LazyHolder {
    private NoArgFunction initializer;
    private Object value;

    public LazyHolder(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}

/*
 * Holds a delegated property's value (null until set).
 */
package unnamed;

public final class PropertyDelegate {
    public Object value;
}

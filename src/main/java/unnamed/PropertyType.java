/*
 * The value type of a described property.
 */
package unnamed;

public final class PropertyType {
    public final Class<?> type;

    public PropertyType(Class<?> type) {
        this.type = type;
    }
}

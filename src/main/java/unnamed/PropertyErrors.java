/*
 * Errors raised by property accessors.
 */
package unnamed;

/**
 * Holds throwing helpers for property accessors: unknownProperty always throws
 * IllegalArgumentException naming the property.
 */
public final class PropertyErrors {
    private PropertyErrors() {
    }

    public static void unknownProperty(String property) {
        throw new IllegalArgumentException("Unknown property: " + property);
    }
}

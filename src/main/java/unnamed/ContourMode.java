/*
 * Whether the face detector traces face contours.
 */
package unnamed;

public enum ContourMode {
    NO_CONTOURS,
    ALL_CONTOURS
}

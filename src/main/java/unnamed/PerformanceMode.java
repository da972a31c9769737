/*
 * Whether the face detector favours speed or accuracy.
 */
package unnamed;

public enum PerformanceMode {
    FAST,
    ACCURATE
}

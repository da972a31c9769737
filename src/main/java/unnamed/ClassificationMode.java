/*
 * Whether the face detector classifies faces (smiling, eyes open).
 */
package unnamed;

public enum ClassificationMode {
    NO_CLASSIFICATIONS,
    ALL_CLASSIFICATIONS
}

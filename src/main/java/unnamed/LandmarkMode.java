/*
 * Whether the face detector finds face landmarks.
 */
package unnamed;

public enum LandmarkMode {
    NO_LANDMARKS,
    ALL_LANDMARKS
}

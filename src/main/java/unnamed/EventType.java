/*
 * The kinds of face-detection event the module logs.
 */
package unnamed;

public enum EventType {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE,
    OPTIONAL_MODULE_FACE_DETECTION_INFERENCE
}

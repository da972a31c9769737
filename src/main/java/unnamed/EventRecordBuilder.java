/*
 * Assembles a logged event.
 */
package unnamed;

public final class EventRecordBuilder {
    public FaceDetectionRecord faceEvent;

    // The argument names the kind of event and changes nothing.
    public EventRecordBuilder(int kind) {
    }
}

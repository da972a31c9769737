/*
 * Assembles a logged event of the kind its code names.
 */
package unnamed;

public final class EventRecordBuilder {
    public final int kind;
    public FaceDetectionRecord faceEvent;

    public EventRecordBuilder(int kind) {
        this.kind = kind;
    }
}

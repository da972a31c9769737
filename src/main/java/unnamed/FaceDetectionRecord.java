/*
 * The face-detection part of a logged event.
 */
package unnamed;

public final class FaceDetectionRecord {
    public final OptionsEnvelope envelope;

    public FaceDetectionRecord(OptionsEnvelope envelope) {
        this.envelope = envelope;
    }
}

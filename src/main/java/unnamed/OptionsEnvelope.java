/*
 * Carries a detector's options and the caller's details in a logged event.
 */
package unnamed;

public final class OptionsEnvelope {
    public DetectorOptions options;
    public EventDetails details;

    // The arguments name the kind of envelope and change nothing.
    public OptionsEnvelope(int kind, boolean flag) {
    }
}

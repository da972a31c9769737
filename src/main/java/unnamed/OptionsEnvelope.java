/*
 * Carries a detector's options and the caller's details in a logged event.
 */
package unnamed;

public final class OptionsEnvelope {
    public final int kind;
    public final boolean flag;
    public DetectorOptions options;
    public EventDetails details;

    public OptionsEnvelope(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

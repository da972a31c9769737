/*
 * Runs on each encoded frame that arrives, with its status flags.
 */
package unnamed;

public interface TranscodeJob {
    void run(EncodedFrame frame, int statusFlags);
}

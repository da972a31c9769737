/*
 * Gives back a stream from its start, and frees what it holds once done.
 */
package unnamed;

public interface StreamRewinder {
    Object rewind();

    void cleanup();
}

/*
 * How a transcode went (0 transcoded, 1 left as it was, 2 failed) and the format written.
 */
package unnamed;

public final class TranscodeResult {
    public final int status;
    public final Object outputFormat;

    public TranscodeResult(int status, Object outputFormat) {
        this.status = status;
        this.outputFormat = outputFormat;
    }
}

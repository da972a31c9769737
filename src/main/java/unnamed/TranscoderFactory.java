/*
 * Picks the transcoder for an image format.
 */
package unnamed;

public interface TranscoderFactory {
    ImageTranscoder createImageTranscoder(ImageKind format, boolean resizingEnabled);
}

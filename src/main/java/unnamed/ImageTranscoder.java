/*
 * Re-encodes an image, rotated and resized as asked, into a stream.
 */
package unnamed;

import android.graphics.ColorSpace;

import java.io.IOException;
import java.io.OutputStream;

public interface ImageTranscoder {
    TranscodeResult transcode(EncodedFrame frame, OutputStream out, RotationSpec rotation, ResizeSpec resize, ColorSpace colorSpace) throws IOException;

    String getIdentifier();
}

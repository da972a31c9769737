/*
 * An encoded image held by a buffer reference, with its format.
 */
package unnamed;

import android.graphics.ColorSpace;

import java.io.Closeable;

public final class EncodedFrame implements Closeable {
    public final BufferRef ref;
    public ImageKind imageFormat;
    public ColorSpace colorSpace;

    public EncodedFrame(BufferRef ref) {
        this.ref = ref;
    }

    public void ensureMetadata() {
        if (imageFormat == null) {
            parseMetadata();
        }
    }

    // Reads the format from the data unless one is known.
    public void parseMetadata() {
        if (imageFormat == null || imageFormat == ImageKind.UNKNOWN) {
            imageFormat = ImageKind.detect(ref.get());
        }
    }

    @Override
    public void close() {
        ref.close();
    }
}

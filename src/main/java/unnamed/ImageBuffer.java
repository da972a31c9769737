/*
 * Reads one byte per pixel from an image plane, addressing it by row and pixel stride from an
 * offset: the luma of pixel (x, y) as 0..255.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function2;

public final class ImageBuffer implements Function2<Integer, Integer, Integer> {
    private final ByteBuffer buffer;
    private final int rowStride;
    private final int pixelStride;
    private final int offset;

    public ImageBuffer(ByteBuffer buffer, int rowStride, int pixelStride, int offset) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
        this.offset = offset;
    }

    @Override
    public Integer invoke(Integer x, Integer y) {
        return buffer.get(offset + y * rowStride + x * pixelStride) & 0xFF;
    }
}

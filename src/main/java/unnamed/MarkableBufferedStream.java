/*
 * A buffered stream whose buffer comes from a byte-array pool and goes back to it on release.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class MarkableBufferedStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public MarkableBufferedStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536);
    }

    // Fails once more than the mark limit was read past the mark.
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}

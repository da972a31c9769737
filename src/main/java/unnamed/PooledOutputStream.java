/*
 * An output stream that writes into arrays from a pool and gives back a copy of what it holds.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Arrays;

public final class PooledOutputStream extends OutputStream {
    private final ByteArrayPool pool;
    private byte[] buf;
    private int count;

    public PooledOutputStream(PooledBufferFactory factory, ByteArrayPool pool) {
        this.pool = pool;
        this.buf = pool.get(16384);
    }

    @Override
    public void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int off, int len) {
        if (count + len > buf.length) {
            byte[] bigger = pool.get(Math.max(count + len, buf.length * 2));
            System.arraycopy(buf, 0, bigger, 0, count);
            pool.put(buf);
            buf = bigger;
        }
        System.arraycopy(data, off, buf, count, len);
        count += len;
    }

    public byte[] toBuffer() {
        return Arrays.copyOf(buf, count);
    }

    // Hands the array back to the pool.
    @Override
    public void close() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}

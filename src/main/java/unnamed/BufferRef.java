/*
 * A reference to a byte buffer that stops giving it out once closed.
 */
package unnamed;

import java.io.Closeable;

public final class BufferRef implements Closeable {
    private byte[] buffer;

    private BufferRef(byte[] buffer) {
        this.buffer = buffer;
    }

    public static BufferRef of(byte[] buffer) {
        return new BufferRef(buffer);
    }

    /**
     * Closes a reference that may be null; a close after close only sets the buffer to null again.
     */
    public static void closeSafely(BufferRef ref) {
        if (ref != null) {
            ref.close();
        }
    }

    /**
     * get and close both lock the instance, so a get racing close either returns the array or
     * throws; after close every get throws.
     */
    public synchronized byte[] get() {
        if (buffer == null) {
            throw new IllegalStateException("reference closed");
        }
        return buffer;
    }

    @Override
    public synchronized void close() {
        buffer = null;
    }
}

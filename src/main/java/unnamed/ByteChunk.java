/*
 * A run of bytes read from the wire for a length-delimited field.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;

    ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }
}

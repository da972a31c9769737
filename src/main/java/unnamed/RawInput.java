/*
 * Reads protocol-buffer wire data from a byte array: tags, varints, little-endian fixed values and
 * length-prefixed byte runs. Running out of bytes in the middle of a value throws.
 */
package unnamed;

import java.util.Arrays;

/**
 * Keeps one read position into the array, and every read moves it forward. readRawByte is the only
 * place that checks bounds, so any multi-byte read throws once the array runs out. Tags and
 * lengths are varints decoded by readRawVarint64, and readBytes copies its run out of the array.
 */
public final class RawInput {
    private final byte[] buffer;
    private int pos;

    public RawInput(byte[] buffer) {
        this.buffer = buffer;
    }

    // The next tag, or 0 at the end of the input.
    public int readTag() throws InvalidMessageException {
        // Returning 0 at the end cannot clash with a real tag, because a tag whose field number is
        // 0 is refused below.
        if (pos == buffer.length) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        // Shifting off the three wire-type bits leaves the field number; for example, tag 34 >>> 3
        // gives 4.
        if (tag >>> 3 == 0) {
            throw new InvalidMessageException("Protocol message had a tag with field number 0.");
        }
        return tag;
    }

    public long readRawVarint64() throws InvalidMessageException {
        long result = 0;
        // Each byte gives seven payload bits, lowest group first: bytes 0xAC 0x02 give 44 | 2 << 7
        // = 300, and ten bytes cover all 64 bits.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("Protocol message had a varint longer than 10 bytes.");
    }

    public long readRawLittleEndian64() throws InvalidMessageException {
        long low = readRawLittleEndian32() & 0xffffffffL;
        long high = readRawLittleEndian32() & 0xffffffffL;
        return low | high << 32;
    }

    public int readRawLittleEndian32() throws InvalidMessageException {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            result |= (readRawByte() & 0xff) << shift;
        }
        return result;
    }

    public ByteChunk readBytes() throws InvalidMessageException {
        int length = (int) readRawVarint64();
        // A length cast negative from a large varint, or one past the bytes that remain, counts as
        // truncation.
        if (length < 0 || length > buffer.length - pos) {
            throw truncated();
        }
        pos += length;
        return new ByteChunk(Arrays.copyOfRange(buffer, pos - length, pos));
    }

    private byte readRawByte() throws InvalidMessageException {
        if (pos == buffer.length) {
            throw truncated();
        }
        return buffer[pos++];
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("Protocol message ended in the middle of a field.");
    }
}

/*
 * Reads fields from a RawInput one tag at a time, remembering the last tag so that a field's
 * value can be read by its wire type.
 */
package unnamed;

public final class FieldReader {
    public final RawInput stream;
    public int lastTag;

    public FieldReader(RawInput stream) {
        this.stream = stream;
    }

    // The next tag, or Integer.MAX_VALUE at the end of the input.
    public int readTag() throws InvalidMessageException {
        lastTag = stream.readTag();
        return lastTag == 0 ? Integer.MAX_VALUE : lastTag;
    }

    public void requireWireType(int wireType) throws InvalidMessageException {
        if ((lastTag & 7) != wireType) {
            throw new InvalidMessageException("Protocol message field had the wrong wire type.");
        }
    }

    public ByteChunk readBytes() throws InvalidMessageException {
        requireWireType(2);
        return stream.readBytes();
    }
}

/*
 * The options message that OptionsBuilder builds. Field numbers run in the builder's order, from
 * elements (1, repeated int32) to tracking (14); subMessage (4), contour (10) and landmark (12) are
 * options messages themselves, and the others are int32 or bool. Height is required. Presence sits
 * in `bitField0`, flag at bit 1 through tracking at bit 4096.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses options from wire bytes or takes them from OptionsBuilder, keeping each scalar beside a
 * bit that records that it was set. The parser reads one tag at a time, stores the value and sets
 * the value's bit. Sub-messages go through readMessage, which parses each one on its own and
 * merges a repeat into the earlier copy through a builder. A parsed message ends with a frozen
 * elements list and a closed unknown-field store, and isInitialized walks the set sub-messages
 * recursively.
 */
public final class OptionsMessage extends ProtoMessage {
    public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    public int bitField0;
    public List elements = Collections.EMPTY_LIST;
    public boolean flag;
    public int mode;
    public OptionsMessage subMessage;
    public int width;
    public int height;
    public int pointCount;
    public int minSize;
    public int maxSize;
    public OptionsMessage contour;
    public int landmarkCount;
    public OptionsMessage landmark;
    public int minFaceSize;
    public int tracking;

    private OptionsMessage() {
        // DEFAULT_INSTANCE is still null while the default instance is built, so its empty
        // sub-messages point back at itself.
        subMessage = this;
        contour = this;
        landmark = this;
    }

    // Takes the builder's unknown fields; buildPartial copies the rest.
    OptionsMessage(OptionsBuilder builder) {
        // Sub-message fields stay null here, unlike in the other two constructors.
        unknownFields = builder.unknownFields;
    }

    // Parses the message from wire bytes. The registry is not consulted, as no extensions exist.
    public OptionsMessage(RawInput input, ExtensionLookup extensions) throws InvalidMessageException {
        // Sub-messages start at the shared default, so unset ones read as empty, and their clear
        // bits make isInitialized skip them.
        subMessage = DEFAULT_INSTANCE;
        contour = DEFAULT_INSTANCE;
        landmark = DEFAULT_INSTANCE;
        FieldReader reader = new FieldReader(input);
        // Elements starts as the shared empty list; the first element read replaces it with a
        // private ArrayList, so the shared list is never added to.
        boolean ownsElements = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = reader.readTag();
                switch (tag) {
                    case Integer.MAX_VALUE:
                        done = true;
                        break;
                    // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint,
                    // and 34 is field 4 length-delimited (4 * 8 + 2).
                    case 8:
                        if (!ownsElements) {
                            elements = new ArrayList();
                            ownsElements = true;
                        }
                        // The int cast keeps only the low 32 bits of the varint.
                        elements.add((int) input.readRawVarint64());
                        break;
                    case 16:
                        // Any nonzero varint reads as true.
                        flag = input.readRawVarint64() != 0;
                        bitField0 |= 1;
                        break;
                    case 24:
                        mode = (int) input.readRawVarint64();
                        bitField0 |= 2;
                        break;
                    case 34:
                        // The presence bits of sub-messages (4, 256 and 1024) are set inside
                        // readMessage, not here.
                        subMessage = readMessage(input, extensions, subMessage, 4);
                        break;
                    case 40:
                        width = (int) input.readRawVarint64();
                        bitField0 |= 8;
                        break;
                    case 48:
                        height = (int) input.readRawVarint64();
                        bitField0 |= 16;
                        break;
                    case 56:
                        pointCount = (int) input.readRawVarint64();
                        bitField0 |= 32;
                        break;
                    case 64:
                        minSize = (int) input.readRawVarint64();
                        bitField0 |= 64;
                        break;
                    case 72:
                        maxSize = (int) input.readRawVarint64();
                        bitField0 |= 128;
                        break;
                    case 82:
                        contour = readMessage(input, extensions, contour, 256);
                        break;
                    case 88:
                        landmarkCount = (int) input.readRawVarint64();
                        bitField0 |= 512;
                        break;
                    case 98:
                        landmark = readMessage(input, extensions, landmark, 1024);
                        break;
                    case 104:
                        minFaceSize = (int) input.readRawVarint64();
                        bitField0 |= 2048;
                        break;
                    case 112:
                        tracking = (int) input.readRawVarint64();
                        bitField0 |= 4096;
                        break;
                    default:
                        // An end-group tag stops the message as the end of input does.
                        if (!UnknownFieldParser.parseUnknownField(0, reader, UnknownFieldParser.getMutableUnknownFields(this))) {
                            done = true;
                        }
                }
            }
        } catch (InvalidMessageException e) {
            // The partly filled message goes with the exception, so a caller can see what was read
            // before the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped in the same exception type and carry the partial
            // message too.
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike: the list read so far is frozen, and the
            // unknown-field store stops taking changes.
            if (ownsElements) {
                elements = Collections.unmodifiableList(elements);
            }
            unknownFields.isMutable = false;
        }
    }

    // A sub-message read again is merged into the one read before.
    private OptionsMessage readMessage(RawInput input, ExtensionLookup extensions, OptionsMessage current, int bit) throws InvalidMessageException {
        // The length-prefixed bytes are copied out and parsed as a whole new message with their
        // own RawInput.
        OptionsMessage read = new OptionsMessage(new RawInput(input.readBytes().bytes), extensions);
        // If contour arrives twice, the first read finds bit 256 clear and is kept as read; the
        // second finds it set and is merged into the first through a builder.
        boolean wasSet = (bitField0 & bit) == bit;
        bitField0 |= bit;
        return wasSet ? newBuilder(current).mergeFrom(read).buildPartial() : read;
    }

    public static OptionsBuilder newBuilder(OptionsMessage prototype) {
        // Starts an empty builder and merges the prototype's fields into it.
        return OptionsBuilder.create().mergeFrom(prototype);
    }

    public boolean hasHeight() {
        // The parser sets bit 16 when it reads tag 48, which is field 6.
        return (bitField0 & 16) == 16;
    }

    // Height must be set, here and in every sub-message that is set.
    @Override
    public boolean isInitialized() {
        // Unset sub-messages are skipped even though they point at a default without height, so a
        // message with only height set passes; the self-referencing default instance has no bits
        // set, so this never loops.
        return hasHeight()
                && ((bitField0 & 4) == 0 || subMessage.isInitialized())
                && ((bitField0 & 256) == 0 || contour.isInitialized())
                && ((bitField0 & 1024) == 0 || landmark.isInitialized());
    }
}

/*
 * Builds OptionsMessage values as a protobuf-lite style builder: fields are copied in by
 * `mergeFrom` or a reader, and `buildPartial` copies them into a new message. Field presence is
 * tracked in `bitField0`, and the builder's bits sit one position above the message's.
 * `buildPartial` freezes the elements list, so a later merge copies the list before adding to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsBuilder extends LiteMessageBuilder {
    /**
     * Bit 1 means `elements` is this builder's own mutable copy. Bits 2 through 8192 mark `flag`
     * through `tracking` as set, and in the message the same fields use bits 1 through 4096.
     */
    public int bitField0;
    public List elements;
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

    public static OptionsBuilder create() {
        OptionsBuilder builder = new OptionsBuilder();
        // Starts with an immutable empty list and default sub-messages, so nothing is marked set.
        builder.elements = Collections.EMPTY_LIST;
        OptionsMessage defaultInstance = OptionsMessage.DEFAULT_INSTANCE;
        builder.subMessage = defaultInstance;
        builder.contour = defaultInstance;
        builder.landmark = defaultInstance;
        return builder;
    }

    @Override
    public final LiteMessage buildMessage() {
        OptionsMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // Thrown when `isInitialized` reports the built message incomplete.
        throw new MissingFieldsException();
    }

    @Override
    public final BaseMessageBuilder mergeFromReader(RawInput reader, ExtensionLookup extensions) throws InvalidMessageException {
        OptionsMessage partial = null;
        OptionsMessage parsed;
        try {
            try {
                parsed = new OptionsMessage(reader, extensions);
            } catch (InvalidMessageException e) {
                // Keeps the partly parsed message so the fields read before the error are merged
                // into this builder before the exception goes on.
                partial = (OptionsMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final BaseMessageBuilder mergeFromMessage(ProtoMessage message) {
        mergeFrom((OptionsMessage) message);
        return this;
    }

    @Override
    public final Object clone() {
        OptionsBuilder copy = create();
        // The clone starts empty and merges a snapshot of this builder's values.
        copy.mergeFrom(buildPartial());
        return copy;
    }

    public final OptionsMessage buildPartial() {
        OptionsMessage result = new OptionsMessage(this);
        int fromBits = this.bitField0;
        int toBits = 1;
        if ((fromBits & 1) == 1) {
            // Freezes the list and clears the ownership bit, because the message now shares it;
            // the next merge copies it before appending.
            this.elements = Collections.unmodifiableList(this.elements);
            this.bitField0 &= -2;
        }
        result.elements = this.elements;
        if ((fromBits & 2) != 2) {
            // Each builder bit moves down one place; for example, fromBits 2|8 = 10 gives toBits
            // 1|4 = 5.
            toBits = 0;
        }
        result.flag = this.flag;
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }
        result.mode = this.mode;
        if ((fromBits & 8) == 8) {
            toBits |= 4;
        }
        result.subMessage = this.subMessage;
        if ((fromBits & 16) == 16) {
            toBits |= 8;
        }
        result.width = this.width;
        if ((fromBits & 32) == 32) {
            toBits |= 16;
        }
        result.height = this.height;
        if ((fromBits & 64) == 64) {
            toBits |= 32;
        }
        result.pointCount = this.pointCount;
        if ((fromBits & 128) == 128) {
            toBits |= 64;
        }
        result.minSize = this.minSize;
        if ((fromBits & 256) == 256) {
            toBits |= 128;
        }
        result.maxSize = this.maxSize;
        if ((fromBits & 512) == 512) {
            toBits |= 256;
        }
        result.contour = this.contour;
        if ((fromBits & 1024) == 1024) {
            toBits |= 512;
        }
        result.landmarkCount = this.landmarkCount;
        if ((fromBits & 2048) == 2048) {
            toBits |= 1024;
        }
        result.landmark = this.landmark;
        if ((fromBits & 4096) == 4096) {
            toBits |= 2048;
        }
        result.minFaceSize = this.minFaceSize;
        if ((fromBits & 8192) == 8192) {
            toBits |= 4096;
        }
        result.tracking = this.tracking;
        result.bitField0 = toBits;
        return result;
    }

    public final OptionsBuilder mergeFrom(OptionsMessage message) {
        // Merging the default instance changes nothing. Set scalars overwrite, and set
        // sub-messages are merged field by field unless this side is unset or default.
        if (message == OptionsMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if (!message.elements.isEmpty()) {
            // An empty list adopts the other list by reference without owning it; a non-empty one
            // is copied once and then appended to.
            if (this.elements.isEmpty()) {
                this.elements = message.elements;
                this.bitField0 &= -2;
            } else {
                if ((this.bitField0 & 1) != 1) {
                    this.elements = new ArrayList(this.elements);
                    this.bitField0 |= 1;
                }
                this.elements.addAll(message.elements);
            }
        }
        int bits = message.bitField0;
        if ((bits & 1) == 1) {
            boolean value = message.flag;
            this.bitField0 |= 2;
            this.flag = value;
        }
        if ((bits & 2) == 2) {
            int value = message.mode;
            this.bitField0 |= 4;
            this.mode = value;
        }
        if ((bits & 4) == 4) {
            OptionsMessage value = message.subMessage;
            // A sub-message that is unset or default is replaced outright instead of merged.
            if ((this.bitField0 & 8) != 8 || this.subMessage == OptionsMessage.DEFAULT_INSTANCE) {
                this.subMessage = value;
            } else {
                OptionsBuilder merged = OptionsMessage.newBuilder(this.subMessage);
                merged.mergeFrom(value);
                this.subMessage = merged.buildPartial();
            }
            this.bitField0 |= 8;
        }
        if ((message.bitField0 & 8) == 8) {
            int value = message.width;
            this.bitField0 |= 16;
            this.width = value;
        }
        if (message.hasHeight()) {
            int value = message.height;
            this.bitField0 |= 32;
            this.height = value;
        }
        if ((message.bitField0 & 32) == 32) {
            int value = message.pointCount;
            this.bitField0 |= 64;
            this.pointCount = value;
        }
        if ((message.bitField0 & 64) == 64) {
            int value = message.minSize;
            this.bitField0 |= 128;
            this.minSize = value;
        }
        if ((message.bitField0 & 128) == 128) {
            int value = message.maxSize;
            this.bitField0 |= 256;
            this.maxSize = value;
        }
        if ((message.bitField0 & 256) == 256) {
            OptionsMessage value = message.contour;
            if ((this.bitField0 & 512) != 512 || this.contour == OptionsMessage.DEFAULT_INSTANCE) {
                this.contour = value;
            } else {
                OptionsBuilder merged = OptionsMessage.newBuilder(this.contour);
                merged.mergeFrom(value);
                this.contour = merged.buildPartial();
            }
            this.bitField0 |= 512;
        }
        if ((message.bitField0 & 512) == 512) {
            int value = message.landmarkCount;
            this.bitField0 |= 1024;
            this.landmarkCount = value;
        }
        if ((message.bitField0 & 1024) == 1024) {
            OptionsMessage value = message.landmark;
            if ((this.bitField0 & 2048) != 2048 || this.landmark == OptionsMessage.DEFAULT_INSTANCE) {
                this.landmark = value;
            } else {
                OptionsBuilder merged = OptionsMessage.newBuilder(this.landmark);
                merged.mergeFrom(value);
                this.landmark = merged.buildPartial();
            }
            this.bitField0 |= 2048;
        }
        if ((message.bitField0 & 2048) == 2048) {
            int value = message.minFaceSize;
            this.bitField0 |= 4096;
            this.minFaceSize = value;
        }
        if ((message.bitField0 & 4096) == 4096) {
            int value = message.tracking;
            this.bitField0 |= 8192;
            this.tracking = value;
        }
        mergeBase(message);
        // Unknown fields from both sides are kept: the incoming ones are appended.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
        return this;
    }
}

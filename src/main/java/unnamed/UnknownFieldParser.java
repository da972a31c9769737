/*
 * Protocol-buffer wire-format helpers. One gives a message a writable store for unknown fields,
 * replacing the shared default store the first time it is needed. The other reads one field,
 * described by the reader's last tag, into a store, and recurses into groups until their matching
 * end tag. Stored keys rebuild the tag as field number << 3 | wire type.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldParser {

  public static UnknownFieldStore getMutableUnknownFields(Object obj) {
    ProtoMessage message = (ProtoMessage) obj;
    UnknownFieldStore fields = message.unknownFields;
    // The shared DEFAULT_INSTANCE is never written to; the first caller swaps in a new store with
    // room for 8 entries and attaches it to the message.
    if (fields != UnknownFieldStore.DEFAULT_INSTANCE) {
      return fields;
    }
    UnknownFieldStore created = new UnknownFieldStore(0, new int[8], new Object[8], true);
    message.unknownFields = created;
    return created;
  }

  public static boolean parseUnknownField(int depth, FieldReader input, Object unknownFieldsBuilder) throws IOException {
    int tag = input.lastTag;

    RawInput stream = input.stream;
    // Tag 26 splits into field 3 and wire type 2 (length-delimited).
    int fieldNumber = tag >>> 3;
    int wireType = tag & 7;

    switch (wireType) {
      case 0:
        input.requireWireType(0);
        long varint = stream.readRawVarint64();
        ((UnknownFieldStore) unknownFieldsBuilder).storeField(fieldNumber << 3, Long.valueOf(varint));
        return true;

      case 1:
        input.requireWireType(1);
        long fixed64 = stream.readRawLittleEndian64();
        ((UnknownFieldStore) unknownFieldsBuilder).storeField((fieldNumber << 3) | 1, Long.valueOf(fixed64));
        return true;

      case 2:
        ByteChunk bytes = input.readBytes();
        ((UnknownFieldStore) unknownFieldsBuilder).storeField((fieldNumber << 3) | 2, bytes);
        return true;

      case 3:
        UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
        // Field 5 expects end tag 44. Nesting depth counts every group level, and reaching 100
        // levels throws.
        int endTag = (fieldNumber << 3) | 4;
        int nextDepth = depth + 1;
        if (nextDepth >= 100) {
          throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        // Read nested fields until the end of input or the group's end tag.
        while (input.readTag() != Integer.MAX_VALUE && parseUnknownField(nextDepth, input, group)) {
        }
        // Stopping at any tag other than the matching end-group tag, such as the end tag of a
        // different field number, throws.
        if (endTag != input.lastTag) {
          throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
        // The nested store is frozen before it is added to the parent store.
        if (group.isMutable) {
          group.isMutable = false;
        }
        ((UnknownFieldStore) unknownFieldsBuilder).storeField((fieldNumber << 3) | 3, group);
        return true;

      case 4:
        // An end-group tag returns false, and that is what stops the loop in the group case above.
        return false;

      case 5:
        input.requireWireType(5);
        int fixed32 = stream.readRawLittleEndian32();
        ((UnknownFieldStore) unknownFieldsBuilder).storeField((fieldNumber << 3) | 5, Integer.valueOf(fixed32));
        return true;

      default:
        // Wire types 6 and 7 are not defined and throw.
        throw InvalidMessageException.invalidWireType();
    }
  }
}

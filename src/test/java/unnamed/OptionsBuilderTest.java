/*
 * Exercises OptionsBuilder and OptionsMessage over raw wire bytes. It covers parsing into a
 * builder, building with required-field checks, merging a message into a builder, cloning, and
 * keeping partial input after a read error. The helpers turn int literals into bytes and parse
 * them straight into a message with an empty ExtensionLookup. Tests read fields directly,
 * including the presence bits in bitField0, which sit one place lower in the message than in the
 * builder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class OptionsBuilderTest {
    /**
     * Each int is cast to byte, so values above 127 such as 0xa0 wrap to negative bytes with the
     * same bit pattern.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static OptionsMessage parse(int... values) throws Exception {
        return new OptionsMessage(new RawInput(bytes(values)), new ExtensionLookup());
    }

    @Test
    public void readsWireBytesAndBuildsMessage() throws Exception {
        OptionsBuilder builder = OptionsBuilder.create();
        // elements 5 and 7, flag, height 10, subMessage {height 3}, unknown field 20 = 42
        builder.mergeFromReader(new RawInput(bytes(8, 5, 8, 7, 16, 1, 48, 10, 34, 2, 48, 3, 0xa0, 1, 42)),
                new ExtensionLookup());
        OptionsMessage message = (OptionsMessage) builder.buildMessage();
        assertEquals(Arrays.asList(5, 7), message.elements);
        assertTrue(message.flag);
        assertEquals(10, message.height);
        assertEquals(3, message.subMessage.height);
        // Builder bits 2 (flag), 8 (subMessage) and 32 (height) move down one place.
        assertEquals(1 | 4 | 16, message.bitField0);
        // Only the first count slots of the tags array are in use, so the array is trimmed before
        // comparing.
        assertArrayEquals(new int[] {160}, Arrays.copyOf(message.unknownFields.tags, message.unknownFields.count));
        assertEquals(42L, message.unknownFields.objects[0]);
        // The built message exposes its repeated field as an unmodifiable list.
        assertThrows(UnsupportedOperationException.class, () -> message.elements.add(1));
    }

    @Test
    public void mergeFromOverwritesMergesAndAppends() throws Exception {
        // a: elements [1], width 5, height 1, subMessage {width 2}, unknown field 20 = 1
        OptionsMessage a = parse(8, 1, 40, 5, 48, 1, 34, 2, 40, 2, 0xa0, 1, 1);
        // b: elements [2], width 9, subMessage {height 4}, unknown field 21 = 2
        OptionsMessage b = parse(8, 2, 40, 9, 34, 2, 48, 4, 0xa8, 1, 2);
        OptionsBuilder builder = OptionsMessage.newBuilder(a);
        // newBuilder shares the message's list and sub-message instead of copying them.
        assertSame(a.elements, builder.elements);
        assertSame(a.subMessage, builder.subMessage);

        builder.mergeFrom(b);
        assertEquals(Arrays.asList(1, 2), builder.elements);
        // Merging copied the shared list before appending, so a still holds only its own element.
        assertEquals(Arrays.asList(1), a.elements);
        assertEquals(9, builder.width);
        // b carries no height, so the builder keeps a's value. Scalars present in b overwrite, the
        // sub-message is merged field by field, and unknown fields are appended in order.
        assertEquals(1, builder.height);
        assertEquals(2, builder.subMessage.width);
        assertEquals(4, builder.subMessage.height);
        assertArrayEquals(new int[] {160, 168}, Arrays.copyOf(builder.unknownFields.tags, builder.unknownFields.count));

        OptionsMessage built = builder.buildPartial();
        builder.mergeFrom(b);
        assertEquals(Arrays.asList(1, 2, 2), builder.elements);
        // After buildPartial, the built message keeps its list, and the builder's later appends go
        // to a separate list.
        assertEquals(Arrays.asList(1, 2), built.elements);
    }

    @Test
    public void buildMessageNeedsHeightInMessageAndSetSubMessages() throws Exception {
        assertThrows(MissingFieldsException.class, () -> OptionsBuilder.create().buildMessage());
        // height 1, subMessage {width 2} without a height
        OptionsBuilder builder = OptionsMessage.newBuilder(parse(48, 1, 34, 2, 40, 2));
        // The outer height is set, but the sub-message lacks its own height, so building still
        // fails.
        assertThrows(MissingFieldsException.class, builder::buildMessage);
    }

    @Test
    public void cloneCopiesValues() throws Exception {
        OptionsBuilder builder = OptionsMessage.newBuilder(parse(8, 1, 40, 5, 48, 1));
        OptionsBuilder copy = (OptionsBuilder) builder.clone();
        builder.mergeFrom(parse(8, 2, 40, 9));
        assertEquals(Arrays.asList(1), copy.elements);
        assertEquals(5, copy.width);
        assertEquals(1, copy.height);
        // The clone keeps its own state, so the later merge into builder leaves it untouched. Bits
        // 16 and 32 are width and height.
        assertEquals(16 | 32, copy.bitField0);
    }

    @Test
    public void mergeFromReaderKeepsFieldsReadBeforeAnError() {
        OptionsBuilder builder = OptionsBuilder.create();
        // width 5, then a height whose value is cut off
        assertThrows(InvalidMessageException.class,
                () -> builder.mergeFromReader(new RawInput(bytes(40, 5, 48)), new ExtensionLookup()));
        // Fields decoded before the cut-off value stay on the builder even though the call threw.
        assertEquals(5, builder.width);
        assertEquals(16, builder.bitField0);
    }
}

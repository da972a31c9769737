/*
 * Tests how OptionsMessage and UnknownFieldParser keep fields the message does not know, parsing
 * raw protobuf wire bytes built by parse(). Fields with field number 15 land in an
 * UnknownFieldStore, keyed by the full tag with one value per wire type. The tests also cover the
 * copy-on-write of the shared default store, group nesting, and the errors for a mismatched
 * end-group, deep nesting and an invalid wire type.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class UnknownFieldParserTest {
    /**
     * Each int is narrowed to one byte, so values above 127 such as 0xac can be written as plain
     * ints.
     */
    private static OptionsMessage parse(int... values) throws Exception {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return new OptionsMessage(new RawInput(out), new ExtensionLookup());
    }

    @Test
    public void mutableStoreReplacesSharedDefaultOnce() {
        OptionsMessage message = OptionsBuilder.create().buildPartial();
        UnknownFieldStore store = UnknownFieldParser.getMutableUnknownFields(message);
        // The first call swaps the message's shared DEFAULT_INSTANCE for a new store. Later calls
        // return that same store, and the default stays empty.
        assertNotSame(UnknownFieldStore.DEFAULT_INSTANCE, store);
        assertSame(store, message.unknownFields);
        assertSame(store, UnknownFieldParser.getMutableUnknownFields(message));
        assertEquals(0, UnknownFieldStore.DEFAULT_INSTANCE.count);
    }

    @Test
    public void storesEachWireTypeUnderItsTag() throws Exception {
        // Field 15: varint 300, fixed64 1, bytes "ab", group {varint 7} and fixed32 2.
        UnknownFieldStore store = parse(0x78, 0xac, 2, 0x79, 1, 0, 0, 0, 0, 0, 0, 0, 0x7a, 2, 'a', 'b',
                0x7b, 8, 7, 0x7c, 0x7d, 2, 0, 0, 0).unknownFields;
        // Stored tags are raw tags, field 15 << 3 plus the wire type: 120 varint, 121 fixed64, 122
        // length-delimited, 123 start-group, 125 fixed32. The end-group tag 124 that closes the
        // group is not stored.
        assertArrayEquals(new int[] {120, 121, 122, 123, 125}, Arrays.copyOf(store.tags, store.count));
        // The varint 0xac 0x02 decodes as 0x2c + (2 << 7) = 44 + 256 = 300, stored as a Long.
        assertEquals(300L, store.objects[0]);
        assertEquals(1L, store.objects[1]);
        assertArrayEquals(new byte[] {'a', 'b'}, ((ByteChunk) store.objects[2]).bytes);
        UnknownFieldStore group = (UnknownFieldStore) store.objects[3];
        assertEquals(1, group.count);
        assertEquals(8, group.tags[0]);
        assertEquals(7L, group.objects[0]);
        // A group's nested store comes back not mutable.
        assertFalse(group.isMutable);
        // The fixed32 value compares equal to Integer 2, so it is stored as an Integer, while
        // varint and fixed64 values are stored as Long.
        assertEquals(2, store.objects[4]);
    }

    @Test
    public void endGroupTagStopsTheMessage() throws Exception {
        // width 5, an end-group tag, then height 1 which is not read
        OptionsMessage message = parse(40, 5, 0x7c, 48, 1);
        assertEquals(5, message.width);
        assertFalse(message.hasHeight());
    }

    @Test
    public void badGroupsAndWireTypesThrow() {
        // 0x7b opens a group for field 15, but 0x74 = 14 << 3 | 4 is an end-group for field 14, so
        // the tags do not match.
        Exception e = assertThrows(InvalidMessageException.class, () -> parse(0x7b, 0x74));
        assertEquals("Protocol message end-group tag did not match expected tag.", e.getMessage());
        int[] nested = new int[100];
        Arrays.fill(nested, 0x7b);
        // One hundred start-group tags in a row hit the nesting limit, which is reported before
        // the input runs out.
        e = assertThrows(InvalidMessageException.class, () -> parse(nested));
        assertEquals("Protocol message had too many levels of nesting.  May be malicious.  "
                + "Use setRecursionLimit() to increase the recursion depth limit.", e.getMessage());
        // 0x7e carries wire type 6, which is not a valid wire type.
        assertThrows(InvalidMessageException.class, () -> parse(0x7e, 0));
    }
}

/*
 * Pins down Asn1Checks' guard methods by the exact messages they throw. Tag classes appear as 0,
 * 64, 128 and 192, and checkTag accepts only 128, CONTEXT; the index tests pass arguments that
 * break two rules at once to show which rule is checked first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Asn1ChecksTest {
    @Test
    public void checkTagPassesOnlyContextClassAndNamesTheClassFound() {
        Asn1Checks.checkTag(new TaggedElement(128));
        assertEquals("Expected CONTEXT tag but found APPLICATION", tagError(64));
        assertEquals("Expected CONTEXT tag but found PRIVATE", tagError(192));
        assertEquals("Expected CONTEXT tag but found UNIVERSAL", tagError(0));
    }

    /**
     * Returns the message of the IllegalStateException that checkTag throws for an element of the
     * given class; the test fails if none is thrown.
     */
    private static String tagError(int tagClass) {
        return assertThrows(IllegalStateException.class, () -> Asn1Checks.checkTag(new TaggedElement(tagClass))).getMessage();
    }

    @Test
    public void describeTagLabelsClassAndNumber() {
        assertEquals("[CONTEXT 3]", Asn1Checks.describeTag(128, 3));
        assertEquals("[APPLICATION 1]", Asn1Checks.describeTag(64, 1));
        // 7 is not one of the four class values, yet it is still labelled UNIVERSAL.
        assertEquals("[UNIVERSAL 16]", Asn1Checks.describeTag(7, 16));
    }

    @Test
    public void checkIndexReportsNegativeIndexBeforeNegativeSize() {
        Asn1Checks.checkIndex(4, 5);
        // Index and size are both negative; the index message shows that the index is checked
        // first.
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> Asn1Checks.checkIndex(-1, -2)).getMessage());
        assertEquals("index (5) must be less than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> Asn1Checks.checkIndex(5, 5)).getMessage());
        // Only with a valid index does the negative size surface, and then as
        // IllegalArgumentException.
        assertEquals("negative size: -2",
                assertThrows(IllegalArgumentException.class, () -> Asn1Checks.checkIndex(1, -2)).getMessage());
    }

    @Test
    public void checkPositionIndexesBlamesStartThenEndThenOrder() {
        // End may equal size: 0, 5, 5 passes.
        Asn1Checks.checkPositionIndexes(0, 5, 5);
        assertEquals("start index (6) must not be greater than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> Asn1Checks.checkPositionIndexes(6, 9, 5)).getMessage());
        assertEquals("end index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> Asn1Checks.checkPositionIndexes(0, -1, 5)).getMessage());
        assertEquals("end index (2) must not be less than start index (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> Asn1Checks.checkPositionIndexes(3, 2, 5)).getMessage());
    }
}

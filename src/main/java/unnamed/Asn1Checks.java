/*
 * Validation helpers that turn bad input into readable exceptions: a check that an ASN.1 element
 * carries a context-class tag, a label for a tag class and number, and checks for element indexes
 * and ranges. Tag classes are compared as the values 0, 64, 128 and 192, and any value other than
 * 64, 128 or 192 is labelled UNIVERSAL.
 */
package unnamed;

public abstract class Asn1Checks {
    /**
     * Passes only when the tag class is 128 (context); any other class builds a message naming the
     * class actually found and hands it to Asn1Errors.fail.
     */
    public static void checkTag(TaggedElement element) {
        int tagClass = element.tagClass;
        if (tagClass != 128) {
            String found;
            if (tagClass != 64) {
                found = tagClass != 128 ? tagClass != 192 ? "UNIVERSAL" : "PRIVATE" : "CONTEXT";
            } else {
                found = "APPLICATION";
            }

            Asn1Errors.fail(Concat.concat4("Expected ", "CONTEXT", " tag but found ", found));
        }
    }

    public static String describeTag(int tagClass, int tagNumber) {
        // The class becomes a bracketed prefix and the tag number is appended, so (128, 3)
        // combines "[CONTEXT " with 3 and "]".
        String prefix = tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "[UNIVERSAL " : "[PRIVATE " : "[CONTEXT " : "[APPLICATION ";
        return Concat.concatInt(prefix, tagNumber, "]");
    }

    /**
     * Valid range is 0 <= index < size. A negative index is reported before a negative size is
     * checked, and a negative size throws IllegalArgumentException instead; for example index 5
     * with size 5 reports "must be less than size".
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size)
            return;

        String message;
        if (index < 0) {
            message = LenientFormatHelper.lenientFormat("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(index)});
        } else if (size < 0) {
            StringBuilder sb = new StringBuilder(String.valueOf(size).length() + 15);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        } else {
            message = LenientFormatHelper.lenientFormat("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(index), Integer.valueOf(size)});
        }

        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Positions may equal size, since they lie between elements. The start is blamed first, then
     * the end, then their order: start 3, end 2, size 5 gives "end index (2) must not be less than
     * start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        // Checks for positions out of bounds
        if (start >= 0 && start <= end && end <= size) {
            return;
        }

        throw new IndexOutOfBoundsException(
                start < 0 || start > size
                        ? badPositionIndex(start, size, "start index")
                        : (end < 0 || end > size)
                        ? badPositionIndex(end, size, "end index")
                        : LenientFormatHelper.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end),
                        Integer.valueOf(start)
                )
        );
    }

    /**
     * Builds the message for an out-of-range position, except that a negative size throws here
     * instead of returning text.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return LenientFormatHelper.lenientFormat("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        } else if (size < 0) {
            StringBuilder sb = new StringBuilder(String.valueOf(size).length() + 15);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        } else {
            return LenientFormatHelper.lenientFormat("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        }
    }
}

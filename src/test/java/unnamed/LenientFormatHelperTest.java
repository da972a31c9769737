/*
 * Checks lenientFormat's forgiving rules: extra %s placeholders stay as they are, extra arguments
 * go at the end in brackets, and an argument whose toString throws is shown as class@hash with the
 * exception class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LenientFormatHelperTest {
    @Test
    public void fillsPlaceholdersLeftToRightAndAppendsExtrasInBrackets() {
        assertEquals("x is %s", LenientFormatHelper.lenientFormat("%s is %s", "x"));
        // One placeholder and three arguments: 1 fills it, then [2, null] follows.
        assertEquals("a 1 [2, null]", LenientFormatHelper.lenientFormat("a %s", 1, 2, null));
    }

    @Test
    public void survivesThrowingToString() {
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException("boom");
            }
        };
        String text = LenientFormatHelper.lenientFormat("v=%s", bad);
        assertTrue(text, text.startsWith("v=<" + bad.getClass().getName() + "@"));
        assertTrue(text, text.endsWith(" threw java.lang.IllegalStateException>"));
    }
}

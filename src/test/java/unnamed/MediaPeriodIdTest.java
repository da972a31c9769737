/*
 * Checks MediaPeriodId's defaults, ad detection, copying and equality; copyWithPeriodUid returns
 * the same object for an equal uid and otherwise an equal-valued copy with the same hash.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaPeriodIdTest {
    @Test
    public void defaultsCopiesAndCompares() {
        MediaPeriodId plain = new MediaPeriodId("p");
        assertEquals(-1, plain.windowSequenceNumber);
        assertEquals(false, plain.isAd());
        MediaPeriodId ad = new MediaPeriodId("p", 0, 1, 7L, -1);
        assertTrue(ad.isAd());
        assertTrue(ad.copyWithPeriodUid("p") == ad);
        MediaPeriodId copy = ad.copyWithPeriodUid("q");
        assertEquals(new MediaPeriodId("q", 0, 1, 7L, -1), copy);
        assertEquals(new MediaPeriodId("q", 0, 1, 7L, -1).hashCode(), copy.hashCode());
        // The ad fields take part in equality.
        assertTrue(!copy.equals(new MediaPeriodId("q", 7L, -1)));
    }
}

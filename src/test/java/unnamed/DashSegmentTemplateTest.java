/*
 * Checks DashSegmentTemplate's URL building and segment counting for representation "v1" at
 * bandwidth 500000. The helper fixes 1000 units per second, start number 1 and a segment duration
 * of 4000, and varies the initialization source, the end number and the timeline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashSegmentTemplateTest {
    /**
     * With neither an end number nor a timeline, this duration makes getSegmentCount return -1.
     */
    private static final long UNSET = -9223372036854775807L;
    private final Representation video = new Representation(new TrackFormat("v1", 500000));

    private static DashSegmentTemplate template(SegmentUri init, String initTemplate, long endNumber, List timeline) {
        return new DashSegmentTemplate(init, 1000, 0, 1, endNumber, 4000, timeline, 0,
                initTemplate == null ? null : new UrlTemplate(initTemplate),
                new UrlTemplate("$RepresentationID$/seg-$Number%05d$-$Time$-$Bandwidth$$$.m4s"), 0, 0);
    }

    @Test
    public void initializationComesFromTemplateOrGivenUri() {
        assertEquals("v1/init-0-0-500000.mp4", template(null, "$RepresentationID$/init-$Number$-$Time$-$Bandwidth$.mp4", -1, null)
                .getInitializationUri(video).url);
        SegmentUri given = new SegmentUri(0, 100, "init.mp4");
        assertSame(given, template(given, null, -1, null).getInitializationUri(video));
    }

    @Test
    public void segmentCountFromTimelineEndNumberOrPeriodDuration() {
        List timeline = Arrays.asList(new SegmentTimelineElement(0), new SegmentTimelineElement(4000));
        // Two timeline entries give 2 even though endNumber is 10.
        assertEquals(2, template(null, null, 10, timeline).getSegmentCount(UNSET));
        assertEquals(10, template(null, null, 10, null).getSegmentCount(10000000));
        // 10000000 µs is 10 s; at 4 s per segment that is 2.5, rounded up to 3.
        assertEquals(3, template(null, null, -1, null).getSegmentCount(10000000));
        assertEquals(-1, template(null, null, -1, null).getSegmentCount(UNSET));
    }

    @Test
    public void segmentUriUsesDurationOrTimelineTime() {
        // Segment 4 starts at (4 − 1) × 4000 = 12000.
        assertEquals("v1/seg-00004-12000-500000$.m4s", template(null, null, -1, null).getSegmentUri(video, 4).url);
        List timeline = Arrays.asList(new SegmentTimelineElement(0), new SegmentTimelineElement(3500));
        // With a timeline, segment 2 takes the second entry's start, 3500.
        assertEquals("v1/seg-00002-3500-500000$.m4s", template(null, null, -1, timeline).getSegmentUri(video, 2).url);
    }
}

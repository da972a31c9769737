/*
 * Base of a DASH segment index: holds the initialization URI, the timescale, the first segment
 * number, the fixed segment duration or a timeline, and the period timing it was built with.
 * Subclasses give the initialization URI for a representation, the segment count and each
 * segment's URI.
 */
package unnamed;

import java.util.List;

public abstract class SegmentListBase {
    public final SegmentUri initialization;
    /** Units per second of duration and of the timeline's start times. */
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    /** Duration of each segment in timescale units, used when there is no timeline. */
    public final long duration;
    /** SegmentTimelineElement entries, or null. */
    public final List segmentTimeline;
    public final long timeOffset;
    public final long bufferDepth;
    public final long periodStartTime;

    public SegmentListBase(
            SegmentUri initialization,
            long timescale,
            long presentationTimeOffset,
            long startNumber,
            long duration,
            List segmentTimeline,
            long timeOffset,
            long bufferDepth,
            long periodStartTime) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentTimeline = segmentTimeline;
        this.timeOffset = timeOffset;
        this.bufferDepth = bufferDepth;
        this.periodStartTime = periodStartTime;
    }

    public abstract SegmentUri getInitializationUri(Representation representation);

    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SegmentUri getSegmentUri(Representation representation, long segmentNumber);
}

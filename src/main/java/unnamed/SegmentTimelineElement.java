/*
 * One entry of a DASH segment timeline: the start time of a segment in timescale units.
 */
package unnamed;

public final class SegmentTimelineElement {
    public final long startTime;

    public SegmentTimelineElement(long startTime) {
        this.startTime = startTime;
    }
}

/*
 * Segment index for a DASH representation whose initialization and media URLs are filled in from
 * templates using the representation id, a segment number, the bitrate and a time. The segment
 * count comes from an explicit timeline, from an end number, or from the period duration, tried in
 * that order. A segment's URL is built from its number and a start time, which is taken from the
 * timeline or computed from a fixed duration.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

/** Segment index whose initialization and media URLs are built from templates. */
public final class DashSegmentTemplate extends SegmentListBase {

  public final UrlTemplate initializationTemplate;
  public final UrlTemplate mediaTemplate;

  /** Number of the last segment, or -1 if unbounded. */
  public final long lastSegmentNumber;

  public DashSegmentTemplate(
      SegmentUri initialization,
      long timescale,
      long presentationTimeOffset,
      long startNumber,
      long endNumber,
      long duration,
      List timeline,
      long timeOffset,
      UrlTemplate initTemplate,
      UrlTemplate mediaTemplate,
      long bufferDepth,
      long periodStartTime) {
    super(initialization, timescale, presentationTimeOffset, startNumber, duration, timeline, timeOffset, bufferDepth, periodStartTime);
    this.initializationTemplate = initTemplate;
    this.mediaTemplate = mediaTemplate;
    this.lastSegmentNumber = endNumber;

  }

  @Override
  public final SegmentUri getInitializationUri(Representation representation) {

    // Without an initialization template the URI passed to the base class is used; with one, the
    // number and time slots are filled with 0.
    if (this.initializationTemplate != null) {
      TrackFormat format = representation.format;

      String templateUrl = this.initializationTemplate.buildUri(format.id, 0L, format.bitrate, 0L);
      return new SegmentUri(0L, -1L, templateUrl);
    }
    return this.initialization;
  }

  @Override
  public final long getSegmentCount(long periodDurationUs) {
    if (this.segmentTimeline != null) {
      return this.segmentTimeline.size();
    }
    // The range is inclusive, so start 1 and end 10 give 10 segments.
    if (this.lastSegmentNumber != -1) {
      return this.lastSegmentNumber - this.startNumber + 1;
    }
    // For any other period duration, the count is ceil(durationUs * timescale / (duration *
    // 1000000)), computed with BigInteger so the products cannot overflow. A 10,000,000 us period
    // with timescale 1000 and duration 4000 gives 2.5, which rounds up to 3; a zero duration makes
    // the divisor zero and the division throws ArithmeticException.
    if (periodDurationUs != -9223372036854775807L) {
      BigInteger dividend = BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(this.timescale));
      BigInteger divisor = BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L));
      return new BigDecimal(dividend).divide(new BigDecimal(divisor), 0, RoundingMode.CEILING).toBigIntegerExact().longValue();
    }

    return -1L;
  }

  @Override
  public final SegmentUri getSegmentUri(Representation representation, long segmentNumber) {
    // The index is relative to startNumber; with no timeline the time is index * duration in
    // timescale units, so start 1, segment 4 and duration 4000 give time 12000.
    long index = segmentNumber - this.startNumber;

      long segmentTime = this.segmentTimeline != null
              ? ((SegmentTimelineElement) this.segmentTimeline.get((int) index)).startTime
              : index * this.duration;

    String url = this.mediaTemplate.buildUri(representation.format.id, segmentNumber, representation.format.bitrate, segmentTime);
    return new SegmentUri(0L, -1L, url);
  }
}

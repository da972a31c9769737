/*
 * An immutable value that identifies a media period, using -1 for each ad index that is absent.
 * Every constructor passes through to the five-argument one, copyWithPeriodUid changes only the
 * uid, and equals and hashCode cover all five fields so instances can serve as map keys.
 */
package unnamed;

/**
 * Identifies a media period, optionally as an ad within an ad group.
 */
public final class MediaPeriodId {

  /** The object identifying the period. */
  public final Object periodUid;
  /** The window sequence number of the period. */
  public final long windowSequenceNumber;
  /** The ad group index if the media period corresponds to an ad, otherwise -1. */
  public final int adGroupIndex;
  /** The ad index in the ad group if the media period corresponds to an ad, otherwise -1. */
  public final int adIndexInAdGroup;
  /** The next ad group index, or -1. */
  public final int nextAdGroupIndex;

  /**
   * Builds an identifier for a period that is not an ad: both ad indices and the next ad group
   * index are -1.
   */
  public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
    this(periodUid, -1, -1, windowSequenceNumber, -1);
  }

  public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
    this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
  }

  /**
   * The window sequence number defaults to -1 here as well.
   */
  public MediaPeriodId(Object periodUid) {
    this(-1, periodUid);
  }

  public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInAdGroup = adIndexInAdGroup;
    this.windowSequenceNumber = windowSequenceNumber;
    this.nextAdGroupIndex = nextAdGroupIndex;
  }

  /**
   * Returns a {@link MediaPeriodId} with the specified {@link #periodUid}.
   *
   * @param newPeriodUid The new value for {@link #periodUid}.
   * @return A {@link MediaPeriodId} with the specified value, or this instance if the current
   *     {@link #periodUid} is equal to {@code newPeriodUid}.
   */
  public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
    // periodUid must not be null, because equals is called on it; an equal uid returns this same
    // instance instead of a copy.
    if (this.periodUid.equals(newPeriodUid)) {
      return this;
    } else {
      return new MediaPeriodId(
              newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }
  }

  /** Returns whether this period identifier
   * corresponds to an ad, {@code false} otherwise. */
  public boolean isAd() { return this.adGroupIndex != -1; }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaPeriodId)) {
      return false;
    }
    MediaPeriodId other = (MediaPeriodId) obj;
    // Two identifiers are equal only when the uids are equal and all four numeric fields match
    // exactly.
    return this.periodUid.equals(other.periodUid) &&
           this.adGroupIndex == other.adGroupIndex &&
           this.adIndexInAdGroup == other.adIndexInAdGroup &&
           this.windowSequenceNumber == other.windowSequenceNumber &&
           this.nextAdGroupIndex == other.nextAdGroupIndex;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + this.periodUid.hashCode();
    result = 31 * result + this.adGroupIndex;
    result = 31 * result + this.adIndexInAdGroup;
    // The cast keeps only the low 32 bits, so sequence numbers that differ only in their high bits
    // give the same hash, which is still consistent with equals.
    result = 31 * result + (int) this.windowSequenceNumber;
    result = 31 * result + this.nextAdGroupIndex;
    return result;
  }

}

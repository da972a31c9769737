/*
 * Another shiftable with its times moved by an offset.
 */
package unnamed;

public final class OffsetShiftable implements Shiftable {
    public final long offset;
    public final Shiftable inner;

    public OffsetShiftable(long offset, Shiftable inner) {
        this.offset = offset;
        this.inner = inner;
    }
}

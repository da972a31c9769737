/*
 * Gives the time offset that the shiftables it wraps are moved back by.
 */
package unnamed;

public interface OffsetProvider {
    long getOffset();
}

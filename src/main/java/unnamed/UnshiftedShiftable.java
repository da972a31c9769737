/*
 * A shiftable whose times need no shift.
 */
package unnamed;

public class UnshiftedShiftable implements Shiftable {
}

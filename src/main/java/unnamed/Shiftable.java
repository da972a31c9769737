/*
 * Something whose times can be shifted by an offset.
 */
package unnamed;

public interface Shiftable {
}

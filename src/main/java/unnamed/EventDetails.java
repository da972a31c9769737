/*
 * Details a caller adds to a logged detection event.
 */
package unnamed;

public final class EventDetails {
}

/*
 * One entry in a future's list of listeners.
 */
package unnamed;

public class ListenerEntry {
}

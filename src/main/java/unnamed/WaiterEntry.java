/*
 * One entry in a future's list of waiting threads.
 */
package unnamed;

public class WaiterEntry {
}

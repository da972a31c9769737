/*
 * The state of a future that LenientFormatHelper's atomic operations update.
 */
package unnamed;

public class FutureState {
}

/*
 * An action run when back is invoked.
 */
package unnamed;

public interface BackAction {
    void invoke();
}

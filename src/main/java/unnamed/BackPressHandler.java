/*
 * A back-press callback that handles the press itself.
 */
package unnamed;

public interface BackPressHandler {
    void handleOnBackPressed();
}

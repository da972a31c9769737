/*
 * Drives a bottom sheet: its state, whether it is active, and what runs when it is dismissed.
 */
package unnamed;

public final class SheetController {
    public Object state = SheetState.OPEN;
    public Object onDismiss;
    public boolean active = true;

    public SheetController(Object onDismiss) {
        this.onDismiss = onDismiss;
    }

    // An inactive sheet is dismissed.
    public void refresh() {
        if (!active) {
            state = SheetState.DISMISSED;
        }
    }
}

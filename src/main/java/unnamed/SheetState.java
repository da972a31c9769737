/*
 * The states of a bottom sheet.
 */
package unnamed;

public enum SheetState {
    OPEN,
    DISMISSING,
    DISMISSED
}

/*
 * An owner of back dispatching, such as an activity, told that back was pressed.
 */
package unnamed;

public interface BackDispatcherOwner {
    void onBackPressed();
}

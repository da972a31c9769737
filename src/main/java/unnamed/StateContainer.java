/*
 * Keeps the latest snapshot of a state in its slot.
 */
package unnamed;

public final class StateContainer {
    public final Slot holder = new Slot();

    public static final class Slot {
        public HeldValue value;
    }
}

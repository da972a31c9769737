/*
 * A view component that sends events through the emitter its delegated property holds.
 */
package unnamed;

public final class EventEmittingComponent {
    public final PropertyDelegate emitterDelegate = new PropertyDelegate();
}

/*
 * The event emitter of a native view.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Adds no behaviour of its own: the context, view id and event dispatcher go straight to
 * EventEmitterBase's constructor.
 */
public final class ViewEventEmitter extends EventEmitterBase {
    public ViewEventEmitter(ReactContext reactContext, int viewId, EventDispatcher eventDispatcher) {
        super(reactContext, viewId, eventDispatcher);
    }
}

/*
 * Sends a view's events: the view, its React context and the dispatcher they go through.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class EventEmitterBase {
    public final ReactContext reactContext;
    public final int viewId;
    public final EventDispatcher eventDispatcher;

    public EventEmitterBase(ReactContext reactContext, int viewId, EventDispatcher eventDispatcher) {
        this.reactContext = reactContext;
        this.viewId = viewId;
        this.eventDispatcher = eventDispatcher;
    }
}

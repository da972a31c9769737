/*
 * Listens to the React host and passes its events on to each host handler.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

import java.util.List;

public final class HostHandlersListener {
    public final List<HostHandler> handlers;

    public HostHandlersListener(List<HostHandler> handlers) {
        this.handlers = handlers;
    }

    public void onReactContextInitialized(ReactContext reactContext) {
        for (HostHandler handler : handlers) {
            handler.onReactContextInitialized(reactContext);
        }
    }
}

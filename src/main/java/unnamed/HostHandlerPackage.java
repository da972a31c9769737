/*
 * A module package that gives the app lifecycle listeners and the React host handlers.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface HostHandlerPackage {
    List<AppLifecycleListener> createApplicationLifecycleListeners(Context context);

    List<HostHandler> createReactNativeHostHandlers(Context context);
}

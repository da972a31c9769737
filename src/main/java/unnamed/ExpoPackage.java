/*
 * The package of the app's native modules: it gives the app one lifecycle listener and the
 * React host one handler, which turns developer support off.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ExpoPackage extends ReactPackageBase implements HostHandlerPackage {
    @Override
    public List<AppLifecycleListener> createApplicationLifecycleListeners(Context context) {
        return CollectionUtils.listOf(new AppLifecycleListener());
    }

    @Override
    public List<HostHandler> createReactNativeHostHandlers(Context context) {
        return CollectionUtils.listOf(new HostHandler("developer-support"));
    }
}

/*
 * The application lifecycle listeners, built once from the packages; null until then.
 */
package unnamed;

import java.util.List;

public final class LifecycleListenerCache {
    public static List<AppLifecycleListener> listeners;

    private LifecycleListenerCache() {
    }
}

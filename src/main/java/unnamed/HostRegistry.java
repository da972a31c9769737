/*
 * Knows the app's React host: the settings its handlers configured, a weak reference to the
 * host and the host component attached.
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class HostRegistry {
    private static final HostRegistry INSTANCE = new HostRegistry();
    public static final Map<String, Boolean> options = new HashMap<>();
    public WeakReference<ReactHostImpl> hostReference;
    public HostComponent component;

    public static HostRegistry getInstance() {
        return INSTANCE;
    }

    public static void configure(String option, boolean enabled) {
        options.put(option, enabled);
    }

    public void setHostReference(WeakReference<ReactHostImpl> hostReference) {
        this.hostReference = hostReference;
    }

    public void attach(HostComponent component) {
        this.component = component;
    }
}

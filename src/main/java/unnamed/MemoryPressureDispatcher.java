/*
 * Registers itself with the application context when constructed and passes every trim-memory
 * level to each listener in its list. Low-memory and configuration-change callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.react.bridge.MemoryPressureListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MemoryPressureDispatcher implements ComponentCallbacks2 {
    /**
     * Copy-on-write, so listeners can be added or removed while `onTrimMemory` iterates over a
     * snapshot.
     */
    public final CopyOnWriteArrayList mMemoryPressureListeners;

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    public MemoryPressureDispatcher(Context application) {
        this.mMemoryPressureListeners = new CopyOnWriteArrayList();
        // Registered on the application context, so it receives callbacks for as long as the
        // process lives.
        application.getApplicationContext().registerComponentCallbacks(this);
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        Iterator it = this.mMemoryPressureListeners.iterator();
        while (it.hasNext()) {
            ((MemoryPressureListener) it.next()).handleMemoryPressure(level);
        }
    }
}

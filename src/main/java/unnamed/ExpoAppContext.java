/*
 * The app context that native modules share: the React context (held weakly, it may be gone),
 * the registry of module holders, the JS runtime and the scope that module work is launched in.
 */
package unnamed;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExpoAppContext {
    public final WeakReference<ReactContext> reactContext;
    public final Registry registry = new Registry();
    public final JsRuntimeHolder runtime = new JsRuntimeHolder();
    public ScopeHandle coroutineScope;

    public ExpoAppContext(ReactContext reactContext) {
        this.reactContext = new WeakReference<>(reactContext);
        this.coroutineScope = new ScopeHandle(reactContext.getMainExecutor());
    }

    public ReactContext getReactContext() {
        return reactContext.get();
    }

    // The activity whose surface the React host shows, or null when the context is gone or shows none.
    public Activity getCurrentActivity() {
        ReactContext context = reactContext.get();
        return context == null ? null : context.getCurrentActivity();
    }

    // The holder registered for the module, or null when it is not registered here.
    public ModuleHolder forModule(ModuleBase module) {
        for (ModuleHolder holder : registry.holders.values()) {
            if (holder.module == module) {
                return holder;
            }
        }
        return null;
    }

    public static final class Registry {
        public final Map<String, ModuleHolder> holders = new LinkedHashMap<>();
    }
}

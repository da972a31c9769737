/*
 * What the React host is built from: the app's context, packages, JS entry and bundle, host
 * handlers and JS engine.
 */
package unnamed;

import com.facebook.react.runtime.hermes.HermesInstance;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ExpoHostDelegate {
    public final WeakReference contextReference;
    public final List packages;
    public final String jsMainModulePath;
    public final String bundleAssetName;
    public final List hostHandlers;
    public final HermesInstance jsEngine;

    public ExpoHostDelegate(WeakReference contextReference, List packages, String jsMainModulePath, String bundleAssetName, List hostHandlers, HermesInstance jsEngine) {
        this.contextReference = contextReference;
        this.packages = packages;
        this.jsMainModulePath = jsMainModulePath;
        this.bundleAssetName = bundleAssetName;
        this.hostHandlers = hostHandlers;
        this.jsEngine = jsEngine;
    }
}

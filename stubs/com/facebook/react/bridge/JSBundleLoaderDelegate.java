/*
 * Stand-in for the React host's loader of JS bundles into the runtime.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public interface JSBundleLoaderDelegate {
    void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean synchronous);

    void loadScriptFromFile(String fileName, String sourceUrl, boolean synchronous);

    void loadSplitBundleFromFile(String fileName, String sourceUrl);

    void setSourceURLs(String deviceUrl, String remoteUrl);
}

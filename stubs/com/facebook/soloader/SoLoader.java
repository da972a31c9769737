/*
 * Stand-in for the native library loader: no native code runs here, so it keeps the names of
 * the libraries asked for once it was set up.
 */
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SoLoader {
    public static Context context;
    public static final Set<String> loaded = new LinkedHashSet<>();

    private SoLoader() {
    }

    public static void init(Context context, Object mapping) throws IOException {
        SoLoader.context = context;
    }

    public static boolean loadLibrary(String name) {
        if (context == null) {
            throw new IllegalStateException("SoLoader.init() not yet called");
        }
        return loaded.add(name);
    }
}

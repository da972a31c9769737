/*
 * Stand-in for the React host's runtime instance: keeps the source URL and the scripts loaded into
 * it, with no JS engine to run them.
 */
package com.facebook.react.runtime;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ReactInstance {
    public final Context a = new Context();
    // The text of each script loaded, in order.
    public final List<String> scripts = new ArrayList<>();

    // Loads the asset named by the URL.
    public static void a(ReactInstance instance, AssetManager assets, String assetUrl) {
        try (InputStream in = assets.open(assetUrl)) {
            instance.scripts.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void b(ReactInstance instance, String fileName, String sourceUrl) {
        try {
            instance.scripts.add(new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /* The instance's context; `b` holds the source URL of the bundle. */
    public static final class Context {
        public final AtomicReference<String> b = new AtomicReference<>();
    }
}

/*
 * Stand-in for the React host's performance markers: the host logs a named marker and each added
 * listener hears it.
 */
package com.facebook.react.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReactMarker {
    public interface MarkerListener {
        void logMarker(String name);
    }

    private static final CopyOnWriteArrayList<MarkerListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ReactMarker() {
    }

    public static void addListener(MarkerListener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void logMarker(String name) {
        for (MarkerListener listener : LISTENERS) {
            listener.logMarker(name);
        }
    }
}

/*
 * Stand-in for the React host's performance markers: the host logs a named marker and each added
 * listener hears it.
 */
package com.facebook.react.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReactMarker {
    public interface MarkerListener {
        void logMarker(String name, String tag, int instanceKey);
    }

    private static final CopyOnWriteArrayList<MarkerListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ReactMarker() {
    }

    public static void addListener(MarkerListener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void logMarker(String name, String tag, int instanceKey) {
        for (MarkerListener listener : LISTENERS) {
            listener.logMarker(name, tag, instanceKey);
        }
    }
}

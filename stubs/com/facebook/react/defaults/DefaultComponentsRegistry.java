/*
 * Stand-in for the registry of the renderer's default components.
 */
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
    private DefaultComponentsRegistry() {
    }

    public static void register(ComponentFactory factory) {
        factory.defaultsRegistered = true;
    }
}

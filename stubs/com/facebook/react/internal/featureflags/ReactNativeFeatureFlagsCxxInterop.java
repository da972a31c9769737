/*
 * Stand-in for the native feature flags: it keeps the override the app installed.
 */
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
    public static Object override;

    private ReactNativeFeatureFlagsCxxInterop() {
    }

    public static void override(Object provider) {
        override = provider;
    }
}

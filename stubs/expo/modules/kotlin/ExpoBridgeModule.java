/*
 * Stand-in for the bridge module that owns the modules' app context.
 */
package expo.modules.kotlin;

import unnamed.ExpoAppContext;

public class ExpoBridgeModule {
    public ExpoAppContext appContext;

    public static ExpoAppContext a(ExpoBridgeModule module) {
        return module.appContext;
    }
}

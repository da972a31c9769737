/*
 * Holds a registered module and whether its JS object was asked for.
 */
package unnamed;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.util.Map;

public final class ModuleHolder {
    public final ModuleBase module;
    public boolean jsObjectRequested;

    public ModuleHolder(ModuleBase module) {
        this.module = module;
    }

    public String getName() {
        return module.name;
    }

    // Puts the module's constants on the bridging object that decorates its JS object.
    public static void attachDecorators(ModuleHolder holder, JSDecoratorsBridgingObject decorators, ExpoAppContext appContext, JsRuntimeHolder runtime) {
        for (Map.Entry<String, Object> constant : holder.module.constants.entrySet()) {
            decorators.registerConstant(constant.getKey(), constant.getValue());
        }
    }
}

/*
 * Stand-in for the object that carries a module's decorators (here its constants) to JS.
 */
package expo.modules.kotlin.jni.decorators;

import expo.modules.kotlin.jni.JNIDeallocator;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JSDecoratorsBridgingObject {
    public final Map<String, Object> constants = new LinkedHashMap<>();

    public JSDecoratorsBridgingObject(JNIDeallocator deallocator) {
        deallocator.addReference(this);
    }

    public void registerConstant(String name, Object value) {
        constants.put(name, value);
    }
}

/*
 * The JS runtime of an app context, with the deallocator that frees its native objects.
 */
package unnamed;

import expo.modules.kotlin.jni.JNIDeallocator;

public final class JsRuntimeHolder {
    private final JNIDeallocator deallocator = new JNIDeallocator();

    public JNIDeallocator getDeallocator() {
        return deallocator;
    }
}

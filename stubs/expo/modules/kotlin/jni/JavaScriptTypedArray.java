/*
 * Stand-in for a JS typed array over a Java array: its one property is "length".
 */
package expo.modules.kotlin.jni;

import java.lang.reflect.Array;

public class JavaScriptTypedArray {
    public final Object array;

    public JavaScriptTypedArray(Object array) {
        this.array = array;
    }

    public JavaScriptValue getProperty(String name) {
        return new JavaScriptValue("length".equals(name) ? (Object) (double) Array.getLength(array) : null);
    }
}

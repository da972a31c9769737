/*
 * Stand-in for a JS value; getDouble() fails on one that is not a number.
 */
package expo.modules.kotlin.jni;

public class JavaScriptValue {
    public final Object value;

    public JavaScriptValue(Object value) {
        this.value = value;
    }

    public double getDouble() {
        if (!(value instanceof Number)) {
            throw new IllegalStateException("Not a number: " + value);
        }
        return ((Number) value).doubleValue();
    }
}

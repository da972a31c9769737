/*
 * The getter method of a property, called with the declaring instance first and the getter's own
 * arguments after it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class PropertyGetter {
    private final Method method;

    public PropertyGetter(Method method) {
        this.method = method;
    }

    public Object call(Object... args) {
        try {
            return method.invoke(args[0], Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

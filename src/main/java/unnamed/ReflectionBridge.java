/*
 * Resolves property references to their reflected form through one shared factory.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Turns a property reference into a callable by searching the owner class for a matching getter
 * through reflection and wrapping that getter as Property2.
 */
public final class ReflectionBridge {
    public static final ReflectionBridge factory = new ReflectionBridge();

    private ReflectionBridge() {
    }

    // Finds the instance getter "get<Name>" with one parameter, the extended receiver.
    public ReflectedCallable property2(PropertyReferenceBase reference) {
        // The name must not be empty; the name "size" gives "getSize".
        String getter = "get" + Character.toUpperCase(reference.name.charAt(0)) + reference.name.substring(1);
        for (Method method : reference.owner.getDeclaredMethods()) {
            // The first match in getDeclaredMethods order wins, and inherited methods are not
            // searched.
            if (method.getName().equals(getter) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                // Opening access lets private getters be invoked.
                method.setAccessible(true);
                return new Property2(new PropertyGetter(method));
            }
        }
        throw new IllegalStateException("No getter for property " + reference.name + " in " + reference.owner.getName());
    }

    private static final class Property2 implements ReflectedCallable, TwoArgProperty {
        private final PropertyGetter getter;

        Property2(PropertyGetter getter) {
            this.getter = getter;
        }

        @Override
        public PropertyGetter getCallable() {
            return getter;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // p1 is the instance the getter runs on, and p2 is its one argument.
            return getter.call(p1, p2);
        }
    }
}

/*
 * Checks that ReflectedFunction finds a getter from an owner class, a name and a JVM signature,
 * calls it with the receiver first, and keeps the found callable across calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ReflectedFunctionTest {
    public static class Owner {
        final int factor;

        Owner(int factor) {
            this.factor = factor;
        }

        // The getter of a property that Owner declares on Integer.
        public int getScaled(Integer value) {
            return value * factor;
        }
    }

    @Test
    public void invokeCallsTheGetterResolvedOnceFromOwnerAndName() {
        ReflectedFunction reference = new ReflectedFunction(null, Owner.class, "scaled", "getScaled(Ljava/lang/Integer;)I", 0);
        // Receiver Owner(3) with argument 4 gives 3 * 4 = 12.
        assertEquals(12, reference.invoke(new Owner(3), 4));
        ReflectedCallable reflected = reference.getReflected();
        assertEquals(10, reference.invoke(new Owner(5), 2));
        // The same callable object comes back, so the lookup happened once.
        assertSame(reflected, reference.getReflected());
    }
}

/*
 * Stand-in for the native-object deallocator of the JS bridge: it keeps the objects it must free.
 */
package expo.modules.kotlin.jni;

import java.util.ArrayList;
import java.util.List;

public final class JNIDeallocator {
    public final List<Object> references = new ArrayList<>();

    public void addReference(Object object) {
        references.add(object);
    }
}

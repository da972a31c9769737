/*
 * Checks small platform helpers under Robolectric. BackInvokeForwarder picks its target by a kind
 * number, MemoryPressureDispatcher passes the application's trim-memory level on to its listeners,
 * and AndroidVersion and NullableBoolean report fixed values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformHelpersTest {
    @Test
    public void backInvokeForwarderReachesTheHandlerOfItsKind() {
        List<String> calls = new ArrayList<>();
        new BackInvokeForwarder(0, (BackDispatcherOwner) () -> calls.add("owner")).onBackInvoked();
        new BackInvokeForwarder(1, (BackPressHandler) () -> calls.add("handler")).onBackInvoked();
        new BackInvokeForwarder(2, (BackAction) () -> calls.add("action")).onBackInvoked();
        // Kinds 0, 1 and 2 each call their own handler type, while kind 9 runs the target as a
        // plain Runnable.
        new BackInvokeForwarder(9, (Runnable) () -> calls.add("runnable")).onBackInvoked();
        assertEquals(List.of("owner", "handler", "action", "runnable"), calls);
    }

    @Test
    public void memoryPressureReachesEveryListenerThroughTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        MemoryPressureDispatcher dispatcher = new MemoryPressureDispatcher(app);
        List<Integer> levels = new ArrayList<>();
        // Listeners are added straight to the list, and calling onTrimMemory on the application
        // reaches them, so constructing the dispatcher is enough to hook it into the application.
        dispatcher.mMemoryPressureListeners.add((com.facebook.react.bridge.MemoryPressureListener) levels::add);
        dispatcher.mMemoryPressureListeners.add((com.facebook.react.bridge.MemoryPressureListener) level -> levels.add(-level));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        // TRIM_MEMORY_BACKGROUND is 40, and listeners run in the order they were added.
        assertEquals(List.of(40, -40), levels);
    }

    @Test
    public void versionAndNumberedEnums() {
        assertTrue(AndroidVersion.isAtLeastO());
        // The NULL constant reports number 2 through the NumberedEnum interface.
        assertEquals(2, ((NumberedEnum) NullableBoolean.NULL).getNumber());
    }
}

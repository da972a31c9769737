/*
 * Stand-in for the module of background notification tasks: a() unregisters them all.
 */
package expo.modules.notifications.notifications.background;

import java.util.ArrayList;
import java.util.List;

public class ExpoBackgroundNotificationTasksModule {
    public final List<String> taskNames = new ArrayList<>();

    public static void a(ExpoBackgroundNotificationTasksModule module) {
        module.taskNames.clear();
    }
}

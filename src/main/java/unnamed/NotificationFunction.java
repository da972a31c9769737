/*
 * A two-argument callback that forwards an Integer identifier and a Bundle, together with a stored
 * PendingResult, to one of five static notification handlers. handlerId is fixed when the object
 * is built and selects the handler, so one class can stand in for several different callbacks.
 */
package unnamed;

import android.os.Bundle;

import expo.modules.notifications.notifications.categories.ExpoNotificationCategoriesModule;
import expo.modules.notifications.notifications.presentation.ExpoNotificationPresentationModule;
import expo.modules.notifications.notifications.scheduling.NotificationScheduler;

import kotlin.jvm.functions.Function2;

public final class NotificationFunction implements Function2 {

    public final int handlerId;
    public final PendingResult pendingResult;


    public NotificationFunction(PendingResult pendingResult, int handlerId) {
        this.handlerId = handlerId;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke(Object notificationIdentifier, Object notificationBehavior) {
        // Ids 0 to 3 pick specific handlers and every other value, negative ones included, falls
        // through to the default. The arguments are cast without any check, so an argument of the
        // wrong type throws ClassCastException.
        switch (this.handlerId) {
            case 0:
                return ExpoNotificationCategoriesModule.a(pendingResult, (Integer) notificationIdentifier, (Bundle) notificationBehavior);

            case 1:
                return ExpoNotificationPresentationModule.a(pendingResult, (Integer) notificationIdentifier, (Bundle) notificationBehavior);

            case 2:
                return ExpoNotificationPresentationModule.b(pendingResult, (Integer) notificationIdentifier, (Bundle) notificationBehavior);

            case 3:
                return NotificationScheduler.a(pendingResult, (Integer) notificationIdentifier, (Bundle) notificationBehavior);

            default:
                return NotificationScheduler.b(pendingResult, (Integer) notificationIdentifier, (Bundle) notificationBehavior);
        }
    }
}

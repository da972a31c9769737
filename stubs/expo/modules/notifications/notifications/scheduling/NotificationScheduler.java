/*
 * Stand-in for the notification scheduler: its two handlers of a request's result code and data,
 * which settle the request's pending result (code 0 is success).
 */
package expo.modules.notifications.notifications.scheduling;

import android.os.Bundle;

import kotlin.Unit;
import unnamed.PendingResult;

public class NotificationScheduler {
    public static Unit a(PendingResult result, Integer resultCode, Bundle resultData) {
        if (resultCode == 0) {
            result.resolve(resultData);
        } else {
            result.reject("Notification scheduling request failed with code " + resultCode);
        }
        return Unit.INSTANCE;
    }

    public static Unit b(PendingResult result, Integer resultCode, Bundle resultData) {
        return a(result, resultCode, resultData);
    }
}

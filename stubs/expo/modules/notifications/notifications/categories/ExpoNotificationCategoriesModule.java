/*
 * Stand-in for the notification categories module: its handler of a request's result code and
 * data, which settles the request's pending result (code 0 is success).
 */
package expo.modules.notifications.notifications.categories;

import android.os.Bundle;

import kotlin.Unit;
import unnamed.PendingResult;

public class ExpoNotificationCategoriesModule {
    public static Unit a(PendingResult result, Integer resultCode, Bundle resultData) {
        if (resultCode == 0) {
            result.resolve(resultData);
        } else {
            result.reject("Notification category request failed with code " + resultCode);
        }
        return Unit.INSTANCE;
    }
}

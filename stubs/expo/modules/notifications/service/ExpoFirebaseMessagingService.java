/*
 * Stand-in for the push messaging service: b() gives the cache of its notification bundles.
 */
package expo.modules.notifications.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BundleCache;

public class ExpoFirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static BundleCache b(ExpoFirebaseMessagingService service) {
        return new BundleCache(service.getSharedPreferences("notification-bundle", 0));
    }
}

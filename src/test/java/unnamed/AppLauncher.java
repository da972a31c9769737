/*
 * Starts the app under Robolectric as Android would: the application from the manifest, then the
 * launcher activity created, started and resumed, printing what each step did. It is the
 * README's start command, not a test.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.soloader.SoLoader;

import cz.tellabex.zoubky.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + " created: feature flags "
                + FeatureFlagConfig.mode + ", native libraries " + SoLoader.loaded + ", "
                + LifecycleListenerCache.listeners.size() + " lifecycle listener(s) told, colour scheme "
                + LifecycleListenerCache.listeners.get(0).colorScheme);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ReactHostImpl host = ReactHostCache.instance;
        System.out.println("MainActivity created: React host built with " + host.delegate.packages.size()
                + " packages and " + host.delegate.hostHandlers.size() + " host handler(s), surface "
                + ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).getClass().getSimpleName());
        controller.start();
        System.out.println("MainActivity started");
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MainActivity resumed: content appeared " + SplashBarrier.contentAppeared
                + ", splash kept " + new SplashCondition(27).shouldKeepOnScreen());
    }
}

/*
 * Starts the app under Robolectric as Android would: the application from the manifest, then the
 * launcher activity created, started and resumed, printing what each step did; then the mirror in
 * it, as the JavaScript side would show it, printing its events and a photo's saved path. It is the
 * README's start command, not a test.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.soloader.SoLoader;

import cz.tellabex.zoubky.MainActivity;
import cz.tellabex.zoubky.mirror.ZoubkyARView;
import cz.tellabex.zoubky.mirror.ZoubkyMirrorView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The Robolectric runner supplies the Android framework and shadows and builds the application
 * named in the manifest before launch runs; JUnitCore in main honours this annotation too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Runs launch through JUnit without a test task, prints each failure's stack trace to standard
     * error and exits with 0 only if every test passed, so a shell script can check the status.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads static state that the application's startup left behind; get(0) throws if no
        // lifecycle listener was registered.
        System.out.println("Application " + app.getClass().getName() + " created: feature flags "
                + FeatureFlagConfig.mode + ", native libraries " + SoLoader.loaded + ", "
                + LifecycleListenerCache.listeners.size() + " lifecycle listener(s) told, colour scheme "
                + LifecycleListenerCache.listeners.get(0).colorScheme);
        // Only create() runs here, so onCreate's work, such as the cached React host, can be
        // printed before start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ReactHostImpl host = ReactHostCache.instance;
        // The content frame's first child is the surface; its class name is printed, not checked.
        System.out.println("MainActivity created: React host built with " + host.delegate.packages.size()
                + " packages and " + host.delegate.hostHandlers.size() + " host handler(s), surface "
                + ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).getClass().getSimpleName());
        controller.start();
        System.out.println("MainActivity started");
        // visible() attaches the window, as Android does after resume.
        controller.resume().visible();
        // Runs all work posted to the main looper during start and resume before the splash state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A new SplashCondition(27) is asked whether the splash screen would still be kept at this
        // point.
        System.out.println("MainActivity resumed: content appeared " + SplashBarrier.contentAppeared
                + ", splash kept " + new SplashCondition(27).shouldKeepOnScreen());
        mirror(controller.get(), ((HostHandler) host.delegate.hostHandlers.get(0)).appContext);
    }

    /**
     * Builds the mirror the way the JavaScript props would, then hands in one frame to finish a
     * photo; takePhoto must come before the frame, since the photo is taken from the frame that
     * follows the request.
     */
    private static void mirror(MainActivity activity, ExpoAppContext appContext) throws Exception {
        // A device with a front camera, whose user allows the camera.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Registers the front camera under id 1 with the activity's CameraManager shadow so the
        // mirror can find it.
        shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        // Without the grant, activation reports a permission error instead of starting the camera.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        ZoubkyMirrorView mirror = new ZoubkyMirrorView(activity, appContext);
        // The listener returns Unit.INSTANCE because it implements a Kotlin function type from
        // Java.
        mirror.setEventListener((name, payload) -> {
            System.out.println("Mirror event " + name + " " + payload);
            return Unit.INSTANCE;
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mirror);
        mirror.setActive(true);
        mirror.setGerms(Arrays.asList(3, 2, 1, 0));
        mirror.setFocus("upperLeft");
        mirror.setTheme("dark");
        mirror.setCelebrate(true);
        System.out.println("Mirror shown and active: germs, focus, theme and celebration set");
        // Moves the main looper clock 2.5 seconds, enough for two of the once-a-second stats
        // reports to print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        mirror.takePhoto(new ModulePromise() {
            public void resolve(Object value) {
                System.out.println("Photo saved at " + value);
            }

            public void reject(String code, String message, Throwable cause) {
                System.out.println("Photo failed: " + code + " " + message);
            }
        });
        // The camera stand-in sends no frames, so the camera's next frame is handed in here.
        Field backend = ZoubkyARView.class.getDeclaredField("backend");
        backend.setAccessible(true);
        ((CameraMirrorBackend) backend.get(mirror)).onImage(MirrorViewTest.frame(128));
        // Runs the work onImage posted, which saves the photo and resolves the promise.
        shadowOf(Looper.getMainLooper()).idle();
        mirror.release();
    }
}

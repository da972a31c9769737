/*
 * Starts the app as Android does: the application from the manifest, then the launcher activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import cz.tellabex.zoubky.MainActivity;
import cz.tellabex.zoubky.MainApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndActivityShowsHostSurfaceAfterSplash() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The feature flags, native library, edge-to-edge flag and first listener's colour scheme
        // all come from that startup; the default configuration gives a light scheme.
        assertSame(FeatureFlagMode.STABLE, FeatureFlagConfig.mode);
        assertEquals(0, ((StableFlagOverrides) ReactNativeFeatureFlagsCxxInterop.override).kind);
        assertTrue(SoLoader.loaded.contains("zoubky"));
        assertTrue(WindowUtilKt.isEdgeToEdgeFeatureFlagOn());
        assertEquals("light", LifecycleListenerCache.listeners.get(0).colorScheme);

        // setup() runs create, start, postCreate, resume and visible; idling the looper then lets
        // the posted first-content work finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashBarrier.contentAppeared);
        // false: nothing cancels the draw any more.
        assertFalse(activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw());
        ReactHostImpl host = (ReactHostImpl) app.hostHolder.getValue();
        // SwitchedSupplier with case 25 must return the host the holder already made, not build
        // another.
        assertSame(host, new SwitchedSupplier(25, app).invoke());
        // The host's React context and the one wrapped by the first host handler's Expo context
        // are the same object.
        assertSame(host.reactContext, ((HostHandler) host.delegate.hostHandlers.get(0)).appContext.getReactContext());
        assertSame(host.f, HostRegistry.getInstance().component);
        assertEquals(false, HostRegistry.options.get("developer-support"));

        // Back on this activity finishes it rather than only moving it to the background.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configurationChangeReachesCachedListeners() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        List<AppLifecycleListener> listeners = LifecycleListenerCache.listeners;
        // The night qualifier changes the configuration; onConfigurationChanged must update the
        // cached listeners in place, keeping the same list object, and switch their scheme to
        // dark.
        RuntimeEnvironment.setQualifiers("night");
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertSame(listeners, LifecycleListenerCache.listeners);
        assertEquals("dark", listeners.get(0).colorScheme);
    }
}

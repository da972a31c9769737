/*
 * The kinds of SwitchedSupplier that do more than hand a value on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.audio.AudioPlayer;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.notifications.service.ExpoFirebaseMessagingService;
import expo.modules.video.player.VideoPlayer;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchedSupplierTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with its own app context and
     * an empty module registry.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ExpoAppContext appContext = new ExpoAppContext(new ReactContext(app));

    /**
     * A new SwitchedSupplier is made on every call, so any state that lasts between calls lives in
     * the value passed in.
     */
    private static Object run(int kind, Object value) {
        return new SwitchedSupplier(kind, value).invoke();
    }

    @Test
    public void resolverFallsBackToDefaultOnNull() {
        ResolveRequest request = new ResolveRequest("key", "fallback");
        ResolveResult found = new ResolveResult("found");
        assertSame(found, run(0, new ResolverHolder(r -> found, request)));
        // When the resolver returns null, kind 0 returns a new result carrying the request's
        // fallback.
        assertEquals("fallback", ((ResolveResult) run(0, new ResolverHolder(r -> null, request))).value);
    }

    @Test
    public void firstProvidingModuleOrNull() {
        // With no modules registered, kind 1 yields null.
        assertNull(run(1, appContext));
        appContext.registry.holders.put("a", new ModuleHolder(new ModuleBase("a", appContext)));
        appContext.registry.holders.put("b", new ModuleHolder(new ProvidingModule("b", appContext, "x")));
        appContext.registry.holders.put("c", new ModuleHolder(new ProvidingModule("c", appContext, "y")));
        // Module a provides nothing and b is found before c, so b's value x is returned.
        assertEquals("x", run(1, appContext));
    }

    @Test
    public void audioManagerWhileContextLives() {
        AudioManagerProvider provider = new AudioManagerProvider(new ModuleBase("Audio", appContext));
        assertTrue(run(4, provider) instanceof AudioManager);
        // Clearing the context reference makes the next lookup throw AudioUnavailableException
        // instead of returning null.
        appContext.reactContext.clear();
        assertThrows(AudioUnavailableException.class, () -> run(4, provider));
    }

    @Test
    public void storedCallbackWinsOverActivation() {
        AudioPlayer player = new AudioPlayer();
        ExoPlayerInternal exo = new ExoPlayerInternal();
        player.X = exo;
        AtomicInteger calls = new AtomicInteger();
        player.i0 = calls::incrementAndGet;
        // While i0 is set, kind 5 calls it and leaves the player inactive. Once i0 is null, kind 5
        // activates the player instead.
        run(5, player);
        assertEquals(1, calls.get());
        assertFalse(exo.active);
        player.i0 = null;
        run(5, player);
        assertTrue(exo.active);
    }

    private static String pem(String name) {
        InputStream in = SwitchedSupplierTest.class.getResourceAsStream("/codesigning/" + name + ".pem");
        // The \A delimiter makes next() return the whole resource as one string.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    private static String signingError(String... certs) {
        // Runs kind 7 on the given PEM strings and returns the message of the CertificateException
        // it must throw.
        return assertThrows(CertificateException.class, () -> run(7, new ValueHolder(Arrays.asList(certs)))).getMessage();
    }

    @Test
    public void codeSigningChainGivesLeafOrNamesTheFault() {
        String leaf = pem("leaf");
        String ca = pem("ca");
        // A valid chain, leaf first and then its CA, returns the leaf certificate.
        Object cert = run(7, new ValueHolder(Arrays.asList(leaf, ca)));
        assertTrue(cert.toString().contains("CN=Test Leaf"));
        assertEquals("No code signing certificates provided", signingError());
        // Reversing the order breaks the chain. A lone leaf fails as an unsigned root, and a lone
        // CA is rejected as not a code signing certificate.
        assertEquals("Certificates do not chain", signingError(ca, leaf));
        assertEquals("Root certificate not self-signed", signingError(leaf));
        assertTrue(signingError(ca).startsWith("First certificate in chain is not a code signing certificate"));
    }

    @Test
    public void cachedBundleIsReadOnceBeforeItExpires() {
        BundleCache cache = ExpoFirebaseMessagingService.b(Robolectric.setupService(ExpoFirebaseMessagingService.class));
        Bundle bundle = new Bundle();
        bundle.putString("title", "brush");
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // The bundle is stored as Base64 of its marshalled Parcel bytes; flag 0 is Base64.DEFAULT.
        String encoded = Base64.encodeToString(parcel.marshall(), 0);
        parcel.recycle();
        // commit writes synchronously, so the next read sees both keys. The expiry lies one minute
        // ahead.
        cache.preferences.edit().putString("bundle", encoded).putLong("expire", System.currentTimeMillis() + 60000).commit();
        assertEquals("brush", ((Bundle) run(11, cache)).getString("title"));
        // The first read used up the cached bundle, so a second read before expiry gives an empty
        // Bundle.
        assertTrue(((Bundle) run(11, cache)).isEmpty());
        cache.preferences.edit().putString("bundle", encoded).putLong("expire", 1).commit();
        // An expiry of 1 millisecond after the epoch is long past, so kind 11 returns an empty
        // Bundle and deletes the stored entry.
        assertTrue(((Bundle) run(11, cache)).isEmpty());
        assertFalse(cache.preferences.contains("bundle"));
    }

    @Test
    public void clientIdIsMadeOnceAndKept() {
        Object id = run(12, new ValueHolder(app));
        // Two suppliers given the same application return equal ids, so the first id is stored and
        // reused.
        assertEquals(id, run(12, new ValueHolder(app)));
    }

    @Test
    public void eventDispatchedOnlyWhenEmitterHeld() {
        EventEmittingComponent component = new EventEmittingComponent();
        EventDispatcher dispatcher = new EventDispatcher();
        // With no emitter held, nothing is dispatched.
        run(19, component);
        ReactContext reactContext = new ReactContext(app);
        reactContext.surfaceId = 3;
        component.emitterDelegate.value = new ViewEventEmitter(reactContext, 7, dispatcher);
        run(19, component);
        ViewEvent event = (ViewEvent) dispatcher.dispatched.get(0);
        // Exactly one event went out, carrying the context's surface id 3 and the emitter's view
        // id 7.
        assertEquals(Arrays.asList(1, 3, 7, 5), Arrays.asList(dispatcher.dispatched.size(), event.surfaceId, event.viewId, event.kind));
    }

    @Test
    public void sheetIsDismissedAtMostOnce() {
        AtomicInteger dismissals = new AtomicInteger();
        // Every iterator() call counts as a dismissal, so the count shows how often the kind-8
        // supplier walked this Iterable.
        Iterable<Object> onDismiss = () -> {
            dismissals.incrementAndGet();
            return Collections.emptyIterator();
        };
        SheetController sheet = new SheetController(new SwitchedSupplier(8, onDismiss));
        run(20, sheet);
        // The second run finds the sheet already dismissed and does not dismiss it again.
        run(20, sheet);
        assertEquals(1, dismissals.get());
        assertSame(SheetState.DISMISSED, sheet.state);
    }

    @Test
    public void playerReleaseIsLaunchedAndRefFinished() {
        VideoPlayer player = new VideoPlayer(appContext);
        VideoPlayerRef ref = new VideoPlayerRef(player);
        run(22, ref);
        // The reference is cleared at once, while the release is posted to the main looper and
        // only runs when idle() drains it.
        assertNull(ref.playerReference.get());
        assertFalse(player.released);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.released);
    }

    @Test
    public void moduleJsObjectCarriesDecorators() {
        ModuleBase module = new ModuleBase("Mirror", appContext);
        module.constants.put("version", 2);
        ModuleHolder holder = new ModuleHolder(module);
        JavaScriptModuleObject object = (JavaScriptModuleObject) run(27, holder);
        // Besides building the object from the module's name and constants, kind 27 marks the
        // holder as having had its JS object requested.
        assertTrue(holder.jsObjectRequested);
        assertEquals("Mirror", object.name);
        assertEquals(2, object.properties.get("version"));
    }
}

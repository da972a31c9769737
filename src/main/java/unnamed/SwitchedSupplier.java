/*
 * Bundles many unrelated zero-argument actions into one NoArgFunction. The constructor stores a
 * kind selector and a single untyped value. invoke() switches on the kind, casts the value to the
 * type that branch expects, and runs that branch's work. Branches range from simple lookups and
 * wrappers to stateful work: validating a code-signing certificate chain, reading a one-shot
 * cached Bundle, persisting a client UUID and lazily building a shared React host. Any Throwable
 * raised inside a branch leaves invoke() unchanged through sneakyThrow, so checked exceptions such
 * as CertificateException reach callers without being declared or wrapped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Trace;
import android.util.Base64;

import androidx.media3.exoplayer.ExoPlayer;

import com.android.billingclient.api.BillingClient;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import cz.tellabex.zoubky.MainApplication;

import expo.modules.audio.AudioPlayer;
import expo.modules.audio.AudioPlaylist;
import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.notifications.notifications.background.ExpoBackgroundNotificationTasksModule;
import expo.modules.notifications.service.ExpoFirebaseMessagingService;
import expo.modules.video.FullscreenPlayerActivity;
import expo.modules.video.player.VideoPlayer;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

import kotlin.Unit;

public final class SwitchedSupplier implements NoArgFunction {
    /**
     * Selects the switch branch in invoke(). Values 0 to 28 have their own branch, and any other
     * value falls to default, which returns value as a BillingClient.
     */
    public final int kind;
    /**
     * The single input of the chosen branch. It must be of the type that branch casts to,
     * otherwise the cast throws ClassCastException, which sneakyThrow passes through.
     */
    public final Object value;

    public SwitchedSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    ResolverHolder holder = (ResolverHolder) value;
                    Resolver resolver = holder.resolver;
                    ResolveRequest request = holder.request;
                    ResolveResult result = null;
                    // A configured resolver wins only when it returns non-null. A null resolver
                    // and a null result both fall through to DefaultResolver with the same
                    // request.
                    if (resolver != null && (result = resolver.resolve(request)) != null) {
                        return result;
                    }
                    ResolveResult fallback = DefaultResolver.INSTANCE.resolve(request);
                    return fallback;
                }
                case 1: {
                    ExpoAppContext modulesProvider = (ExpoAppContext) value;
                    // Scans the registered holders in the iteration order of the registry's
                    // values(), so when several providing modules exist, the first one met is
                    // used.
                    Object obj = modulesProvider.registry.holders.values();
                    Object result = null;
                    Iterator it = ((Iterable) obj).iterator();
                    // Looks for the first holder whose module is a providing module
                    while (true) {
                        if (!it.hasNext()) {
                            // Running out of holders leaves obj null, which makes the branch
                            // return null rather than throw.
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (((ModuleHolder) obj).module instanceof ProvidingModule) {
                            break;
                        }
                    }
                    ModuleHolder holder = (ModuleHolder) obj;
                    if (holder != null) {
                        obj = holder.module;
                    } else {
                        obj = null;
                    }
                    ProvidingModule providingModule = obj instanceof ProvidingModule ? (ProvidingModule) obj : null;
                    if (providingModule != null) {
                        result = providingModule.provided;
                    }
                    // Null when no providing module exists, or when its provided value is itself
                    // null.
                    return result;
                }
                case 2: {
                    AppearanceModule appearanceModule = (AppearanceModule) value;
                    return AppearanceModule.b(appearanceModule);
                }
                case 3: {
                    Object[] objArr = (Object[]) value;
                    return new ArrayWrapper(objArr);
                }
                case 4: {
                    AudioManagerProvider provider = (AudioManagerProvider) value;
                    // The React context may already be gone. A null context and a system service
                    // of another type are handled the same way: both end in
                    // AudioUnavailableException.
                    ReactContext reactContext = provider.owner.contextHolder.getReactContext();
                    Object systemService = null;
                    if (reactContext != null) {
                        systemService = reactContext.getSystemService("audio");
                    }
                    if (!(systemService instanceof AudioManager)) {
                        systemService = null;
                    }
                    AudioManager audioManager = (AudioManager) systemService;
                    if (audioManager != null) {
                        return audioManager;
                    }
                    throw new AudioUnavailableException(1);
                }
                case 5: {
                    AudioPlayer player = (AudioPlayer) value;
                    // A stored callback takes precedence, and only when it is null does the branch
                    // call setActive(true) directly. Both paths return Unit.
                    NoArgFunction callback = player.i0;
                    if (callback != null) {
                        callback.invoke();
                    } else {
                        ((ExoPlayerInternal) (ExoPlayer) player.X).setActive(true);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    AudioPlaylist playlist = (AudioPlaylist) value;
                    // Same precedence rule as kind 5, applied to the playlist's callback and
                    // fallback.
                    NoArgFunction callback2 = playlist.i0;
                    if (callback2 != null) {
                        callback2.invoke();
                    } else {
                        ((ExoPlayerInternal) (ExoPlayer) playlist.X).setActive(true);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ValueHolder blockFile = (ValueHolder) value;
                    final List certAsStrings = (List) blockFile.value;
                    // Rejects an empty list before any parsing, so the later MathCollections.last and
                    // certs.get(0) calls always have an element.
                    if (certAsStrings.isEmpty()) {
                        throw new CertificateException("No code signing certificates provided");
                    }
                    Iterable iterable = certAsStrings;
                    ArrayList certs = new ArrayList(CollectionUtils.sizeOf(iterable));
                    final Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        final String codeSigningCert = (String) it2.next();
                        // Each string is parsed as one X.509 certificate from its bytes in
                        // TextCharsets.DEFAULT. checkValidity throws when the current time is
                        // outside the certificate's validity window, so one expired certificate
                        // fails the whole chain. List order is kept: index 0 is the leaf and the
                        // last entry is the root.
                        final java.security.cert.CertificateFactory fact = java.security.cert.CertificateFactory.getInstance("X.509");
                        final Charset charset = TextCharsets.DEFAULT;
                        final byte[] bytes = codeSigningCert.getBytes(charset);
                        final ByteArrayInputStream is = new ByteArrayInputStream(bytes);
                        final Certificate gen = fact.generateCertificate(is);
                        final X509Certificate x509Gen = (X509Certificate) gen;
                        x509Gen.checkValidity();
                        certs.add(x509Gen);
                    }
                    /*
                     * Checks the certs are each signed and validated by the next
                     */
                    int size = certs.size() - 1;
                    // Example with [leaf, intermediate, root]: size is 2. The first pass compares
                    // the leaf's issuer with the intermediate's subject and verifies the leaf with
                    // the intermediate's key. The second pass does the same for the intermediate
                    // against the root, then stops because index reaches 2. With a single
                    // certificate size is 0 and the loop is skipped.
                    if (size > 0) {
                        int index = 0;
                        while (true) {
                            {
                                int current = index;
                                index++;
                                final X509Certificate cert = (X509Certificate) certs.get(current);
                                final X509Certificate nextCert = (X509Certificate) certs.get(index);
                                final X500Principal issuerX500Principal = cert.getIssuerX500Principal();
                                final X500Principal subjectX500Principal = nextCert.getSubjectX500Principal();
                                if (!issuerX500Principal.equals(subjectX500Principal)) {
                                    throw new CertificateException("Certificates do not chain");
                                }
                                // verify throws unless the signature was made with the next
                                // certificate's key, so matching names alone do not pass.
                                cert.verify(nextCert.getPublicKey());
                            }
                            if (index == size) {
                                break;
                            }
                        }
                    }
                    /*
                     * Checks the end of chain cert is a self-signed root
                     */
                    if (!((X509Certificate) MathCollections.last(certs)).getIssuerX500Principal().equals(((X509Certificate) MathCollections.last(certs)).getSubjectX500Principal())) {
                        // For a single-certificate list, this self-signed check and the verify
                        // after it apply to the leaf itself.
                        throw new CertificateException("Root certificate not self-signed");
                    }
                    ((X509Certificate) MathCollections.last(certs)).verify(((X509Certificate) MathCollections.last(certs)).getPublicKey());
                    /*
                     * If we have more than one cert, we should validate the root cert
                     */
                    if (certs.size() > 1) {
                        X509Certificate certificate = (X509Certificate) MathCollections.last(certs);

                        if (CodeSigningChecks.isCertificateAuthority(certificate)) {
                            ExpoProjectInformation previousInfo = CodeSigningChecks.projectInformation(certificate);
                            // The root must be a CA, and its basic-constraints value seeds the
                            // path-length budget. In the standard Java API, getBasicConstraints
                            // returns -1 for a non-CA and Integer.MAX_VALUE when no path length is
                            // set.
                            int maxChainLength = certificate.getBasicConstraints();
                            /*
                             * Checks each intermediate certificate is a CA within the path length and project scope
                             */
                            int upperBound = certs.size() - 2;
                            // Walks intermediates from the one just below the root (index size -
                            // 2) down to index 1, so the leaf at index 0 is never checked here.
                            // With [leaf, intermediate, root] only index 1 is visited. With two
                            // certificates upperBound is 0 and nothing runs.
                            int i = upperBound;
                            if (i > 0) {
                                int index = i;
                                do {
                                    int it = index;
                                    index--;
                                    X509Certificate parentCertificate = (X509Certificate) certs.get(it);
                                    if (CodeSigningChecks.isCertificateAuthority(parentCertificate)) {
                                        ExpoProjectInformation currentInfo = CodeSigningChecks.projectInformation(parentCertificate);

                                        // Project information must equal the current reference
                                        // value. A null reference imposes no constraint at this
                                        // step, and the current certificate's value becomes the
                                        // reference for the next one down.
                                        if (previousInfo != null && !previousInfo.equals(currentInfo)) {
                                            throw new CertificateException("Expo project information must be a subset or equal of that of parent certificates");
                                        }
                                        // Each intermediate spends one unit of the budget, and the
                                        // budget is then capped by the intermediate's own
                                        // constraint. Example: root pathLen 1 gives a budget of 1.
                                        // The first intermediate passes and the budget becomes
                                        // min(own, 0) = 0, so a second intermediate would throw.
                                        if (!(maxChainLength > 0)) {
                                            throw new CertificateException("pathLenConstraint violated by intermediate certificate");
                                        }
                                        previousInfo = currentInfo;
                                        maxChainLength -= 1;
                                        maxChainLength = Math.min(parentCertificate.getBasicConstraints(), maxChainLength);
                                    } else {
                                        throw new CertificateException("Non-leaf certificate subject must be a Certificate Authority");
                                    }
                                } while (index > 0);
                            }
                            // The leaf's project information must then equal the last reference
                            // value: the lowest intermediate's, or the root's when there are no
                            // intermediates.
                            if (previousInfo != null && !previousInfo.equals(CodeSigningChecks.projectInformation((X509Certificate) MathCollections.first(certs)))) {
                                throw new CertificateException("Expo project information must be a subset of or equal to that of parent certificates");
                            }
                        } else {
                            throw new CertificateException("Root certificate subject must be a Certificate Authority");
                        }
                    }
                    X509Certificate currentCert = (X509Certificate) certs.get(0);
                    boolean[] keyUsage = currentCert.getKeyUsage();
                    // Leaf requirements: key usage must be present with bit 0 set, and the
                    // extended key usage list must contain the required identifier; the error text
                    // names these as Digital Signature and Code Signing. A null or empty key-usage
                    // array fails before any indexing.
                    if (keyUsage == null || keyUsage.length == 0 || !currentCert.getKeyUsage()[0] || currentCert.getExtendedKeyUsage() == null || !currentCert.getExtendedKeyUsage().contains("1.3.6.1.5.5.7.3.3")) {
                        throw new CertificateException("First certificate in chain is not a code signing certificate. Must have X509v3 Key Usage: Digital Signature and X509v3 Extended Key Usage: Code Signing");
                    }
                    // Returns the validated leaf. Single-certificate input reaches here after only
                    // the validity, self-signed and usage checks.
                    return currentCert;
                }
                case 8: {
                    return ((Iterable) value).iterator();
                }
                case 9: {
                    FullyDrawnActivity activity = (FullyDrawnActivity) value;
                    activity.reportFullyDrawn();
                    return null;
                }
                case 10: {
                    BodyHolder source = (BodyHolder) value;
                    return ((ContentBody) source.body).contentLength();
                }
                case 11: {
                    BundleCache firebaseMessagingServiceCompanion = (BundleCache) value;
                    Bundle bundle = new Bundle();
                    SharedPreferences preferences = (SharedPreferences) firebaseMessagingServiceCompanion.preferences;
                    // The cached bundle is used only while the stored expire time is later than
                    // now. A missing expire key reads as 0, so absent or expired data yields an
                    // empty Bundle.
                    if (preferences.getLong("expire", 0L) > new Date().getTime()) {
                        String encoded = preferences.getString("bundle", null);
                        if (encoded != null) {
                            byte[] encodedAsBytes = Base64.decode(encoded, 0);
                            Parcel parcel = Parcel.obtain();
                            parcel.unmarshall(encodedAsBytes, 0, encodedAsBytes.length);
                            // unmarshall leaves the position at the end of the data, so it is
                            // reset to 0 before readBundle.
                            parcel.setDataPosition(0);
                            // Uses this class's loader so Parcelable types in the bundle can be
                            // resolved. A null result keeps the empty Bundle.
                            Bundle b = parcel.readBundle(BundleCache.class.getClassLoader());
                            parcel.recycle();
                            if (b != null) {
                                bundle = b;
                            }
                        }
                    }
                    // The preferences are cleared on every call, even when nothing was read, so a
                    // cached bundle is returned at most once. commit writes synchronously before
                    // the bundle is returned.
                    final SharedPreferences.Editor removeIntentBundle = preferences.edit();
                    removeIntentBundle.clear();
                    removeIntentBundle.commit();
                    return bundle;
                }
                case 12: {
                    ValueHolder easClientIdProvider = (ValueHolder) value;
                    Context requireContext = (Context) easClientIdProvider.value;
                    SharedPreferences sharedPrefs = requireContext.getSharedPreferences("dev.expo.EASSharedPreferences", 0);
                    String easClientId = sharedPrefs.getString("eas-client-id", null);
                    // The first call generates a random UUID and stores it with apply, an
                    // asynchronous write. Later calls reuse the stored value, so the id stays
                    // stable. A stored string that is not a UUID makes fromString throw
                    // IllegalArgumentException.
                    if (easClientId == null) {
                        easClientId = UUID.randomUUID().toString();
                        SharedPreferences.Editor edit = sharedPrefs.edit();
                        edit.putString("eas-client-id", easClientId);
                        edit.apply();
                    }
                    UUID fromString = UUID.fromString(easClientId);
                    return fromString;
                }
                case 13: {
                    StateContainer container = (StateContainer) value;
                    return container.holder.value;
                }
                case 14: {
                    ExpoBackgroundNotificationTasksModule tasksModule = (ExpoBackgroundNotificationTasksModule) value;
                    ExpoBackgroundNotificationTasksModule.a(tasksModule);
                    return null;
                }
                case 15: {
                    ExpoBridgeModule bridgeModule = (ExpoBridgeModule) value;
                    return ExpoBridgeModule.a(bridgeModule);
                }
                case 16: {
                    ExpoFirebaseMessagingService messagingService = (ExpoFirebaseMessagingService) value;
                    return ExpoFirebaseMessagingService.b(messagingService);
                }
                case 17: {
                    TaskSource source = (TaskSource) value;
                    SourceHandle handle = source.parent.handle();
                    SourceTask task = new SourceTask(handle, source, 0);
                    return new TaskWrapper(task);
                }
                case 18: {
                    TextSequence text = (TextSequence) value;
                    return text.length();
                }
                case 19: {
                    EventEmittingComponent component = (EventEmittingComponent) value;
                    PropertyDelegate emitterDelegate = component.emitterDelegate;
                    // The event is dispatched only when the delegate currently holds an emitter;
                    // otherwise the branch does nothing and still returns Unit. The surface id
                    // comes from the emitter's React context.
                    EventEmitterBase delegate = (ViewEventEmitter) emitterDelegate.value;
                    if (delegate != null) {
                        ReactContext reactContext2 = (ReactContext) delegate.reactContext;
                        int surfaceId = SurfaceIds.surfaceIdOf(reactContext2);
                        int viewId = delegate.viewId;
                        EventDispatcher dispatcher = (EventDispatcher) delegate.eventDispatcher;
                        dispatcher.dispatchEvent(new ViewEvent(surfaceId, viewId, 5));
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    SheetController sheet = (SheetController) value;
                    SheetState state = (SheetState) sheet.state;
                    // Dismissal runs at most once per dismissal: in DISMISSING or DISMISSED
                    // nothing happens. Otherwise the dismiss callback runs first, then active is
                    // cleared and refresh is called, so refresh sees the inactive state.
                    if (state == SheetState.DISMISSING || state == SheetState.DISMISSED) {
                        return Unit.INSTANCE;
                    } else {
                        ((SwitchedSupplier) sheet.onDismiss).invoke();
                        sheet.active = false;
                        sheet.refresh();
                        return Unit.INSTANCE;
                    }
                }
                case 21: {
                    FullscreenPlayerHost parent = (FullscreenPlayerHost) value;
                    FullscreenPlayerActivity activity = (FullscreenPlayerActivity) parent.activity;
                    return new FullscreenPlayerCallback(parent, activity);
                }
                case 22: {
                    VideoPlayerRef playerRef = (VideoPlayerRef) value;
                    VideoPlayer player = (VideoPlayer) playerRef.playerReference.get();
                    // The player is held weakly and may already be collected. The coroutine is
                    // launched only when the player, its app context and that context's scope all
                    // exist, but finish runs in every case.
                    if (player != null) {
                        ExpoAppContext appContext = player.W();
                        if (appContext != null) {
                            ScopeHandle coroutineScope = appContext.coroutineScope;
                            if (coroutineScope != null) {
                                CoroutineLaunch.launch(coroutineScope, null, null, new SuspendBlock(player, null, 14), 3);
                            }
                        }
                    }
                    playerRef.finish();
                    return Unit.INSTANCE;
                }
                case 23: {
                    JavaScriptTypedArray arrayBuffer = (JavaScriptTypedArray) value;
                    // Reads the JS length property as a double and truncates it to an int.
                    return Integer.valueOf((int) arrayBuffer.getProperty("length").getDouble());
                }
                case 24: {
                    AppContextOwner owner = (AppContextOwner) value;
                    ExpoAppContext appContext = owner.getAppContext();
                    return new AppContextWrapper(appContext);
                }
                case 25: {
                    MainApplication mainApplication = (MainApplication) value;
                    Context applicationContext = mainApplication.getApplicationContext();
                    // The package list is rebuilt on every call, but it is used only when the host
                    // does not exist yet.
                    List packages = Arrays.asList(new ReactPackageBase[]{new MainPackage(), new IndexedPackage(0), new SupportPackage(), new ExpoPackage(), new ExtraPackage(),
                            new ReanimatedPackage(), new IndexedPackage(2), new IndexedPackage(1), new WorkletsPackage()});
                    ArrayList packageList = new ArrayList(packages);
                    // The React host is built once and reused afterwards
                    if (ReactHostCache.instance == null) {
                        // Collects handlers from every host package for this context, in package
                        // order.
                        ArrayList hostHandlers = new ArrayList();
                        for (HostHandlerPackage hostPackage : (Iterable<HostHandlerPackage>) HostPackages.getAll()) {
                            List handlers = hostPackage.createReactNativeHostHandlers(applicationContext);
                            CollectionAppend.addAll(hostHandlers, (Iterable) handlers);
                        }
                        WeakReference contextReference = new WeakReference(applicationContext);
                        HermesInstance hermesInstance = new HermesInstance(HermesInstance.initHybrid(false));
                        ExpoHostDelegate hostDelegate = new ExpoHostDelegate(contextReference, packageList, ".expo/.virtual-metro-entry", "index.android.bundle",
                                hostHandlers, hermesInstance);
                        // Default components are registered into the factory before the host is
                        // constructed with it, and each handler's option is configured with false
                        // before that construction.
                        ComponentFactory componentFactory = new ComponentFactory();
                        DefaultComponentsRegistry.register(componentFactory);
                        for (HostHandler handler : (ArrayList<HostHandler>) hostHandlers) {
                            HostRegistry.configure(handler.option, false);
                        }
                        ReactHostImpl reactHost = new ReactHostImpl(applicationContext, hostDelegate, componentFactory);
                        // On each pass the registry receives a weak reference to the new host and
                        // attaches reactHost.f. The same host is set on every pass.
                        for (HostHandler handler : (ArrayList<HostHandler>) hostHandlers) {
                            HostRegistry.getInstance().setHostReference(new WeakReference(reactHost));
                            HostComponent hostComponent = reactHost.f;
                            HostRegistry.getInstance().attach(hostComponent);
                        }
                        HostHandlersListener handlersListener = new HostHandlersListener(hostHandlers);
                        reactHost.r.add(handlersListener);
                        // The host is cached only after the handler listener is added, so later
                        // calls get a host that is already set up.
                        ReactHostCache.instance = reactHost;
                    }
                    return ReactHostCache.instance;
                }
                case 26: {
                    ModuleBase module = (ModuleBase) value;
                    return module.getAppContext().forModule(module);
                }
                case 27: {
                    ModuleHolder holder = (ModuleHolder) value;
                    // Marks the JS object as requested before building it, so the flag stays set
                    // even if creation throws.
                    holder.jsObjectRequested = true;
                    ModuleBase owner = holder.module;
                    // The trace section is always closed in finally, including when building the
                    // module object fails.
                    Trace.beginSection(TraceNames.section("[ExpoModulesCore] " + holder.getName() + ".jsObject"));
                    try {
                        ExpoAppContext appContext = owner.getAppContext();
                        JsRuntimeHolder runtimeHolder = owner.getRuntime();
                        JNIDeallocator deallocator = runtimeHolder.getDeallocator();
                        JSDecoratorsBridgingObject decoratorsBridgingObject = new JSDecoratorsBridgingObject(deallocator);
                        // Decorators are attached to the bridging object first and only then
                        // applied to the new module object, so the returned object carries them.
                        ModuleHolder.attachDecorators(holder, decoratorsBridgingObject, appContext, runtimeHolder);
                        String name = holder.getName();
                        JavaScriptModuleObject moduleObject = new JavaScriptModuleObject(deallocator, name);
                        moduleObject.decorate(decoratorsBridgingObject);
                        return moduleObject;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 28: {
                    BillingRequest request = (BillingRequest) value;
                    BillingClient client = request.client;
                    long interval = request.interval;
                    // Each call creates a new BillingTask from the request's interval and client.
                    return new BillingTask(interval, client);
                }

                default: {
                    // Any kind not listed above lands here, including negative values.
                    BillingClient client = (BillingClient) value;
                    return client;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as-is rather than wrapped. The throw
            // keyword only marks the end of the method, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure leaves the cast to T unchecked at run time, so the original throwable is
        // thrown without a ClassCastException and without a throws clause on invoke.
        throw (T) thrown;
    }
}

/*
 * Adapts many unrelated callback and helper interfaces onto one untyped `target` field, and each
 * method casts `target` to the type it needs. Which methods work depends on which constructor
 * filled `target`: a cache Context holder, a rewindable stream, a compat helper, an XML parser
 * factory or a map, or an object passed in directly such as a codec, a pending request, a React
 * instance or a class loader. A call whose cast does not match the stored object throws
 * ClassCastException. `sampleAndCompare` is the one method that writes `target`, keeping the
 * previous sample grid there between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Window;

import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerModule;

import cz.tellabex.zoubky.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class WrapperAdapter implements CodecInputQueue, ImageDiskCacheFactory, HttpCallback, CustomEventNameResolver, JSBundleLoaderDelegate, AnnotationArgVisitor, ResultObserver, UriParser, TranscodeJob, ErrorObserver, MenuModeCallback, StreamRewinder, QueueLifecycle {
    /**
     * Set once by a constructor, except that `sampleAndCompare` replaces it with the latest
     * int[576] sample grid or resets it to null.
     */
    public Object target;

    public WrapperAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onMenuModeChange(PanelMenu menu) {
        // If the toolbar's overflow menu is showing, the panel is reported closed. Otherwise the
        // window callback is asked to prepare it (feature 0, no view), and it is reported opened
        // only when that returns true.
        ToolbarActionHost host = (ToolbarActionHost) this.target;
        boolean overflowShowing = host.decorToolbar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = host.windowCallback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void cleanup() {
        ((MarkableBufferedStream) this.target).release();
    }

    @Override
    public void onNext(Object value) {
        ((ValueConsumer) this.target).accept(value);
    }

    @Override
    public ImageDiskCache build() {
        // Expects a TaggedHolder whose value is a Context, as built by the Context constructor. It
        // returns null when the cache dir is null or the subdirectory can't be created.
        File cacheDir = ((Context) ((TaggedHolder) this.target).value).getCacheDir();
        File file;
        if (cacheDir == null) {
            file = null;
        } else {
            file = new File(cacheDir, "image_manager_disk_cache");
        }
        // An existing directory skips `mkdirs`; a missing one must be created, or no cache is
        // built.
        if (file == null || !file.isDirectory() && !file.mkdirs()) {
            return null;
        }
        ImageDiskCacheImpl cache = new ImageDiskCacheImpl();
        cache.keyHelper = new CacheKeyHelper(26);
        cache.directory = file;
        // 262144000 bytes is 250 × 1024 × 1024, i.e. 250 MiB.
        cache.maxSize = 262144000L;
        cache.guard = new CompatHelper(13);
        return cache;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * The timestamp comes first here but is passed in MediaCodec's order. The offset is always 0,
     * so the data must start at the beginning of the input buffer.
     */
    @Override
    public void queueInputBuffer(long presentationTimeUs, int index, int size, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * The offset is fixed at 0 as in `queueInputBuffer`; the crypto data is unwrapped from the
     * wrapper's framework info.
     */
    @Override
    public void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags);
    }

    /**
     * Queueing goes straight to the codec, so nothing is buffered here to flush.
     */
    @Override
    public void flush() {
    }

    @Override
    public boolean onMenuItemSelected(PanelMenu menu, MenuItem item) {
        return false;
    }

    /**
     * Expects a ResizeRotateConsumer. A null frame is passed on with unchanged flags. Otherwise a
     * transcoder chosen by the frame format and the resizing setting writes into a pooled stream,
     * and the re-encoded frame goes to the consumer.
     */
    @Override
    public void run(EncodedFrame frame, int statusFlags) {
        try {
            ResizeRotateConsumer job = (ResizeRotateConsumer) this.target;
            ImageConsumer consumer = job.consumer;
            ExtraMap extraMap = null;
            if (frame != null) {
                TranscoderFactory transcoderFactory = job.transcoderFactory;
                frame.ensureMetadata();
                ImageTranscoder transcoder = transcoderFactory.createImageTranscoder(frame.imageFormat, job.resizingEnabled);
                transcoder.getClass();
                ProducerContextImpl context = job.context;
                ProducerListener listener = context.listener;
                listener.onProducerStart(context, "ResizeAndRotateProducer");
                ImageRequestSpec request = context.request;
                LazyValue bufferFactoryHolder = job.producer.bufferFactoryHolder;
                bufferFactoryHolder.getClass();
                PooledBufferFactory bufferFactory = (PooledBufferFactory) bufferFactoryHolder.value;
                // Backed by the factory's first pool; the `finally` below closes it on success and
                // failure alike.
                PooledOutputStream outputStream = new PooledOutputStream(bufferFactory, bufferFactory.pools[0]);
                try {
                    try {
                        RotationSpec rotation = request.rotationOptions;
                        ResizeSpec resize = request.resizeOptions;
                        frame.ensureMetadata();
                        TranscodeResult result = transcoder.transcode(frame, outputStream, rotation, resize, frame.colorSpace);
                        int resultStatus = result.status;
                        // Status 2 throws into the catch below, so it is reported as a failure
                        // with `extraMap` still null.
                        if (resultStatus == 2) {
                            throw new RuntimeException("Error while transcoding the image");
                        }
                        extraMap = job.buildExtraMap(frame, request.resizeOptions, result, transcoder.getIdentifier());
                        BufferRef bufferRef = BufferRef.of(outputStream.toBuffer());
                        try {
                            EncodedFrame transcoded = new EncodedFrame(bufferRef);
                            transcoded.imageFormat = (ImageKind) result.outputFormat;
                            try {
                                transcoded.parseMetadata();
                                listener.onProducerFinishWithSuccess(context, "ResizeAndRotateProducer", extraMap);
                                // Any status other than 1 adds bit 16; for example, flags 1 with
                                // status 0 become 17.
                                if (resultStatus != 1) {
                                    statusFlags |= 16;
                                }
                                consumer.onNewResult(statusFlags, transcoded);
                            } catch (Throwable th) {
                                // The new frame and its buffer reference are closed once
                                // `onNewResult` returns or throws, so the consumer cannot count on
                                // them staying open after the call.
                                transcoded.close();
                                throw th;
                            }
                            transcoded.close();
                        } catch (Throwable th) {
                            BufferRef.closeSafely(bufferRef);
                            throw th;
                        }
                        bufferRef.close();
                    } catch (Exception e) {
                        listener.onProducerFinishWithFailure(context, "ResizeAndRotateProducer", e, extraMap);
                        // The listener always hears about the failure, but the consumer does so
                        // only when bit 1 of the flags is set; otherwise the failure stops here.
                        if ((statusFlags & 1) == 1) {
                            consumer.onFailure(e);
                        }
                    }
                } finally {
                    outputStream.close();
                }
                return;
            }
            consumer.onNewResult(statusFlags, null);
        } catch (Throwable th) {
            // Lets a checked exception leave a method that declares none.
            throw rethrow(th);
        }
    }

    @Override
    public void waitUntilIdle() {
    }

    @Override
    public void throwPendingError() {
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ((PendingRequest) this.target).fail(e);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((PendingRequest) this.target).complete(response);
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean synchronous) {
        // `getClass()` serves as a null check and throws NullPointerException on a null argument.
        assetManager.getClass();
        assetUrl.getClass();
        ReactInstance reactInstance = (ReactInstance) this.target;
        // The asset URL is recorded before the load starts.
        reactInstance.a.b.set(assetUrl);
        ReactInstance.a(reactInstance, assetManager, assetUrl);
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceUrl, boolean synchronous) {
        fileName.getClass();
        sourceUrl.getClass();
        ReactInstance reactInstance = (ReactInstance) this.target;
        reactInstance.a.b.set(sourceUrl);
        ReactInstance.b(reactInstance, fileName, sourceUrl);
    }

    /**
     * Unlike `loadScriptFromFile`, this does not record the source URL.
     */
    @Override
    public void loadSplitBundleFromFile(String fileName, String sourceUrl) {
        fileName.getClass();
        sourceUrl.getClass();
        ReactInstance.b((ReactInstance) this.target, fileName, sourceUrl);
    }

    @Override
    public String resolveCustomEventName(String eventName) {
        eventName.getClass();
        return ((UIManagerModule) this.target).resolveCustomDirectEventName(eventName);
    }

    @Override
    public void setSourceURLs(String deviceUrl, String remoteUrl) {
        // Only `deviceUrl` is stored, in the same slot the load methods write.
        deviceUrl.getClass();
        remoteUrl.getClass();
        ((ReactInstance) this.target).a.b.set(deviceUrl);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so any Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write `throw rethrow(th)`.
        throw (T) thrown;
    }

    public WrapperAdapter(Context context) {
        // Used by `build()`, which unwraps the Context from this holder.
        this.target = new TaggedHolder(3, context);
    }

    public WrapperAdapter(InputStream inputStream, ByteArrayPool byteArrayPool) {
        MarkableBufferedStream stream = new MarkableBufferedStream(inputStream, byteArrayPool);
        this.target = stream;
        // 5242880 bytes is 5 MiB. `rewind` can return to the start only while no more than that
        // has been read past the mark.
        stream.mark(5242880);
    }

    public WrapperAdapter(MainActivity mainActivity) {
        CompatHelper helper;
        // On API 31 and up the subclass is used; the helper is installed before it is stored.
        if (Build.VERSION.SDK_INT >= 31) {
            helper = new CompatHelper31(mainActivity);
        } else {
            helper = new CompatHelper(mainActivity);
        }
        helper.install();
        this.target = helper;
    }

    /**
     * Code 20 builds the XML factory that `parse` needs, and 22 builds a BoundedStore(10). Any
     * other code builds a LinkedHashMap with access-order iteration (third argument true), with
     * least recently accessed entries first.
     */
    public WrapperAdapter(int code) {
        switch (code) {
            case 20:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    ErrorReporter.raise("Couldn't create XmlPullParserFactory instance", e);
                    // If `raise` returns, `throw null` throws NullPointerException, so the
                    // constructor never finishes with an unset `target`.
                    throw null;
                }
            case 22:
                this.target = new BoundedStore(10);
                return;
            default:
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }

    /**
     * Leaves `target` null. That is the starting state `sampleAndCompare` expects.
     */
    public WrapperAdapter() {
    }

    @Override
    public void onError(Throwable th) {
        // Only logs; the error is not passed on.
        LogUtil.log("ObserverToConsumerAdapter", "Unexpected error in Observable", th);
    }

    @Override
    public AnnotationArgVisitor visitAnnotation(ClassRef classRef, SymbolName name) {
        return null;
    }

    @Override
    public ArrayArgVisitor visitArray(SymbolName name) {
        // "data" and "filePartClassNames" share collector kind 0, "strings" uses kind 1, and any
        // other name gets null.
        String text = name.asString();
        if (!"data".equals(text) && !"filePartClassNames".equals(text)) {
            if ("strings".equals(text)) {
                return new ArrayValueCollector(this, 1);
            }
            return null;
        }
        return new ArrayValueCollector(this, 0);
    }

    /**
     * UnshiftedShiftable is returned as is. Anything else is wrapped with the negated offset; for
     * example, offset 5 gives OffsetShiftable(-5, shiftable).
     */
    public Shiftable wrapWithOffset(Shiftable shiftable) {
        if (shiftable instanceof UnshiftedShiftable) {
            return shiftable;
        }
        return new OffsetShiftable(-((OffsetProvider) this.target).getOffset(), shiftable);
    }

    @Override
    public Object parse(Uri uri, DataSourceStream stream) throws ContentParseException {
        try {
            try {
                XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
                // A null encoding lets the pull parser detect the encoding from the stream.
                parser.setInput(stream, null);
                return new StreamManifestParser(uri.toString()).parseDocument(parser);
            } catch (XmlPullParserException e) {
                // An I/O error the parser wrapped is rethrown as the original IOException. Every
                // other XML error becomes a malformed-content error.
                if (e.getDetail() instanceof IOException) {
                    throw ((IOException) e.getDetail());
                }
                throw ContentParseException.malformed(null, e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void visitEnum(SymbolName name, ClassRef enumClass, SymbolName entryName) {
    }

    public WrapperAdapter findClass(String name) {
        Class cls;
        // Loads with `initialize` false, so static initializers do not run. Null means either that
        // the class is absent or that it has no Kotlin class info; otherwise the info is wrapped
        // in a new adapter.
        ClassLoader classLoader = (ClassLoader) this.target;
        name.getClass();
        try {
            cls = Class.forName(name, false, classLoader);
        } catch (ClassNotFoundException ignored) {
            cls = null;
        }
        if (cls != null) {
            KotlinClassInfo info = KotlinClassInfoFactory.create(cls);
            if (info == null) {
                return null;
            }
            return new WrapperAdapter(info);
        }
        return null;
    }

    @Override
    public void visit(SymbolName name, Object value) {
        // Expects a ClassHeaderReader. A "version" value that isn't int[] is ignored, while a
        // non-String "multifileClassName" clears the field to null.
        ClassHeaderReader reader = (ClassHeaderReader) this.target;
        String text = name.asString();
        if ("version".equals(text)) {
            if (value instanceof int[]) {
                reader.version = (int[]) value;
                return;
            }
            return;
        }
        if ("multifileClassName".equals(text)) {
            reader.multifileClassName = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public void visitClassLiteral(SymbolName name, ClassLiteral literal) {
    }

    @Override
    public Object rewind() {
        // Returns to the mark set in the constructor and hands back the same stream, not a copy.
        MarkableBufferedStream stream = (MarkableBufferedStream) this.target;
        stream.reset();
        return stream;
    }

    // Samples a 24x24 grid around the point and compares it with the previous sample.
    public TrackingResult sampleAndCompare(int width, int height, Point2D point, float scale, Function2 sampler) {
        // Example: scale 10 gives radius 16 and step 32/24 ≈ 1.333, with the grid starting at (x −
        // 16, y − 16).
        float radius = 1.6f * scale;
        float centerX = point.x;
        float left = centerX - radius;
        float centerY = point.y;
        float top = centerY - radius;
        Point2D centroid = null;
        // A rejected call clears the stored grid, so the next accepted call returns null instead
        // of comparing with a stale sample.
        if (radius < 4.0f || centerX < 0.0f || centerY < 0.0f || centerX >= width || centerY >= height) {
            this.target = null;
            return null;
        }
        int[] samples = new int[576];
        float step = (radius * 2.0f) / 24.0f;
        for (int row = 0; row < 24; row++) {
            // Each sample is taken at a cell centre and clamped to the image, so a grid near an
            // edge repeats the border pixels.
            int sampleY = MathUtils.clamp(Rounding.roundToInt(((row + 0.5f) * step) + top), 0, height - 1);
            for (int col = 0; col < 24; col++) {
                samples[(row * 24) + col] = ((Number) sampler.invoke(Integer.valueOf(MathUtils.clamp(Rounding.roundToInt(((col + 0.5f) * step) + left), 0, width - 1)), Integer.valueOf(sampleY))).intValue();
            }
        }
        // Swaps in the new grid; the first call after a reset only stores it. `target` must be
        // null or int[576] here.
        int[] previous = (int[]) this.target;
        this.target = samples;
        if (previous == null) {
            return null;
        }
        float changedWeight = 0.0f;
        float weightedX = 0.0f;
        float weightedY = 0.0f;
        float totalDiff = 0.0f;
        for (int index = 0; index < 576; index++) {
            float diff = Math.abs(samples[index] - previous[index]);
            totalDiff += diff;
            // Every cell adds to the mean, but only differences above 18 weight the centroid, each
            // placed at its cell centre.
            if (diff > 18.0f) {
                int row = index / 24;
                int col = index % 24;
                changedWeight += diff;
                weightedX += ((col + 0.5f) * step + left) * diff;
                weightedY += diff * ((row + 0.5f) * step + top);
            }
        }
        float meanDiff = totalDiff / 576.0f;
        // The centroid stays null when no cell changed by more than 18, while the mean is still
        // returned.
        if (changedWeight > 0.0f) {
            centroid = new Point2D(weightedX / changedWeight, weightedY / changedWeight);
        }
        return new TrackingResult(meanDiff, centroid);
    }

    public void startDetection(FaceDetectorSettings settings, EventType eventType, EventDetails details) {
        FaceOptionsBuilder builder = new FaceOptionsBuilder();
        // In each setting, 2 selects the full or accurate option and any other value the none or
        // fast one.
        if (settings.classificationMode == 2) {
            builder.classificationMode = ClassificationMode.ALL_CLASSIFICATIONS;
        } else {
            builder.classificationMode = ClassificationMode.NO_CLASSIFICATIONS;
        }
        if (settings.landmarkMode == 2) {
            builder.landmarkMode = LandmarkMode.ALL_LANDMARKS;
        } else {
            builder.landmarkMode = LandmarkMode.NO_LANDMARKS;
        }
        if (settings.contourMode == 2) {
            builder.contourMode = ContourMode.ALL_CONTOURS;
        } else {
            builder.contourMode = ContourMode.NO_CONTOURS;
        }
        if (settings.performanceMode == 2) {
            builder.performanceMode = PerformanceMode.ACCURATE;
        } else {
            builder.performanceMode = PerformanceMode.FAST;
        }
        builder.trackingEnabled = settings.trackingEnabled;
        builder.minFaceSize = settings.minFaceSize;
        DetectorOptions options = new DetectorOptions(builder);
        int isCreateEvent = eventType == EventType.OPTIONAL_MODULE_FACE_DETECTION_CREATE ? 1 : 0;
        // Expects a ModuleLogger, whose map of last log times is shared across calls.
        ModuleLogger logger = (ModuleLogger) this.target;
        OptionalValue versionOverride = logger.versionOverride;
        HashMap lastLogTimes = logger.lastLogTimes;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Logs each event type at most once every 30 seconds.
        if (lastLogTimes.get(eventType) == null || elapsedRealtime - ((Long) lastLogTimes.get(eventType)).longValue() > 30000) {
            // The time is stored before the record is built, so a later failure still suppresses
            // repeats for the window.
            lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            EventRecordBuilder recordBuilder = new EventRecordBuilder(8);
            OptionsEnvelope envelope = new OptionsEnvelope(27, false);
            envelope.options = options;
            envelope.details = details;
            recordBuilder.faceEvent = new FaceDetectionRecord(envelope);
            EventRecord record = new EventRecord(recordBuilder, isCreateEvent);
            // A present override wins; otherwise the version is looked up by the logger's source
            // name.
            String version = versionOverride.isPresent() ? (String) versionOverride.get() : VersionLookup.shared.resolve(logger.sourceName);
            EventLogTask task = new EventLogTask(logger, record, eventType, version, 8, false);
            LogExecutor.INSTANCE.execute(task);
        }
    }
}

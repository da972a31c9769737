/*
 * Exercises WrapperAdapter, whose constructor overloads each wrap a different target and forward
 * the matching calls to it. The targets include a toolbar action host, an input stream, a
 * consumer, a context, a MediaCodec, an image job, a pending HTTP request, a React instance, a
 * class loader, an offset provider, an int code and an activity. Each test builds an adapter
 * through one overload, drives it, and checks what reached the target, mostly through the seen
 * list or the target's fields. Robolectric supplies the Android classes, the log and the clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.ColorSpace;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Window;
import android.widget.Toolbar;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerModule;
import cz.tellabex.zoubky.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSystemClock;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrapperAdapterTest {
    /**
     * Shared sink for the proxies, lambdas and Pipeline callbacks; assertions compare its whole
     * order.
     */
    private final List<Object> seen = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void menuMode() {
        // state[0] is what isOverflowMenuShowing returns, and state[1] is what every proxied
        // window callback returns.
        boolean[] state = {true, true}; // overflow showing, panel prepared
        ToolbarActionHost host = new ToolbarActionHost();
        host.windowCallback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, m, args) -> seen.add(m.getName() + args[0]) && state[1]);
        host.decorToolbar = new ToolbarActionHost.DecorToolbar();
        host.decorToolbar.toolbar = new Toolbar(context) {
            @Override
            public boolean isOverflowMenuShowing() {
                return state[0];
            }
        };
        WrapperAdapter adapter = new WrapperAdapter(host);
        // First call, with the overflow showing, sends only onPanelClosed(108). Second, with the
        // overflow hidden and prepare true, sends onPreparePanel(0) then onMenuOpened(108). Third,
        // with prepare false, sends only onPreparePanel(0), so no menu is opened.
        adapter.onMenuModeChange(null);
        state[0] = false;
        adapter.onMenuModeChange(null);
        state[1] = false;
        adapter.onMenuModeChange(null);
        assertEquals(List.of("onPanelClosed108", "onPreparePanel0", "onMenuOpened108", "onPreparePanel0"), seen);
    }

    @Test
    public void rewinder() throws IOException {
        // 6 MiB of data with a marker in byte 0, large enough to outgrow what rewind can replay.
        byte[] data = new byte[6 << 20];
        data[0] = 7;
        ByteArrayPool pool = new ByteArrayPool();
        WrapperAdapter adapter = new WrapperAdapter(new ByteArrayInputStream(data), pool);
        ((InputStream) adapter.rewind()).readNBytes(4 << 20);
        assertEquals(7, ((InputStream) adapter.rewind()).read());
        ((InputStream) adapter.rewind()).readNBytes(6 << 20);
        assertThrows(UncheckedIOException.class, adapter::rewind);
        adapter.cleanup();
        // After cleanup the pool hands out an array longer than the 1 byte asked for, so a larger
        // array came back to it.
        assertTrue(pool.get(1).length > 1);
    }

    @Test
    public void observer() {
        // The cast to ValueConsumer selects that constructor overload for the method reference.
        WrapperAdapter adapter = new WrapperAdapter((ValueConsumer) seen::add);
        adapter.onNext("x");
        // The error is not passed to the consumer; it is only logged under the
        // ObserverToConsumerAdapter tag.
        adapter.onError(new IOException("boom"));
        assertEquals(List.of("x"), seen);
        assertEquals("boom", ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0).throwable.getMessage());
    }

    @Test
    public void diskCacheFactory() throws IOException {
        // The context overload builds a disk cache in image_manager_disk_cache under the app cache
        // directory, with a 250 MiB limit (250L << 20).
        ImageDiskCacheImpl cache = (ImageDiskCacheImpl) new WrapperAdapter(context).build();
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        assertEquals(dir, cache.directory);
        assertEquals(250L << 20, cache.maxSize);
        // With a plain file in place of the directory, build returns null.
        assertTrue(dir.delete() && dir.createNewFile());
        assertNull(new WrapperAdapter(context).build());
    }

    @Test
    public void codecQueue() throws IOException {
        // The fake decoder copies each input buffer to output unchanged, so output size and
        // timestamp mirror the input.
        ShadowMediaCodec.addDecoder("audio/x", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x");
        codec.configure(MediaFormat.createAudioFormat("audio/x", 8000, 1), null, null, 0);
        WrapperAdapter adapter = new WrapperAdapter(codec);
        codec.start();
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        // Arguments are timestamp, index, size and flags. The output shows 1234 µs, 3 bytes and
        // flags 4, the value of BUFFER_FLAG_END_OF_STREAM.
        adapter.queueInputBuffer(1234L, index, 3, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Spins until the codec has produced an output buffer.
        while (codec.dequeueOutputBuffer(info, 0) < 0) {
        }
        assertEquals("1234 3 4", info.presentationTimeUs + " " + info.size + " " + info.flags);
    }

    // The consumer, listener and transcoder that the image pipeline hands in; it writes 5 bytes.
    private class Pipeline implements ImageConsumer, ProducerListener, TranscoderFactory, ImageTranscoder {
        /**
         * Returned as the transcode status; each run sets it before calling.
         */
        int status;

        public void onNewResult(int flags, EncodedFrame f) {
            seen.add(flags + (f == null ? "" : " " + f.imageFormat + f.ref.get().length));
        }

        public void onFailure(Throwable e) {
            seen.add("consumer failed");
        }

        public void onProducerStart(ProducerContextImpl c, String name) {
        }

        public void onProducerFinishWithSuccess(ProducerContextImpl c, String name, ExtraMap extras) {
            seen.add(extras.get("Transcoder id"));
        }

        public void onProducerFinishWithFailure(ProducerContextImpl c, String name, Throwable e, ExtraMap extras) {
            seen.add("failed " + extras);
        }

        public ImageTranscoder createImageTranscoder(ImageKind format, boolean resizing) {
            return this;
        }

        public TranscodeResult transcode(EncodedFrame f, OutputStream out, RotationSpec r, ResizeSpec s, ColorSpace c)
                throws IOException {
            // Five bytes are written, which is why delivered frames show length 5.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 0});
            return new TranscodeResult(status, ImageKind.PNG);
        }

        public String getIdentifier() {
            return "test";
        }
    }

    @Test
    public void resizeAndRotate() {
        Pipeline pipeline = new Pipeline();
        ResizeRotateConsumer job = new ResizeRotateConsumer();
        job.consumer = pipeline;
        job.transcoderFactory = pipeline;
        job.context = new ProducerContextImpl();
        job.context.listener = pipeline;
        job.context.request = new ImageRequestSpec();
        job.producer = new ResizeRotateConsumer.Producer();
        job.producer.bufferFactoryHolder = new LazyValue(new PooledBufferFactory(new ByteArrayPool()));
        WrapperAdapter adapter = new WrapperAdapter(job);
        // Starts with the JPEG start-of-image marker 0xff 0xd8.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 0};
        for (int run = 0; run < 4; run++) {
            pipeline.status = run < 2 ? run : 2;
            // Runs 0 to 3 pass statuses 0, 1, 2, 2 with flags 1, 0, 1, 0. Statuses 0 and 1
            // succeed: the listener sees transcoder id "test", and the consumer gets a 5-byte PNG
            // with flags 17 on run 0 and 0 on run 1. Status 2 reports failure with null extras
            // every time, but fails the consumer only on run 2, where flag 1 is set.
            adapter.run(new EncodedFrame(BufferRef.of(jpeg)), 1 - run % 2);
        }
        // A null frame reaches the consumer with its flags, 4, and no transcode.
        adapter.run(null, 4);
        assertEquals(List.of("test", "17 PNG5", "test", "0 PNG5", "failed null", "consumer failed", "failed null", "4"), seen);
    }

    @Test
    public void httpCallback() {
        PendingRequest done = new PendingRequest(), failed = new PendingRequest();
        HttpResponse response = new HttpResponse();
        // onResponse completes the pending request with the same response object; onFailure
        // completes it exceptionally.
        new WrapperAdapter(done).onResponse(null, response);
        new WrapperAdapter(failed).onFailure(null, new IOException());
        assertSame(response, done.join());
        assertTrue(failed.isCompletedExceptionally());
    }

    @Test
    public void bundleLoading() throws IOException {
        File file = File.createTempFile("bundle", ".js");
        Files.writeString(file.toPath(), "var x;");
        ReactInstance instance = new ReactInstance();
        WrapperAdapter adapter = new WrapperAdapter(instance);
        // Both loads hand the file text to the instance. Only loadScriptFromFile sets the source
        // URL, and setSourceURLs later replaces it with the device URL.
        adapter.loadScriptFromFile(file.getPath(), "http://localhost/index.bundle", false);
        adapter.loadSplitBundleFromFile(file.getPath(), "split");
        assertEquals(List.of("var x;", "var x;"), instance.scripts);
        assertEquals("http://localhost/index.bundle", instance.a.b.get());
        adapter.setSourceURLs("device", "remote");
        assertEquals("device", instance.a.b.get());
    }

    @Test
    public void customEventName() {
        UIManagerModule ui = new UIManagerModule() {
            @Override
            public String resolveCustomDirectEventName(String name) {
                return "resolved " + name;
            }
        };
        // The name comes back exactly as the UI manager's resolveCustomDirectEventName gives it.
        assertEquals("resolved onPress", new WrapperAdapter(ui).resolveCustomEventName("onPress"));
    }

    @Test
    public void kotlinClassHeader() {
        WrapperAdapter loader = new WrapperAdapter(getClass().getClassLoader());
        // The class-loader overload reads the Kotlin metadata of a multifile class part; this part
        // names its facade kotlin/collections/CollectionsKt.
        ClassHeaderReader part = ((KotlinClassInfo) loader.findClass("kotlin.collections.CollectionsKt___CollectionsKt").target).header;
        assertEquals("kotlin/collections/CollectionsKt", part.multifileClassName);
        assertTrue(part.version.length > 0 && part.data.length > 0 && part.strings.length > 0);
        // A Java class with no Kotlin header and a class that cannot be found both give null.
        assertNull(loader.findClass("java.lang.String"));
        assertNull(loader.findClass("no.such.Klass"));
    }

    @Test
    public void wrapWithOffset() {
        WrapperAdapter adapter = new WrapperAdapter((OffsetProvider) () -> 5L);
        Shiftable unshifted = new UnshiftedShiftable();
        Shiftable other = new Shiftable() { };
        // Any other Shiftable is wrapped with the provider's offset negated (5 becomes -5); an
        // UnshiftedShiftable is returned as is.
        OffsetShiftable shifted = (OffsetShiftable) adapter.wrapWithOffset(other);
        assertSame(unshifted, adapter.wrapWithOffset(unshifted));
        assertTrue(shifted.offset == -5L && shifted.inner == other);
    }

    private static Object parse(String xml) throws IOException {
        // Int code 20 makes the adapter wrap an XmlPullParserFactory, which parses the manifest.
        return new WrapperAdapter(20).parse(Uri.EMPTY, new DataSourceStream(new ByteArrayInputStream(xml.getBytes())));
    }

    @Test
    public void manifestParsing() throws IOException {
        List<StreamManifest.Stream> streams = ((StreamManifest) parse("<MPD><Period><AdaptationSet>"
                + "<SegmentTemplate timescale='1000' duration='4000' media='$RepresentationID$/$Number$-$Time$-$Bandwidth$'/>"
                + "<Representation id='v1' bandwidth='500'/><Representation id='v2' bandwidth='900'><SegmentTemplate"
                + " startNumber='5'><SegmentTimeline><S t='0' d='4000' r='1'/><S d='2000'/></SegmentTimeline>"
                + "</SegmentTemplate></Representation></AdaptationSet></Period></MPD>")).periods.get(0).representations;
        StreamManifest.Stream v1 = streams.get(0);
        StreamManifest.Stream v2 = streams.get(1);
        // v1 inherits the AdaptationSet template: duration 4000 at timescale 1000 is 4 s. Segment
        // 2 gives v1/2-4000-500, so numbering starts at 1 and segment 2 starts at (2 - 1) * 4000 =
        // 4000.
        assertEquals("v1/2-4000-500", v1.segmentTemplate.getSegmentUri(v1, 2).url);
        // If the argument is microseconds, 10 s / 4 s = 2.5, rounded up to 3 segments.
        assertEquals(3, v1.segmentTemplate.getSegmentCount(10_000_000));
        // v2 uses its own timeline with startNumber 5. r='1' repeats the first entry once, giving
        // starts at 0 and 4000, then a 2000-long entry at 8000. Numbers 5, 6 and 7 therefore start
        // at 0, 4000 and 8000, and the count is 3 whatever the argument.
        assertEquals("v2/7-8000-900", v2.segmentTemplate.getSegmentUri(v2, 7).url);
        assertEquals(3, v2.segmentTemplate.getSegmentCount(1));
        // An unclosed Period fails with ContentParseException.
        assertThrows(ContentParseException.class, () -> parse("<MPD><Period></MPD>"));
    }

    @Test
    public void sampleAndCompare() {
        WrapperAdapter tracker = new WrapperAdapter();
        int[] shade = {0};
        // Returns shade[0] for x >= 50 and 0 to the left, a vertical edge at x = 50.
        Function2<Integer, Integer, Integer> sampler = (x, y) -> x >= 50 ? shade[0] : 0;
        Point2D point = new Point2D(50, 50);
        // With shade 0 the image is flat and no result is found.
        assertNull(tracker.sampleAndCompare(100, 100, point, 10f, sampler));
        shade[0] = 100;
        TrackingResult result = tracker.sampleAndCompare(100, 100, point, 10f, sampler);
        assertEquals(50f, result.score, 1e-3f);
        assertEquals(58f, result.point.x, 1e-3f);
        assertEquals(50f, result.point.y, 1e-3f);
        // Radius 1 gives null. Repeating the earlier radius-10 call now also gives null, so the
        // tracker keeps state between calls.
        assertNull(tracker.sampleAndCompare(100, 100, point, 1f, sampler));
        assertNull(tracker.sampleAndCompare(100, 100, point, 10f, sampler));
    }

    @Test
    public void startDetection() throws InterruptedException {
        // Logs go to tag face-test and report version 9.9.
        WrapperAdapter adapter = new WrapperAdapter(new ModuleLogger("face-test", new OptionalValue("9.9")));
        FaceDetectorSettings accurate = new FaceDetectorSettings();
        accurate.classificationMode = 2;
        accurate.landmarkMode = 1;
        accurate.contourMode = 2;
        accurate.performanceMode = 1;
        accurate.trackingEnabled = true;
        accurate.minFaceSize = 0.15f;
        for (int i = 0; i < 4; i++) {
            // The clock moves on 0, 10, 20 and 30 s (totals 0, 10, 30, 60), yet four calls produce
            // only two logs: the accurate settings first, then one with defaults.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(i * 10));
            adapter.startDetection(i == 0 ? accurate : new FaceDetectorSettings(), EventType.OPTIONAL_MODULE_FACE_DETECTION_CREATE, null);
        }
        CountDownLatch drained = new CountDownLatch(1);
        // Waits for a task queued after the log writes so they have run before the logs are read.
        LogExecutor.INSTANCE.execute(drained::countDown);
        drained.await();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("face-test");
        assertEquals(2, logs.size());
        assertEquals("OPTIONAL_MODULE_FACE_DETECTION_CREATE (version 9.9, create 1, classification ALL_CLASSIFICATIONS,"
                + " landmarks NO_LANDMARKS, contours ALL_CONTOURS, performance FAST, tracking true, minimum face size 0.15)", logs.get(0).msg);
        assertEquals("OPTIONAL_MODULE_FACE_DETECTION_CREATE (version 9.9, create 1, classification NO_CLASSIFICATIONS,"
                + " landmarks NO_LANDMARKS, contours NO_CONTOURS, performance FAST, tracking false, minimum face size 0.0)", logs.get(1).msg);
    }

    @Test
    public void intAndActivityConstructors() {
        // Code 20 gives an XmlPullParserFactory, 22 a BoundedStore, and 0 a LinkedHashMap.
        assertTrue(new WrapperAdapter(20).target instanceof XmlPullParserFactory);
        BoundedStore store = (BoundedStore) new WrapperAdapter(22).target;
        LinkedHashMap<Object, Object> map = (LinkedHashMap<Object, Object>) new WrapperAdapter(0).target;
        for (int i = 0; i < 11; i++) {
            store.put(i, i);
            map.put(i, i);
        }
        map.get(0);
        // After 11 puts the store holds 10, so it is capped at 10. The map keeps all 11, and
        // get(0) moves key 0 to the last position, so the map is in access order.
        assertEquals(10, store.size());
        assertEquals(0, map.keySet().toArray()[10]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        CompatHelper helper = (CompatHelper) new WrapperAdapter(activity).target;
        assertSame(CompatHelper31.class, helper.getClass());
        // The helper built for this activity is a CompatHelper31 that holds the activity.
        assertSame(activity, helper.activity);
    }
}

/*
 * Tests the mirror and game views under Robolectric. Each test starts with a front camera under id
 * 1 and the CAMERA permission granted, and listen() records each event as "name payload". Tests
 * drive a view through its props, through its reading callbacks and tally, or through its camera
 * backend with the detectors replaced, then advance the main looper so that posted work and the
 * per-second stats report run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PointF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.TextureView;
import android.widget.FrameLayout;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import cz.tellabex.zoubky.MainActivity;
import cz.tellabex.zoubky.MainApplication;
import cz.tellabex.zoubky.mirror.ZoubkyARView;
import cz.tellabex.zoubky.mirror.ZoubkyGameView;
import cz.tellabex.zoubky.mirror.ZoubkyMirrorView;
import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MirrorViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Before
    public void camera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
    }

    /**
     * Generic so that mirror() and game() return their own view type with the listener attached;
     * the lambda returns Unit because it implements a Kotlin function type.
     */
    private <T extends ZoubkyARView> T listen(T view) {
        view.setEventListener((name, payload) -> {
            events.add(name + " " + payload);
            return Unit.INSTANCE;
        });
        return view;
    }

    private ZoubkyARView mirror() {
        // An ExpoAppContext over a bare ReactContext is enough for these tests; no React host is
        // started.
        return listen(new ZoubkyMirrorView(app, new ExpoAppContext(new ReactContext(app))));
    }

    private static FrameLayout container(ZoubkyARView view) {
        // The container frame comes first; inside it the overlay is alone before activation, and
        // activation inserts the camera surface ahead of it.
        return (FrameLayout) view.getChildAt(0);
    }

    private static Object backend(ZoubkyARView view) throws Exception {
        // backend is private in ZoubkyARView, so reflection reads it; a renamed field fails here
        // at run time.
        java.lang.reflect.Field field = ZoubkyARView.class.getDeclaredField("backend");
        field.setAccessible(true);
        return field.get(view);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs everything due by then; idle(0) runs only
        // work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void activeStartsTheMirrorAndTicksUntilStopped() {
        ZoubkyARView view = mirror();
        view.setActive(true);
        assertTrue(container(view).getChildAt(0) instanceof TextureView);
        assertTrue(container(view).getChildAt(1) instanceof MirrorOverlay);
        idle(1000);
        // One second gives exactly one stats report; with no frames yet, the face and mouth flags
        // are false.
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("onStats {face=false, mouthOpen=false"));
        view.setActive(false);
        // Three more seconds bring no report, so deactivation stops the ticking.
        idle(3000);
        assertEquals(1, events.size());
    }

    @Test
    public void aMirrorThatCannotStartIsACameraError() {
        // With camera 1 removed no camera is left, and activation emits only the camera error.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).removeCamera("1");
        mirror().setActive(true);
        assertEquals(Arrays.asList("onMirrorError {message=camera}"), events);
    }

    @Test
    @Config(application = MainApplication.class)
    public void withoutPermissionTheMirrorAsksMainActivityAndReportsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactHostImpl host = (ReactHostImpl) ((MainApplication) app).hostHolder.getValue();
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        listen(new ZoubkyMirrorView(activity, ((HostHandler) host.delegate.hostHandlers.get(0)).appContext)).setActive(true);
        assertEquals(Arrays.asList("onMirrorError {message=permission}"), events);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void readingsUpdateTheTallyAndSmoothTheFace() {
        ZoubkyARView view = mirror();
        // Two face readings and an empty one: frames counts all three, faceFrames counts the two
        // faces, and the jaw values 0.2 and 0.6 set rangeMin and maxJawOpen.
        view.onFace(face(0.2f));
        view.onFace(face(0.6f));
        view.onFace(null);
        MirrorOverlay overlay = (MirrorOverlay) container(view).getChildAt(0);
        assertEquals(3, view.tally.frames);
        assertEquals(2, view.tally.faceFrames);
        assertEquals(0.6f, view.tally.maxJawOpen, 1e-6);
        assertEquals(0.2f, view.tally.rangeMin, 1e-6);
        assertEquals(null, overlay.face);
        view.onFace(face(0.2f));
        view.onFace(face(0.6f));
        // After the clear, readings of 0.2 then 0.6 leave mouthOpen at 0.42, not 0.6, so the
        // overlay blends readings instead of copying the last one.
        assertEquals(0.42f, overlay.face.mouthOpen, 1e-6);
        view.onHand(new HandReading(new Point2D(0, 0), true, 0.3f, -0.4f, 100));
        view.onHand(new HandReading(new Point2D(20, 0), false, 0.3f, -0.4f, 100));
        view.onMotion(true);
        view.onMotion(false);
        assertEquals(1, view.tally.handFrames);
        assertEquals(1, view.tally.sideBalance);
        assertEquals(-1, view.tally.verticalBalance);
        assertEquals(1, view.tally.moveCount);
        assertEquals(1, view.tally.strokeCount);
    }

    /**
     * All six points sit at (10, 10); only the scale varies, and the tally takes it as the
     * jaw-open value, e.g. face(0.6) gives maxJawOpen 0.6.
     */
    private static FaceOverlay face(float scale) {
        Point2D p = new Point2D(10, 10);
        return new FaceOverlay(p, p, p, p, p, p, scale);
    }

    @Test
    public void eachSecondReportsStatsAndResetsTheCounters() {
        ZoubkyARView view = mirror();
        // Set directly so the reporter runs without starting a camera.
        view.active = true;
        BrushingTally t = view.tally;
        t.frames = 10;
        t.faceFrames = 5;
        t.maxJawOpen = 0.3f;
        t.rangeMin = 0.2f;
        t.rangeMax = 0.3f;
        t.handFrames = 4;
        t.sideBalance = -2;
        t.verticalBalance = 3;
        // One run turns the hand-set counts into flags and labels: sideBalance −2 reads as right,
        // verticalBalance 3 as upper, and brushingSeconds reaches 1.
        new MouthStatsReporter(view).run();
        assertEquals("onStats {face=true, mouthOpen=true, moving=true, brushing=true, brushingSeconds=1, jawOpen=0.30000001192092896,"
                + " handNear=true, side=right, vertical=upper}", events.get(0));
        assertEquals(1.0f, t.rangeMin, 0);
        assertEquals(0, t.frames + t.faceFrames + t.handFrames + t.sideBalance + t.verticalBalance);
        // The run rescheduled itself one second later; with empty counts every flag is false and
        // side and vertical are empty, while brushingSeconds stays at 1.
        idle(1000);
        assertEquals("onStats {face=false, mouthOpen=false, moving=false, brushing=false, brushingSeconds=1, jawOpen=0.0,"
                + " handNear=false, side=, vertical=}", events.get(1));
    }

    /** A 64x48 YUV frame of one grey level. */
    static Image frame(int luma) {
        // 4:2:0 layout: full 64×48 luma, and 32×24 for each chroma plane.
        ByteBuffer[] buffers = {ByteBuffer.allocate(64 * 48), ByteBuffer.allocate(32 * 24), ByteBuffer.allocate(32 * 24)};
        Arrays.fill(buffers[0].array(), (byte) luma);
        // Chroma 128 is neutral, leaving a pure grey of the given luma.
        Arrays.fill(buffers[1].array(), (byte) 128);
        Arrays.fill(buffers[2].array(), (byte) 128);
        Image.Plane[] planes = new Image.Plane[3];
        for (int i = 0; i < 3; i++) {
            // Row stride equals the plane width and pixel stride is 1, so rows are packed with no
            // padding.
            int stride = i == 0 ? 64 : 32;
            ByteBuffer buffer = buffers[i];
            planes[i] = new Image.Plane() {
                public int getRowStride() { return stride; }
                public int getPixelStride() { return 1; }
                public ByteBuffer getBuffer() { return buffer; }
            };
        }
        return new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return 64; }
            public int getHeight() { return 48; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Image.Plane[] getPlanes() { return planes; }
            public void close() { }
        };
    }

    private static FaceContour contour(float... xy) {
        List<PointF> points = new ArrayList<>();
        // Pairs consecutive floats into points; an odd count throws ArrayIndexOutOfBoundsException
        // on the last x.
        for (int i = 0; i < xy.length; i += 2) points.add(new PointF(xy[i], xy[i + 1]));
        return new FaceContour(points);
    }

    @Test
    public void cameraFramesBecomeReadingsAndPhotos() throws Exception {
        ZoubkyARView view = mirror();
        view.setActive(true);
        CameraMirrorBackend backend = (CameraMirrorBackend) backend(view);
        // 36 points on x = 32, 18 at y = 2 and 18 at y = 46, spanning nearly the whole 48-pixel
        // frame height.
        float[] oval = new float[72];
        for (int i = 0; i < 36; i++) {
            oval[2 * i] = 32;
            oval[2 * i + 1] = i < 18 ? 2 : 46;
        }
        Map<Integer, FaceContour> contours = new HashMap<>();
        contours.put(1, contour(oval));
        contours.put(8, contour(24, 30, 40, 30));
        contours.put(9, contour(20, 30));
        contours.put(10, contour(44, 30));
        // With both detectors replaced, every frame yields this same face and a pose with one
        // landmark, type 19 at (34, 34) with likelihood 0.9, whatever the pixels.
        backend.faceDetector = new detector.FaceDetector() {
            public List<DetectedFace> process(FrameImage image) { return Arrays.asList(new DetectedFace(contours)); }
        };
        backend.poseDetector = new detector.PoseDetector() {
            public Pose process(FrameImage image) { return new Pose(Arrays.asList(new PoseLandmark(19, new PointF(34, 34), 0.9f))); }
        };
        // The detectors return the same results for both frames; only the luma changes, from 0 to
        // 200.
        backend.onImage(frame(0));
        backend.onImage(frame(200));
        idle(0);
        assertEquals(2, view.tally.faceFrames);
        assertEquals(2, view.tally.handFrames);
        assertEquals(1, view.tally.strokeCount);

        List<Object> saved = new ArrayList<>();
        ModulePromise promise = new ModulePromise() {
            public void resolve(Object value) { saved.add(value); }
            public void reject(String code, String message, Throwable cause) { saved.add(code); }
        };
        // The photo comes from the next frame, so the promise stays pending until the onImage
        // below.
        view.takePhoto(promise);
        backend.onImage(frame(100));
        idle(0);
        String path = (String) saved.get(0);
        assertTrue(path, path.startsWith("file://" + app.getFilesDir()) && new File(path.substring(7)).length() > 0);
        view.setActive(false);
        // Once inactive, takePhoto rejects at once with E_NOT_RUNNING, with no frame needed.
        view.takePhoto(promise);
        assertEquals("E_NOT_RUNNING", saved.get(1));
    }

    private ZoubkyARView game() {
        PackageInfo arcore = new PackageInfo();
        arcore.packageName = "com.google.ar.core";
        shadowOf(app.getPackageManager()).installPackage(arcore);
        return listen(new ZoubkyGameView(app, new ExpoAppContext(new ReactContext(app))));
    }

    @Test
    public void gameModeRunsArCoreFramesAndFallsBackToTheMirror() throws Exception {
        ZoubkyARView view = game();
        view.setActive(true);
        FaceMeshRenderer renderer = (FaceMeshRenderer) backend(view);
        assertTrue(renderer.running && container(view).getChildAt(0) instanceof GLSurfaceView);
        // The GL callbacks are called by hand with null GL and config; one drawn frame adds one
        // tally frame after the posted work runs.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
        renderer.onDrawFrame(null);
        idle(0);
        assertEquals(1, view.tally.frames);
        // The error swaps in the camera mirror's backend and TextureView and emits no event for
        // "tracking".
        view.onBackendError("tracking");
        assertTrue(backend(view) instanceof CameraMirrorBackend && container(view).getChildAt(0) instanceof TextureView);
        assertEquals(0, events.size());
    }

    @Test
    public void gameModeWithoutPermissionReportsIt() throws Exception {
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        ZoubkyARView view = game();
        view.setActive(true);
        assertTrue(backend(view) instanceof FaceMeshRenderer);
        assertEquals(Arrays.asList("onMirrorError {message=permission}"), events);
    }

    @Test
    public void theOverlayDrawsGermsAndFocusInTheTheme() {
        ZoubkyARView view = mirror();
        view.setGerms(Arrays.asList(1, 0, 0, 0));
        view.setFocus("upperLeft");
        view.setTheme("dark");
        // 1 << 30 is MeasureSpec.EXACTLY, so both specs mean exactly 400 pixels.
        view.measure(1 << 30 | 400, 1 << 30 | 400);
        view.layout(0, 0, 400, 400);
        List<String> circles = new ArrayList<>();
        // The Canvas subclass records each circle's centre and its colour as ARGB hex.
        container(view).getChildAt(0).draw(new android.graphics.Canvas() {
            public void drawCircle(float x, float y, float r, android.graphics.Paint paint) {
                circles.add((int) x + "," + (int) y + " " + Integer.toHexString(paint.getColor()));
            }
        });
        // Exactly two circles are drawn, at (300, 100) and (100, 100), the centres of the two
        // upper quarters of the 400×400 view, each in its own colour.
        assertEquals(Arrays.asList("300,100 ff28781e", "100,100 ff783cc8"), circles);
    }
}

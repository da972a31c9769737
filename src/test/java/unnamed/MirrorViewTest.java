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

    private <T extends ZoubkyARView> T listen(T view) {
        view.setEventListener((name, payload) -> {
            events.add(name + " " + payload);
            return Unit.INSTANCE;
        });
        return view;
    }

    private ZoubkyARView mirror() {
        return listen(new ZoubkyMirrorView(app, new ExpoAppContext(new ReactContext(app))));
    }

    private static FrameLayout container(ZoubkyARView view) {
        return (FrameLayout) view.getChildAt(0);
    }

    private static Object backend(ZoubkyARView view) throws Exception {
        java.lang.reflect.Field field = ZoubkyARView.class.getDeclaredField("backend");
        field.setAccessible(true);
        return field.get(view);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void activeStartsTheMirrorAndTicksUntilStopped() {
        ZoubkyARView view = mirror();
        view.setActive(true);
        assertTrue(container(view).getChildAt(0) instanceof TextureView);
        assertTrue(container(view).getChildAt(1) instanceof MirrorOverlay);
        idle(1000);
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("onStats {face=false, mouthOpen=false"));
        view.setActive(false);
        idle(3000);
        assertEquals(1, events.size());
    }

    @Test
    public void aMirrorThatCannotStartIsACameraError() {
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).removeCamera("1");
        mirror().setActive(true);
        assertEquals(Arrays.asList("onMirrorError {message=camera}"), events);
    }

    @Test
    public void withoutPermissionTheMirrorReportsIt() {
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        mirror().setActive(true);
        assertEquals(Arrays.asList("onMirrorError {message=permission}"), events);
    }

    @Test
    public void readingsUpdateTheTallyAndSmoothTheFace() {
        ZoubkyARView view = mirror();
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
        assertEquals(0.42f, overlay.face.scale, 1e-6);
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

    private static FaceOverlay face(float scale) {
        Point2D p = new Point2D(10, 10);
        return new FaceOverlay(p, p, p, p, p, p, scale);
    }

    @Test
    public void eachSecondReportsStatsAndResetsTheCounters() {
        ZoubkyARView view = mirror();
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
        new MouthStatsReporter(view).run();
        assertEquals("onStats {face=true, mouthOpen=true, moving=true, brushing=true, brushingSeconds=1, jawOpen=0.30000001192092896,"
                + " handNear=true, side=right, vertical=upper}", events.get(0));
        assertEquals(1.0f, t.rangeMin, 0);
        assertEquals(0, t.frames + t.faceFrames + t.handFrames + t.sideBalance + t.verticalBalance);
        idle(1000);
        assertEquals("onStats {face=false, mouthOpen=false, moving=false, brushing=false, brushingSeconds=1, jawOpen=0.0,"
                + " handNear=false, side=, vertical=}", events.get(1));
    }
}

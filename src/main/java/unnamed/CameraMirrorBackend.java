/*
 * The camera mirror: shows the front camera through camera2 in a TextureView and reads each frame
 * on a background thread. A frame goes through FrameConverter to the face and pose detectors; the
 * face becomes onFace, the hand nearest the mouth onHand, and the change of the pixels around the
 * mouth between frames onMotion, all handed to the view on the main thread. captureFrame hands out
 * the next frame, upright and mirrored as shown. A missing permission or a camera failure goes to
 * onBackendError; start throws when the device has no front camera.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import cz.tellabex.zoubky.MainActivity;
import cz.tellabex.zoubky.mirror.ZoubkyARView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import detector.FaceDetector;
import detector.PoseDetector;
import kotlin.jvm.functions.Function0;

public final class CameraMirrorBackend implements MirrorBackend, TextureView.SurfaceTextureListener {
    /**
     * The size asked of the frame reader and the preview buffer; onImage reads each image's own
     * size instead of assuming these.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    public final Context context;
    public final Function0<MainActivity> activity;
    public final ZoubkyARView mirrorView;
    public final TextureView textureView;
    public FaceDetector faceDetector = new FaceDetector();
    public PoseDetector poseDetector = new PoseDetector();
    /**
     * Carries the mouth sample from one frame to the next for sampleAndCompare; its target is
     * cleared on a frame with no face and on stop.
     */
    private final WrapperAdapter motionTracker = new WrapperAdapter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private HandlerThread thread;
    private Handler background;
    private ImageReader reader;
    private CameraDevice camera;
    private CameraCaptureSession session;
    /**
     * Kept when the front camera reports no SENSOR_ORIENTATION; start otherwise overwrites it.
     */
    private int sensorOrientation = 270;
    /**
     * running is read on the main and camera threads, hence volatile; pendingCapture is set in
     * captureFrame and taken in onImage under the instance lock.
     */
    private volatile boolean running;
    private volatile ScreenshotCallback pendingCapture;

    public CameraMirrorBackend(Context context, Function0<MainActivity> activity, ZoubkyARView mirrorView) {
        this.context = context;
        this.activity = activity;
        this.mirrorView = mirrorView;
        this.textureView = new TextureView(context);
        // The preview surface may appear before or after the camera opens;
        // onSurfaceTextureAvailable reconfigures the session either way.
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void start() {
        // A start while already running does nothing, which keeps a single camera thread and
        // reader.
        if (running) return;
        // Any result other than 0 counts as not granted.
        if (PermissionUtils.check(context, "android.permission.CAMERA") != 0) {
            // Asks for the permission so that a later start can succeed.
            MainActivity host = activity.invoke();
            if (host != null) {
                host.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
            }
            // Reported to the view, and start returns normally, unlike a missing front camera,
            // which throws.
            mirrorView.onBackendError("permission");
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String cameraId = null;
        try {
            // The first front-facing id in list order is used, and its orientation feeds
            // rotation().
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    sensorOrientation = orientation != null ? orientation : 270;
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException("camera unavailable", e);
        }
        if (cameraId == null) {
            throw new IllegalStateException("no front camera");
        }
        // Camera callbacks, frame reads and configure all run on this one thread, so onImage calls
        // never overlap one another.
        thread = new HandlerThread("mirror-camera");
        thread.start();
        background = new Handler(thread.getLooper());
        // Two buffers plus acquireLatestImage mean a slow detector skips frames instead of queuing
        // them; the finally returns each image's buffer even when onImage throws.
        reader = ImageReader.newInstance(WIDTH, HEIGHT, ImageFormat.YUV_420_888, 2);
        reader.setOnImageAvailableListener(source -> {
            Image image = source.acquireLatestImage();
            if (image != null) {
                try {
                    onImage(image);
                } finally {
                    image.close();
                }
            }
        }, background);
        // Set before openCamera so onOpened sees it; if stop runs before the camera opens,
        // onOpened finds it false and closes the device.
        running = true;
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    if (!running) {
                        device.close();
                        return;
                    }
                    camera = device;
                    configure();
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    // The device is closed and the failure reported; fail reports nothing once
                    // stop has run.
                    device.close();
                    fail();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    fail();
                }
            }, background);
        } catch (CameraAccessException | RuntimeException e) {
            // stop tears down the thread and reader made above before the error is rethrown to the
            // caller.
            stop();
            throw new IllegalStateException("camera unavailable", e);
        }
    }

    // Starts the repeating capture into the frame reader, and into the preview once it has a surface.
    private void configure() {
        // Copied to locals so a stop that nulls the fields from another thread can't break this
        // method midway.
        CameraDevice device = camera;
        ImageReader frames = reader;
        if (device == null || frames == null) return;
        // A new session replaces any earlier one, since configure runs again when the preview
        // surface appears.
        if (session != null) {
            session.close();
            session = null;
        }
        List<Surface> targets = new ArrayList<>();
        targets.add(frames.getSurface());
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // Without a surface texture yet only the frame reader is captured;
        // onSurfaceTextureAvailable later calls configure to add the preview.
        if (texture != null) {
            texture.setDefaultBufferSize(WIDTH, HEIGHT);
            targets.add(new Surface(texture));
        }
        try {
            device.createCaptureSession(targets, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession configured) {
                    // A session that finishes for a device since closed or replaced is discarded.
                    if (camera != device) {
                        configured.close();
                        return;
                    }
                    session = configured;
                    try {
                        CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        for (Surface target : targets) {
                            request.addTarget(target);
                        }
                        configured.setRepeatingRequest(request.build(), null, background);
                    } catch (CameraAccessException | RuntimeException e) {
                        fail();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession failed) {
                    fail();
                }
            }, background);
        } catch (CameraAccessException | RuntimeException e) {
            fail();
        }
    }

    private void fail() {
        // Posted to the main thread, where the view is touched, and dropped when stop has already
        // run.
        main.post(() -> {
            if (running) mirrorView.onBackendError("camera");
        });
    }

    /** Reads one camera frame; runs on the camera thread. */
    public void onImage(Image image) {
        // Example: sensor 270 with display rotation 0 gives 270, not upright, so a 640x480 image
        // maps to the view as width 480, height 640.
        int rotation = rotation();
        boolean upright = rotation % 180 == 0;
        int width = upright ? image.getWidth() : image.getHeight();
        int height = upright ? image.getHeight() : image.getWidth();
        ScreenshotCallback capture;
        // Taking and clearing the request under the lock means a captureFrame racing this frame is
        // either served now or by the next frame.
        synchronized (this) {
            capture = pendingCapture;
            pendingCapture = null;
        }
        if (capture != null) {
            Bitmap bitmap = toBitmap(image, rotation);
            // The bitmap is built on the camera thread and delivered on the main thread.
            main.post(new ScreenshotRunnable(capture, 0, bitmap));
        }
        // Face and pose detection read the same converted frame; only the first detected face is
        // used.
        FrameImage frame = FrameConverter.convertImage(image, rotation);
        List<DetectedFace> faces = faceDetector.process(frame);
        FaceOverlay found = faces.isEmpty() ? null : FrameConverter.buildFaceLandmarks(faces.get(0));
        FaceOverlay face = null;
        Boolean motion = null;
        Point2D motionPoint = null;
        if (found != null) {
            face = new FaceOverlay(toView(found.forehead, width, height), toView(found.chin, width, height), toView(found.mouthCenter, width, height),
                    toView(found.mouthLeft, width, height), toView(found.mouthRight, width, height), toView(found.nose, width, height), found.mouthOpen);
            Image.Plane luma = image.getPlanes()[0];
            // The luma plane is unrotated, so the mouth centre goes back to raw sensor pixels; the
            // sample size is the mouth width, the distance between its corners.
            TrackingResult sampled = motionTracker.sampleAndCompare(image.getWidth(), image.getHeight(),
                    FrameImage.toRawPixels(found.mouthCenter, image.getWidth(), image.getHeight(), rotation), found.mouthLeft.minus(found.mouthRight).length(),
                    new ImageBuffer(luma.getBuffer(), luma.getRowStride(), luma.getPixelStride(), 0));
            // The same rule as the ARCore renderer: a mean change above 9 is motion.
            motion = sampled != null && sampled.score > 9f;
            // The motion point is in raw pixels, so rotate turns it upright before it is mapped to
            // the view; it stays null without motion.
            if (motion && sampled.point != null) {
                Point2D raw = sampled.point;
                motionPoint = toView(rotate(raw, image.getWidth(), image.getHeight(), rotation), width, height);
            }
        } else {
            motionTracker.target = null;
        }
        // Each pose hand point is mapped into view coordinates the same way as the face.
        ArrayList<Point2D> hands = new ArrayList<>();
        for (Object point : FrameConverter.collectHandPoints(poseDetector.process(frame))) {
            hands.add(toView((Point2D) point, width, height));
        }
        // Final copies so the posted lambda can read them.
        FaceOverlay shown = face;
        Boolean moved = motion;
        // With no pose hands, the reading is built from the motion point instead; otherwise the
        // hand nearest the face is chosen.
        HandReading hand = hands.isEmpty() ? HandReading.of(motionPoint, face, false) : HandReading.nearest(hands, face);
        main.post(() -> {
            // A frame that finishes after stop posts nothing to the view.
            if (!running) return;
            mirrorView.onFace(shown);
            if (moved != null) mirrorView.onMotion(moved);
            mirrorView.onHand(hand);
        });
    }

    // The clockwise turn that makes the front camera's frame upright on the current display.
    private int rotation() {
        int display = 0;
        try {
            display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        } catch (RuntimeException ignored) {
        }
        // Example: sensor 270 with display rotation 1 gives (270 + 90) % 360 = 0. A failing
        // display lookup leaves display at 0.
        return (sensorOrientation + display * 90) % 360;
    }

    // From raw frame pixels to the upright frame; the inverse of FrameImage.toRawPixels.
    private static Point2D rotate(Point2D p, int width, int height, int rotation) {
        // Example with width 640, height 480 and rotation 90: raw (100, 50) becomes (430, 100).
        // Any rotation other than 90, 180 or 270 returns the point unchanged.
        switch (rotation) {
            case 90:
                return new Point2D(height - p.y, p.x);
            case 180:
                return new Point2D(width - p.x, height - p.y);
            case 270:
                return new Point2D(p.y, width - p.x);
            default:
                return p;
        }
    }

    // From the upright frame to the view, mirrored as the front camera preview is.
    private Point2D toView(Point2D p, int width, int height) {
        // Falls back to the frame size before the view is laid out. Example: frame width 480, view
        // width 1080, x 120 gives (1 - 0.25) * 1080 = 810, mirrored from the left edge.
        float viewWidth = textureView.getWidth() > 0 ? textureView.getWidth() : width;
        float viewHeight = textureView.getHeight() > 0 ? textureView.getHeight() : height;
        return new Point2D((1f - p.x / width) * viewWidth, p.y / height * viewHeight);
    }

    // Converts the YUV frame to colour, turned upright and mirrored.
    private static Bitmap toBitmap(Image image, int rotation) {
        int w = image.getWidth();
        int h = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        // Chroma is subsampled 2x2, so row / 2 and col / 2 share each U and V sample among four
        // pixels; strides come from each plane, not from the width.
        int[] pixels = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int luma = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride()) & 0xFF;
                int chroma = (row / 2) * planes[1].getRowStride() + (col / 2) * planes[1].getPixelStride();
                int cb = (u.get(chroma) & 0xFF) - 128;
                int cr = (v.get((row / 2) * planes[2].getRowStride() + (col / 2) * planes[2].getPixelStride()) & 0xFF) - 128;
                // Full-range BT.601 conversion, each channel clamped to 0..255 before packing as
                // opaque ARGB.
                int r = MathUtils.clamp((int) (luma + 1.402f * cr), 0, 255);
                int g = MathUtils.clamp((int) (luma - 0.344f * cb - 0.714f * cr), 0, 255);
                int b = MathUtils.clamp((int) (luma + 1.772f * cb), 0, 255);
                pixels[row * w + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Rotated first, then flipped horizontally, so the picture matches the mirrored preview.
        matrix.postScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    @Override
    public void stop() {
        // Cleared first so camera callbacks and posted frames already in flight stop reaching the
        // view.
        running = false;
        if (session != null) session.close();
        if (camera != null) camera.close();
        if (reader != null) reader.close();
        // quitSafely lets messages already queued on the camera thread finish.
        if (thread != null) thread.quitSafely();
        session = null;
        camera = null;
        reader = null;
        thread = null;
        motionTracker.target = null;
        // A waiting capture is answered with null so its caller isn't left without a result.
        ScreenshotCallback capture = pendingCapture;
        pendingCapture = null;
        if (capture != null) capture.invoke(null);
    }

    @Override
    public void release() {
        // The detectors are closed only here, not in stop, so stop and start can repeat with the
        // same detectors.
        stop();
        faceDetector.close();
        poseDetector.close();
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public void captureFrame(ScreenshotCallback callback) {
        // When not running no frame will come, so the callback gets null at once; only the latest
        // request made before the next frame is served.
        if (!running) {
            callback.invoke(null);
            return;
        }
        synchronized (this) {
            pendingCapture = callback;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // configure runs on the camera thread; before start has made that thread nothing is
        // posted, and configure at open picks up the surface.
        Handler handler = background;
        if (handler != null) handler.post(this::configure);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the view release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

/*
 * Shows the front camera through ARCore as a full-screen image in OpenGL ES 2, finds a tracked 3D
 * face mesh, and turns a few mesh points into screen positions for an overlay. start() builds and
 * resumes the session, and onDrawFrame then runs on the GL thread for each frame: it draws the
 * camera quad, serves any pending screenshot, projects landmarks, and sometimes sends the camera
 * image to an analyzer on a single-thread executor. Results go back to the main thread through
 * posted runnables, never directly. stop() and release() undo start() in reverse, and release()
 * also closes the session, executor and analyzer holder.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;

import cz.tellabex.zoubky.mirror.ZoubkyARView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Pair;

public final class FaceMeshRenderer implements ArRenderer, GLSurfaceView.Renderer {
    /**
     * The cameraTextureId field below holds -1 until onSurfaceCreated makes a texture, and
     * onDrawFrame draws nothing while it is negative.
     */
    public final Context context;
    public int cameraTextureId;
    public ExecutorService executor;
    /**
     * Counts distinct camera timestamps, so it advances once per new image, and every third count
     * is a candidate for image analysis.
     */
    public int faceFrameCount;
    /**
     * Set by compareAndSet just before an image goes to the analyzer; while true, onDrawFrame
     * neither acquires nor forwards another image.
     */
    public final AtomicBoolean imageBusy;
    public boolean running;
    public Session session;
    public final ZoubkyARView mirrorView;
    public final Handler mainHandler;
    /**
     * Scratch output for projectLandmark's matrix-vector product, reused on every call, so it is
     * only valid until the next projection.
     */
    public final float[] clipPoint;
    public final float[] viewProjectionMatrix;
    public final float[] viewMatrix;
    public final float[] projectionMatrix;
    /**
     * Filled from the camera frame on the first frame and on display-geometry changes, so the
     * camera image maps onto the view's aspect and rotation.
     */
    public final FloatBuffer texCoords;
    public final FloatBuffer quadCoords;
    public int program;
    public int surfaceHeight;
    public int surfaceWidth;
    public final GLSurfaceView glView;
    public final WrapperAdapter faceTracker;
    /**
     * When true, the next draw resends the texture name and the display rotation and size to the
     * session before updating it.
     */
    public boolean displayGeometryDirty;
    /**
     * Defaults to 270 until start() reads the real value from the camera characteristics; it is
     * added to the display rotation to orient images sent for analysis.
     */
    public int sensorOrientation;
    public ProcessingHolder processingHolder;
    public int frameCount;
    public long lastTimestamp;
    /**
     * Written by other threads and taken by the GL thread, which swaps it to null and maps each
     * point from image pixels to view coordinates.
     */
    public volatile ArrayList<Point2D> pendingPoints;
    /**
     * Only one pending request is held; onDrawFrame takes and clears it after the camera quad is
     * drawn.
     */
    public volatile ScreenshotCallback screenshotCallback;

    public FaceMeshRenderer(Context context, ZoubkyARView mirrorView) {
        this.context = context;
        this.mirrorView = mirrorView;
        // The GL context version and config chooser must be set before setRenderer, and preserving
        // the context keeps the texture and program alive across onPause/onResume.
        GLSurfaceView view = new GLSurfaceView(context);
        view.setPreserveEGLContextOnPause(true);
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        view.setRenderer(this);
        view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        view.getHolder().addCallback(new SurfaceCallback());
        this.glView = view;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cameraTextureId = -1;
        this.displayGeometryDirty = true;
        // Direct buffers in native byte order are needed so GL can read vertex data straight from
        // them; each holds four 2D points, 8 floats times 4 bytes.
        FloatBuffer quadBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Corners of the whole clip space in triangle-strip order: bottom-left, bottom-right,
        // top-left, top-right.
        quadBuffer.put(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
        quadBuffer.position(0);
        this.quadCoords = quadBuffer;
        // Texture coordinates start as zeros and are replaced by transformCoordinates2d before the
        // first real draw.
        float[] initial = new float[8];
        FloatBuffer texBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        texBuffer.put(initial);
        texBuffer.position(0);
        this.texCoords = texBuffer;
        this.projectionMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.viewProjectionMatrix = new float[16];
        this.clipPoint = new float[4];
        this.imageBusy = new AtomicBoolean(false);
        this.faceTracker = new WrapperAdapter();
        this.sensorOrientation = 270;
    }

    @Override
    public void start() {
        // Calling start() twice is a no-op while running.
        if (this.running) return;
        Context context = this.context;
        // Without camera permission no session is created and the view is told through
        // onBackendError instead of an exception.
        if (PermissionUtils.check(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.mirrorView.onBackendError("permission");
            return;
        }
        Session current = this.session;
        // The session is built once and kept across stop()/start() pairs; only release() closes
        // it.
        if (current == null) {
            Session created = new Session(context, EnumSet.of(Session.Feature.FRONT_CAMERA));
            // Any failure while configuring closes the new session and rethrows, so this.session
            // is only assigned a fully configured session.
            try {
                CameraConfig cameraConfig = createFrontCameraConfig(created);
                created.setCameraConfig(cameraConfig);
                Config config = new Config(created);
                config.setAugmentedFaceMode(Config.AugmentedFaceMode.MESH3D);
                config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
                config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
                config.setCloudAnchorMode(Config.CloudAnchorMode.DISABLED);
                config.setDepthMode(Config.DepthMode.DISABLED);
                config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED);
                config.setPlaneFindingMode(Config.PlaneFindingMode.DISABLED);
                // Checking support before configure turns an unsupported device into a plain
                // exception with a clear message.
                if (!created.isSupported(config)) {
                    throw new IllegalArgumentException("augmented faces unsupported");
                }
                created.configure(config);
                int fallback = 270;
                // Reading the sensor orientation is best effort; if the camera lookup fails or the
                // key is missing, the 270 fallback is kept.
                try {
                    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    String cameraId = created.getCameraConfig().getCameraId();
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                    Integer orientationBox = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (orientationBox != null) {
                        fallback = orientationBox.intValue();
                    }
                } catch (Exception ignored) {
                }
                this.sensorOrientation = fallback;
                current = created;
            } catch (Throwable throwable) {
                created.close();
                throw throwable;
            }
            this.session = current;
        }
        // Resume comes before the executor, holder and GL view are prepared, so a resume failure
        // leaves running false and start() can be retried.
        current.resume();
        // The executor and processing holder survive stop() and are reused; release() shuts down
        // and clears both.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        if (this.processingHolder == null) {
            this.processingHolder = new ProcessingHolder(false);
        }
        this.glView.onResume();
        this.running = true;
    }

    @Override
    public void stop() {
        // Does nothing unless start() completed, so stop() is also safe to call from release()
        // after a failed start.
        if (!this.running) return;
        this.running = false;
        this.glView.onPause();
        Session current = this.session;
        if (current != null) {
            current.pause();
        }
        // Clearing the tracker target and the last timestamp makes the first frame after a restart
        // count as new and start tracking from scratch.
        this.faceTracker.target = null;
        this.lastTimestamp = 0L;
    }

    @Override
    public void release() {
        // Stops first so the GL view and session are paused before the session is closed.
        stop();
        Session current = this.session;
        if (current != null) {
            current.close();
        }
        this.session = null;
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.executor = null;
        ProcessingHolder holder = this.processingHolder;
        // The holder's frame object may be null, but its analyzer is closed unconditionally.
        if (holder != null) {
            ArFrameCloseable closeable = holder.arFrame;
            if (closeable != null) {
                closeable.close();
            }
            holder.analyzer.close();
        }
        this.processingHolder = null;
    }

    @Override
    public View getView() {
        return this.glView;
    }

    @Override
    public void captureFrame(ScreenshotCallback callback) {
        // When not running no frame will be drawn, so the callback gets null at once, on the
        // caller's thread.
        if (!this.running) {
            callback.invoke(null);
            return;
        }
        synchronized (this) {
            this.screenshotCallback = callback;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The clear color is what shows before the first camera frame and whenever onDrawFrame
        // returns early.
        GLES20.glClearColor(1.0f, 0.77f, 0.92f, 1.0f);
        int[] textures = new int[1];
        // Called on every new EGL context, so a fresh camera texture and shader program are made
        // each time and the session is pointed at the new texture.
        GLES20.glGenTextures(1, textures, 0);
        int texId = textures[0];
        this.cameraTextureId = texId;
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The vertex shader passes positions and texture coordinates through unchanged, and the
        // fragment shader samples the camera's external texture.
        int programId = GLES20.glCreateProgram();
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShader, "attribute vec4 a_Position;\nattribute vec2 a_TexCoord;\nvarying vec2 v_TexCoord;\nvoid main() { gl_Position = a_Position; v_TexCoord = a_TexCoord; }");
        GLES20.glCompileShader(vertexShader);
        GLES20.glAttachShader(programId, vertexShader);
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShader, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 v_TexCoord;\nuniform samplerExternalOES u_Texture;\nvoid main() { gl_FragColor = texture2D(u_Texture, v_TexCoord); }");
        GLES20.glCompileShader(fragmentShader);
        GLES20.glAttachShader(programId, fragmentShader);
        GLES20.glLinkProgram(programId);
        this.program = programId;
        Session current = this.session;
        if (current != null) {
            current.setCameraTextureName(this.cameraTextureId);
        }
        // Forces the next draw to resend the texture name and display geometry to the session.
        this.displayGeometryDirty = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is kept for the guard in onDrawFrame, for landmark projection into pixels and
        // for screenshot reads.
        GLES20.glViewport(0, 0, width, height);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.displayGeometryDirty = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        AugmentedFace face;
        // Clearing happens before every early return, so a skipped frame shows the clear color
        // rather than stale content.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        Session current = this.session;
        if (current == null || !this.running) {
            return;
        }
        int texId = this.cameraTextureId;
        // A zero width means onSurfaceChanged has not run yet, and the session has no valid
        // display geometry to use.
        if (texId < 0 || this.surfaceWidth == 0) {
            return;
        }
        if (this.displayGeometryDirty) {
            current.setCameraTextureName(texId);
            // Rotation falls back to 0 if the window service or display cannot be read.
            int rotation = 0;
            try {
                Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                rotation = display.getRotation();
            } catch (Throwable ignored) {
            }
            current.setDisplayGeometry(rotation, this.surfaceWidth, this.surfaceHeight);
            this.displayGeometryDirty = false;
        }
        Frame frame;
        try {
            // A failed update is reported on the main thread through ErrorRunnable and the frame
            // is dropped.
            frame = current.update();
        } catch (Throwable throwable) {
            this.mainHandler.post(new ErrorRunnable(2, this));
            return;
        }
        boolean geometryChanged = frame.hasDisplayGeometryChanged();
        // frameCount stays 0 until a frame with a real timestamp arrives, so texture coordinates
        // are recomputed on every frame until then.
        boolean stale = geometryChanged || this.frameCount == 0;
        if (stale) {
            this.quadCoords.position(0);
            this.texCoords.position(0);
            // Maps the quad's corner positions into camera-texture coordinates, which crops and
            // rotates the camera image to fill the view.
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, this.quadCoords, Coordinates2d.TEXTURE_NORMALIZED, this.texCoords);
        }
        // A zero timestamp means no camera image is ready yet, so neither the quad nor any face
        // data is produced.
        if (frame.getTimestamp() == 0L) {
            return;
        }
        this.frameCount++;
        // The full-screen quad is drawn without depth testing or writing so it never hides or is
        // hidden by depth; the depth mask is restored afterwards.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glUseProgram(this.program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.cameraTextureId);
        int loc = GLES20.glGetUniformLocation(this.program, "u_Texture");
        GLES20.glUniform1i(loc, 0);
        int posAttrib = GLES20.glGetAttribLocation(this.program, "a_Position");
        int texAttrib = GLES20.glGetAttribLocation(this.program, "a_TexCoord");
        this.quadCoords.position(0);
        this.texCoords.position(0);
        GLES20.glVertexAttribPointer(posAttrib, 2, GLES20.GL_FLOAT, false, 0, this.quadCoords);
        GLES20.glVertexAttribPointer(texAttrib, 2, GLES20.GL_FLOAT, false, 0, this.texCoords);
        GLES20.glEnableVertexAttribArray(posAttrib);
        GLES20.glEnableVertexAttribArray(texAttrib);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(posAttrib);
        GLES20.glDisableVertexAttribArray(texAttrib);
        GLES20.glDepthMask(true);
        // The screenshot is read right after the camera quad is drawn, so it holds the camera
        // image and nothing drawn later in this frame.
        // Read and cleared under the renderer's lock, so a callback stored meanwhile is not erased.
        ScreenshotCallback shot;
        synchronized (this) {
            shot = this.screenshotCallback;
            this.screenshotCallback = null;
        }
        if (shot != null) {
            Bitmap bitmap = null;
            try {
                // Four bytes per pixel matches the ARGB_8888 bitmap the buffer is copied into; for
                // a 1080 by 1920 surface that is 8,294,400 bytes.
                int total = this.surfaceWidth * this.surfaceHeight * 4;
                ByteBuffer buffer = ByteBuffer.allocateDirect(total).order(ByteOrder.nativeOrder());
                GLES20.glReadPixels(0, 0, this.surfaceWidth, this.surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
                buffer.rewind();
                bitmap = Bitmap.createBitmap(this.surfaceWidth, this.surfaceHeight, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                int w = this.surfaceWidth;
                int h = this.surfaceHeight;
                // GL rows start at the bottom, so flip vertically
                android.graphics.Matrix m = new android.graphics.Matrix();
                m.preScale(1f, -1f);
                Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
                // createBitmap can return its source when no change is needed, so only a separate
                // copy allows the original to be recycled.
                if (flipped != bitmap) {
                    bitmap.recycle();
                }
                bitmap = flipped;
            } catch (Throwable ignored) {
                bitmap = null;
            }
            // The callback always runs on the main thread.
            this.mainHandler.post(new ScreenshotRunnable(shot, 4, bitmap));
        }
        // Update mode LATEST_CAMERA_IMAGE can return the same image again; a repeated timestamp
        // skips face work and posts no result.
        if (frame.getTimestamp() == this.lastTimestamp) {
            return;
        }
        this.lastTimestamp = frame.getTimestamp();
        this.faceFrameCount++;
        Collection<AugmentedFace> faces = current.getAllTrackables(AugmentedFace.class);
        Iterator<AugmentedFace> iterator = faces.iterator();
        // Picks the first face in TRACKING state, and face stays null when there is none.
        while (true) {
            if (!iterator.hasNext()) {
                face = null;
                break;
            }
            AugmentedFace candidate = iterator.next();
            TrackingState trackingState = candidate.getTrackingState();
            if (trackingState == TrackingState.TRACKING) {
                face = candidate;
                break;
            }
        }
        FaceOverlay overlay = null;
        if (face != null) {
            FloatBuffer meshBuffer = face.getMeshVertices();
            int limit = meshBuffer.limit();
            // 1404 floats are 468 vertices of three floats each; a shorter mesh produces no
            // overlay for this frame.
            if (limit >= 1404) {
                // The near and far planes of 0.01 and 10 are in the same units as the poses, and
                // the product is kept in viewProjectionMatrix for projectLandmark.
                frame.getCamera().getProjectionMatrix(this.projectionMatrix, 0, 0.01f, 10.0f);
                frame.getCamera().getViewMatrix(this.viewMatrix, 0);
                Matrix.multiplyMM(this.viewProjectionMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
                Pose pose = face.getCenterPose();
                Point2D forehead = projectLandmark(meshBuffer, pose, this, 10);
                // Each landmark can come back null when it is behind the camera; any null leaves
                // overlay null for this frame.
                if (forehead != null) {
                    Point2D chin = projectLandmark(meshBuffer, pose, this, 152);
                    if (chin != null) {
                        Point2D upperLip = projectLandmark(meshBuffer, pose, this, 13);
                        if (upperLip != null) {
                            Point2D lowerLip = projectLandmark(meshBuffer, pose, this, 14);
                            if (lowerLip != null) {
                                Point2D leftCorner = projectLandmark(meshBuffer, pose, this, 61);
                                if (leftCorner != null) {
                                    Point2D rightCorner = projectLandmark(meshBuffer, pose, this, 291);
                                    if (rightCorner != null) {
                                        Point2D noseTip = projectLandmark(meshBuffer, pose, this, 1);
                                        if (noseTip != null) {
                                            float faceHeight = forehead.minus(chin).length();
                                            float upperToLower = upperLip.minus(lowerLip).length();
                                            float mouthOpen;
                                            // A face under one pixel tall gives mouthOpen 0
                                            // instead of dividing by a tiny height.
                                            if (faceHeight < 1f) {
                                                mouthOpen = 0f;
                                            } else {
                                                // For example, a 400-pixel face with a 20-pixel lip
                                                // gap gives ratio 0.05, so (0.05 - 0.012) / 0.12 is
                                                // about 0.32; gaps below 1.2% of face height give 0,
                                                // and above 13.2% give 1.
                                                float ratio = upperToLower / faceHeight;
                                                mouthOpen = MathUtils.clamp((ratio - 0.012f) / 0.12f, 0f, 1f);
                                            }
                                            // The lip center is the midpoint of the upper and
                                            // lower lip points.
                                            float midX = (upperLip.x + lowerLip.x) / 2f;
                                            Point2D lipCenter = new Point2D(midX, (upperLip.y + lowerLip.y) / 2f);
                                            overlay = FaceOverlayFactory.create(forehead, chin, lipCenter, leftCorner, rightCorner, noseTip, mouthOpen);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The field is read and cleared under the renderer's lock, so points stored by another
        // thread after this wait for the next new frame.
        ArrayList<Point2D> mapped;
        synchronized (this) {
            mapped = this.pendingPoints;
            this.pendingPoints = null;
        }
        ArrayList<Point2D> mappedPendingPoints = null;
        if (mapped != null) {
            ArrayList<Point2D> converted = new ArrayList<>(CollectionUtils.sizeOf(mapped));
            for (Point2D pt : mapped) {
                converted.add(toViewCoordinates(frame, pt));
            }
            mappedPendingPoints = converted;
        }
        // Both holders keep their initial value unless analysis runs below; if analysis runs but
        // fails, they get null.
        Holder faceInView = new Holder(0);
        Holder faceMatchPt = new Holder(0);
        // Analysis needs a face overlay, every third new frame and no analysis already in flight.
        if (overlay != null && this.faceFrameCount % 3 == 0 && !this.imageBusy.get()) {
            Pair<Boolean, Point2D> result = null;
            Image image;
            try {
                // acquireCameraImage can throw when no image is available, which simply skips
                // analysis for this frame.
                image = frame.acquireCameraImage();
            } catch (Throwable t) {
                image = null;
            }
            if (image != null) {
                // once handed to the analyzer, the image is closed by its callback
                boolean forwarded = false;
                try {
                    int imgWidth = image.getWidth();
                    int imgHeight = image.getHeight();
                    Point2D mouthCenter = overlay.mouthCenter;
                    Point2D mouthLeft = overlay.mouthLeft;
                    Point2D mouthRight = overlay.mouthRight;
                    float[] mouthPoints = new float[]{mouthCenter.x, mouthCenter.y, mouthLeft.x, mouthLeft.y, mouthRight.x, mouthRight.y};
                    float[] imagePoints = new float[6];
                    // The three overlay points are taken from view coordinates into camera image
                    // pixels, so the tracker works in the same space as the image buffer.
                    frame.transformCoordinates2d(Coordinates2d.VIEW, mouthPoints, Coordinates2d.IMAGE_PIXELS, imagePoints);
                    Point2D imageMouthCenter = new Point2D(imagePoints[0], imagePoints[1]);
                    // The width is the distance between the two mouth corners; for example, mapped
                    // corners (100, 200) and (160, 280) give hypot(60, 80) = 100.
                    float dx = imagePoints[2] - imagePoints[4];
                    float dy = imagePoints[3] - imagePoints[5];
                    float mouthWidth = (float) Math.hypot(dx, dy);
                    // Only the first plane is handed to the tracker, with its row and pixel
                    // strides so it can address pixels in the padded buffer.
                    Image.Plane plane = image.getPlanes()[0];
                    ByteBuffer yBuffer = plane.getBuffer();
                    int rowStride = plane.getRowStride();
                    int pixelStride = plane.getPixelStride();
                    ImageBuffer imgBuf = new ImageBuffer(yBuffer, rowStride, pixelStride, 0);
                    TrackingResult sampled = this.faceTracker.sampleAndCompare(imgWidth, imgHeight, imageMouthCenter, mouthWidth, imgBuf);
                    boolean matched;
                    // A match needs a result with a score above 9; a null result or lower score
                    // counts as no match and no point.
                    if (sampled != null && sampled.score > 9.0f) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                    Point2D ptInView;
                    if (matched && sampled.point != null) {
                        // The matched point comes back in image pixels and is mapped to view
                        // coordinates for the main thread.
                        ptInView = toViewCoordinates(frame, sampled.point);
                    } else {
                        ptInView = null;
                    }
                    ProcessingHolder holder = this.processingHolder;
                    ExecutorService executor = this.executor;
                    // compareAndSet both checks and claims the busy flag, so at most one image is
                    // with the analyzer at a time.
                    if (holder != null && executor != null && this.imageBusy.compareAndSet(false, true)) {
                        int screen = 0;
                        try {
                            Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                            screen = display.getRotation();
                        } catch (Throwable e) {}
                        int devRot;
                        // Display rotation codes 1, 2 and 3 become 90, 180 and 270 degrees;
                        // anything else counts as 0.
                        switch (screen) {
                            case Surface.ROTATION_90:
                                devRot = 90;
                                break;
                            case Surface.ROTATION_180:
                                devRot = 180;
                                break;
                            case Surface.ROTATION_270:
                                devRot = 270;
                                break;
                            default:
                                devRot = 0;
                        }
                        // For example, a sensor orientation of 270 with the display at code 1 (90
                        // degrees) gives 360 % 360 = 0.
                        int rot = (this.sensorOrientation + devRot) % 360;
                        ImageAnalyzer analyzer = holder.analyzer;
                        // The callback receives the image and runs on the executor, not on the GL
                        // thread. If the hand-over throws, the claim is released and the image is
                        // closed below.
                        try {
                            analyzer.analyze(FrameConverter.convertImage(image, rot))
                                    .onComplete(executor, new ImageAnalysisCallback(this, image, imgWidth, imgHeight, rot));
                        } catch (Throwable t) {
                            this.imageBusy.set(false);
                            throw t;
                        }
                        forwarded = true;
                    }
                    // The pair is built only when nothing above threw; any exception leaves result
                    // null.
                    result = new Pair<>(Boolean.valueOf(matched), ptInView);
                } catch (Throwable t) {
                    result = null;
                }
                // An image not given to the analyzer is closed here, including after an exception,
                // so camera images are not held open.
                if (!forwarded) {
                    image.close();
                }
            }
            faceInView.value = result != null ? result.getFirst() : null;
            faceMatchPt.value = result != null ? result.getSecond() : null;
        }
        // A result is posted for every new camera timestamp, even when overlay and all other
        // values are null.
        this.mainHandler.post(new ResultRunnable(this, overlay, faceInView, mappedPendingPoints, faceMatchPt));
    }

    /**
     * Reads vertex index from the packed x, y, z mesh buffer, moves it into world space with the
     * face pose, projects it with viewProjectionMatrix and converts it to surface pixels with y
     * growing downward; returns null when the point is behind the camera.
     */
    public static final Point2D projectLandmark(FloatBuffer meshBuffer, Pose pose, FaceMeshRenderer renderer, int index) {
        // Index 152 reads floats 456 to 458, well inside the 1404-float limit checked by the
        // caller.
        int offset = index * 3;
        float[] local = new float[3];
        float vx = meshBuffer.get(offset);
        float vy = meshBuffer.get(offset + 1);
        float vz = meshBuffer.get(offset + 2);
        local[0] = vx;
        local[1] = vy;
        local[2] = vz;
        float[] world = pose.transformPoint(local);
        Matrix.multiplyMV(renderer.clipPoint, 0, renderer.viewProjectionMatrix, 0, new float[]{world[0], world[1], world[2], 1.0f}, 0);
        float[] clip = renderer.clipPoint;
        float w = clip[3];
        // behind the camera
        if (w <= 0f) return null;
        // Clip-space values are divided by w to get normalized device coordinates in the range -1
        // to 1.
        float cx = clip[0] / w;
        // For example, cx = 0.5 on a 1080-wide surface gives (1.5 / 2) × 1080 = 810, and cy = 0.5
        // on a 1920-tall surface gives (0.5 / 2) × 1920 = 480, because screen y runs opposite to
        // clip-space y.
        float screenX = (1f + cx) / 2f * renderer.surfaceWidth;
        float cy = clip[1] / w;
        float screenY = (1f - cy) / 2f * renderer.surfaceHeight;
        return new Point2D(screenX, screenY);
    }

    /**
     * Maps one point from camera image pixels into view coordinates using the current frame's
     * display transform, so the result is only valid for that frame's geometry.
     */
    public static final Point2D toViewCoordinates(Frame frame, Point2D point) {
        float[] src = new float[]{point.x, point.y};
        float[] dst = new float[2];
        frame.transformCoordinates2d(Coordinates2d.IMAGE_PIXELS, src, Coordinates2d.VIEW, dst);
        return new Point2D(dst[0], dst[1]);
    }

    /**
     * Picks a front camera configuration, preferring 30 fps without the depth sensor and falling
     * back to any front configuration; it returns null and logs when there is none at all.
     */
    public static final CameraConfig createFrontCameraConfig(Session session) {
        List<CameraConfig> configs;
        CameraConfigFilter filter = new CameraConfigFilter(session)
                .setFacingDirection(CameraConfig.FacingDirection.FRONT)
                .setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_30))
                .setDepthSensorUsage(EnumSet.of(CameraConfig.DepthSensorUsage.DO_NOT_USE));
        List<CameraConfig> supported = session.getSupportedCameraConfigs(filter);
        if (supported.isEmpty()) {
            CameraConfigFilter fallback = new CameraConfigFilter(session)
                    .setFacingDirection(CameraConfig.FacingDirection.FRONT);
            configs = session.getSupportedCameraConfigs(fallback);
        } else {
            configs = supported;
        }
        if (configs.isEmpty()) {
            MirrorLog.log("no front camera config");
            return null;
        }
        // Each configuration is summarized with its list position, so the winner can be looked up
        // again in configs.
        Collection<CameraConfigInfo> infos = new ArrayList<>(CollectionUtils.sizeOf(configs));
        int i = 0;
        for (CameraConfig cfg : configs) {
            int nextIndex = i + 1;
            // The index is checked for int overflow before use, so a negative index fails instead
            // of being stored.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            int imgW = cfg.getImageSize().getWidth();
            int imgH = cfg.getImageSize().getHeight();
            int texW = cfg.getTextureSize().getWidth();
            int texH = cfg.getTextureSize().getHeight();
            Integer upper = cfg.getFpsRange().getUpper();
            // Only an upper FPS bound of exactly 30 counts as 30 fps; a null bound counts as not
            // 30.
            boolean is30 = upper != null && upper.intValue() == 30;
            boolean depth = cfg.getDepthSensorUsage() == CameraConfig.DepthSensorUsage.REQUIRE_AND_USE;
            CameraConfigInfo info = new CameraConfigInfo(i, imgW, imgH, texW, texH, is30, depth);
            infos.add(info);
            i = nextIndex;
        }
        int bestIndex = -1;
        // prefer: no depth sensor, 30 fps, image closest to 640x480, texture short side near 1080
        if (!infos.isEmpty()) {
            Iterator iterator = infos.iterator();
            if (!iterator.hasNext()) {
                Unreachable.fail();
                return null;
            }
            Object best = iterator.next();
            // A single pass keeps the best so far: keys are compared in order of depth use, 30
            // fps, image area and texture short side, and the first one that differs decides. The
            // candidate replaces the best only when it is strictly better, so full ties keep the
            // earlier entry.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                CameraConfigInfo bestInfo = (CameraConfigInfo) best;
                int bestKey = bestInfo.requiresDepth ? 1 : 0;
                CameraConfigInfo nextInfo = (CameraConfigInfo) next;
                int nextKey = nextInfo.requiresDepth ? 1 : 0;
                int primary = IntCompare.compare(bestKey, nextKey);
                int secondary;
                if (primary == 0) {
                    if (bestInfo.is30Fps) {
                        secondary = 0;
                    } else {
                        secondary = 1;
                    }
                    int nextFps;
                    if (nextInfo.is30Fps) {
                        nextFps = 0;
                    } else {
                        nextFps = 1;
                    }
                    primary = IntCompare.compare(secondary, nextFps);
                }
                if (primary == 0) {
                    // Areas are computed in long so large sizes cannot overflow; 640x480 scores 0,
                    // while 1280x720 scores |921600 - 307200| = 614400 and loses.
                    long area = (long) bestInfo.width * (long) bestInfo.height;
                    long diff = Math.abs(area - 640L * 480L);
                    primary = IntCompare.compare(diff, (long) Math.abs(((long) nextInfo.width) * ((long) nextInfo.height) - 640L * 480L));
                }
                if (primary == 0) {
                    int shortSide0 = Math.min(bestInfo.textureWidth, bestInfo.textureHeight);
                    int shortSide1 = Math.min(nextInfo.textureWidth, nextInfo.textureHeight);
                    int score0;
                    // A short side below 1080 costs four times as much per pixel as one above: 720
                    // scores 1440, while 1440 scores 360 and wins.
                    if (shortSide0 >= 1080) {
                        score0 = shortSide0 - 1080;
                    } else {
                        score0 = (1080 - shortSide0) * 4;
                    }
                    int score1;
                    if (shortSide1 >= 1080) {
                        score1 = shortSide1 - 1080;
                    } else {
                        score1 = (1080 - shortSide1) * 4;
                    }
                    primary = IntCompare.compare(score0, score1);
                }
                if (primary > 0) {
                    best = next;
                }
            }
            CameraConfigInfo winner = (CameraConfigInfo) best;
            bestIndex = winner.index;
        }
        // bestIndex stays -1 only if no summaries were built, and then the first configuration is
        // used.
        int safeIndex = bestIndex;
        if (safeIndex < 0) {
            safeIndex = 0;
        }
        return configs.get(safeIndex);
    }
}

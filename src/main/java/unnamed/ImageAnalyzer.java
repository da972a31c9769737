/*
 * Runs the pose detector over camera frames. analyze hands back a task that runs the detector on
 * the executor given to onComplete and passes the pose, or null on failure, to the callback.
 */
package unnamed;

import java.util.concurrent.Executor;

import detector.PoseDetector;

public final class ImageAnalyzer {
    public final PoseDetector detector;

    public ImageAnalyzer(PoseDetector detector) {
        this.detector = detector;
    }

    public Task analyze(FrameImage image) {
        return new Task(image);
    }

    public void close() {
        detector.close();
    }

    public final class Task {
        private final FrameImage image;

        Task(FrameImage image) {
            this.image = image;
        }

        public void onComplete(Executor executor, ImageAnalysisCallback callback) {
            executor.execute(() -> {
                Pose pose = null;
                try {
                    pose = image == null ? null : detector.process(image);
                } catch (RuntimeException e) {
                    MirrorLog.log("pose detection failed: " + e);
                }
                callback.onResult(pose);
            });
        }
    }
}

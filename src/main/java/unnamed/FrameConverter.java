/*
 * Turns detector and camera output into simple geometry: face contours into a set of landmarks
 * with a smile score, pose landmarks into up to two averaged points, and an android Image into a
 * FrameImage. The three methods share no state and each can be called alone; the face and pose
 * methods return nothing or fewer points when their input is incomplete.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FrameConverter {
    /**
     * Returns null unless contours 1, 9, 10 and 8 all exist, the face oval has at least 20
     * points, both inner lip contours are non-empty and the lip contour has at least 2 points; contour
     * 13 is optional.
     */
    public static FaceOverlay buildFaceLandmarks(DetectedFace face) {
        FaceContour faceOval = face.getContour(1);
        if (faceOval == null) return null;
        List<PointF> ovalPoints = faceOval.points;

        FaceContour upperLip = face.getContour(9);
        if (upperLip == null) return null;
        List<PointF> upperLipPoints = upperLip.points;

        FaceContour lowerLip = face.getContour(10);
        if (lowerLip == null) return null;
        List<PointF> lowerLipPoints = lowerLip.points;

        FaceContour lips = face.getContour(8);
        if (lips == null) return null;
        List<PointF> lipPoints = lips.points;

        FaceContour noseBottom = face.getContour(13);

        if (ovalPoints.size() < 20 || upperLipPoints.isEmpty() || lowerLipPoints.isEmpty() || lipPoints.size() < 2) {
            return null;
        }

        PointF ovalTop = ovalPoints.get(0);
        Point2D forehead = new Point2D(ovalTop.x, ovalTop.y);

        // The middle point is taken at index size/2, so a 36-point oval gives index 18.
        PointF ovalBottom = ovalPoints.get(ovalPoints.size() / 2);
        Point2D chin = new Point2D(ovalBottom.x, ovalBottom.y);

        PointF upperLipPoint = upperLipPoints.get(upperLipPoints.size() / 2);
        PointF lowerLipPoint = lowerLipPoints.get(lowerLipPoints.size() / 2);

        // mouthLeft and mouthRight are the first and last lip points, not points on the outer face
        // contour.
        PointF firstLip = (PointF) MathCollections.first(lipPoints);
        Point2D mouthLeft = new Point2D(firstLip.x, firstLip.y);

        PointF lastLip = (PointF) MathCollections.last(lipPoints);
        Point2D mouthRight = new Point2D(lastLip.x, lastLip.y);

        // The mouth centre is the midpoint of the middle points of the two inner lip contours.
        Point2D mouthCenter = new Point2D(
                (upperLipPoint.x + lowerLipPoint.x) / 2f,
                (upperLipPoint.y + lowerLipPoint.y) / 2f
        );

        // Without nose points, the midpoint between the first oval point and the mouth centre is used.
        Point2D nose;
        if (noseBottom != null) {
            List<PointF> nosePoints = noseBottom.points;
            if (!nosePoints.isEmpty()) {
                PointF nosePoint = nosePoints.get(nosePoints.size() / 2);
                nose = new Point2D(nosePoint.x, nosePoint.y);
            } else {
                nose = new Point2D((ovalTop.x + (upperLipPoint.x + lowerLipPoint.x) / 2f) / 2f,
                        (ovalTop.y + (upperLipPoint.y + lowerLipPoint.y) / 2f) / 2f);
            }
        } else {
            nose = new Point2D((ovalTop.x + (upperLipPoint.x + lowerLipPoint.x) / 2f) / 2f,
                    (ovalTop.y + (upperLipPoint.y + lowerLipPoint.y) / 2f) / 2f);
        }

        // The distance from the first oval point to the middle oval point is the face height that
        // scales the lip gap.
        float faceHeight = forehead.minus(chin).length();
        float mouthOpen;
        // A reference distance below one yields a zero score.
        if (!(faceHeight < 1f)) {
            float lipGap = (float) Math.hypot(upperLipPoint.x - lowerLipPoint.x, upperLipPoint.y - lowerLipPoint.y);
            // The score is (ratio - 0.012) / 0.12 clamped to [0, 1]: a lip gap of 7.2
            // against a face height of 100 gives ratio 0.072 and score 0.5, any ratio of 0.012 or
            // less gives 0, and any ratio of 0.132 or more gives 1.
            mouthOpen = MathUtils.clamp(((lipGap / faceHeight - 0.012f) / 0.12f), 0f, 1f);
        } else {
            mouthOpen = 0f;
        }

        return new FaceOverlay(forehead, chin, mouthCenter, mouthLeft, mouthRight, nose, mouthOpen);
    }

    /**
     * For index groups {19, 21, 15} and {20, 22, 16}, averages the confident landmarks of each
     * group into one point. A group with nothing usable adds no point, so the list holds 0 to 2
     * entries, and a missing first group moves the second group's point to index 0.
     */
    public static ArrayList collectHandPoints(Pose pose) {

        List<Integer> leftHand = CollectionUtils.listOf(new Integer[]{19, 21, 15});
        List<Integer> rightHand = CollectionUtils.listOf(new Integer[]{20, 22, 16});

        List<List<Integer>> hands = CollectionUtils.listOf(new List[]{leftHand, rightHand});

        ArrayList centers = new ArrayList(2);
        for (List<Integer> list : hands) {

            // The first two indices are preferred; the third one is the fallback.
            Iterable preferred = MathCollections.take(list, 2);

            ArrayList landmarks = new ArrayList();
            for (Object index : preferred) {
                int intValue = ((Number) index).intValue();
                Object landmark = pose.getLandmark(intValue);

                if (landmark != null) {
                    landmarks.add(landmark);
                }
            }
            ArrayList confident = new ArrayList();
            for (Object landmark : landmarks) {
                // Preferred landmarks qualify above confidence 0.5, while the fallback below needs
                // more than 0.6.
                if (((PoseLandmark) landmark).confidence > 0.5f) {
                    confident.add(landmark);
                }
            }
            if (confident.isEmpty()) {
                Object fallback = pose.getLandmark(list.get(2).intValue());
                // A missing fallback landmark becomes an empty list, so the filter below simply
                // finds nothing.
                fallback = CollectionUtils.listOfNotNull(fallback);
                ArrayList fallbackConfident = new ArrayList();
                for (Object landmark : (Iterable<?>) fallback) {
                    if (((PoseLandmark) landmark).confidence > 0.6f) {
                        fallbackConfident.add(landmark);
                    }
                }
                confident = fallbackConfident;
            }
            if (!confident.isEmpty()) {
                ArrayList xs = new ArrayList(CollectionUtils.sizeOf(confident));
                Iterator it = confident.iterator();
                while (it.hasNext()) {
                    xs.add(Float.valueOf(((PoseLandmark) it.next()).position.x));
                }
                // Each coordinate is averaged on its own; landmarks at x 100 and x 120 give a mean
                // x of 110.
                float meanX = (float) MathCollections.average(xs);
                ArrayList ys = new ArrayList(CollectionUtils.sizeOf(confident));
                Iterator yIterator = confident.iterator();
                while (yIterator.hasNext()) {
                    ys.add(Float.valueOf(((PoseLandmark) yIterator.next()).position.y));
                }
                float meanY = (float) MathCollections.average(ys);
                centers.add(new Point2D(meanX, meanY));
            }
        }
        return centers;
    }

    /**
     * Accepts only JPEG (format 256) and YUV_420_888 (format 35) images and fails the argument
     * check otherwise. JPEG data is decoded to a Bitmap and rotated, YUV planes are wrapped as
     * they are along with the rotation, and both paths log sizes and timing. Returns null when a
     * JPEG image does not have exactly one plane.
     */
    public static FrameImage convertImage(Image image, int degreeRotationClockwise) {
        // Taken before any work, so the logged time covers the whole conversion.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        FrameImage.checkRotation(degreeRotationClockwise);

        boolean isJpeg = true;
        boolean isSupported = image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888;

        String message = "Only JPEG and YUV_420_888 are supported now";

        Checks.checkArgument(message, isSupported);

        int bytesTotal = 0;
        Image.Plane[] planes = image.getPlanes();
        int format = image.getFormat();
        FrameImage frameImage = null;

        if (format == ImageFormat.JPEG) {
            bytesTotal = image.getPlanes()[0].getBuffer().limit();
            message = "Only JPEG is supported now";

            if (image.getFormat() != ImageFormat.JPEG) {
                isJpeg = false;
            }
            Checks.checkArgument(message, isJpeg);

            Image.Plane[] jpegPlanes = image.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                MirrorLog.log("Unexpected image format, JPEG should have exactly 1 image plane");
                return null;
            } else {
                Image.Plane plane = jpegPlanes[0];
                ByteBuffer buffer = plane.getBuffer();
                // Rewinding lets the whole JPEG be copied even if the buffer's position was moved
                // by an earlier read.
                buffer.rewind();

                byte[] array = new byte[buffer.remaining()];
                buffer.get(array);

                Bitmap decoded = BitmapFactory.decodeByteArray(array, 0, array.length);
                Bitmap bitmap = BitmapUtils.rotate(decoded, degreeRotationClockwise, decoded.getWidth(), decoded.getHeight());

                frameImage = new FrameImage(bitmap);
            }
        } else {
            // Each non-null plane buffer is rewound so that the FrameImage reads it from the
            // start.
            for (Image.Plane plane : planes) {
                if (plane.getBuffer() != null)
                    plane.getBuffer().rewind();
            }

            int width = image.getWidth();
            int height = image.getHeight();
            frameImage = new FrameImage(image, width, height, degreeRotationClockwise);
            // Estimates the YUV 4:2:0 size as the luma plane plus half again for the two
            // quarter-size chroma planes; a 307200-byte luma buffer gives 460800.
            bytesTotal = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }

        FrameImage.logProcessing(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), bytesTotal, degreeRotationClockwise);
        return frameImage;
    }
}

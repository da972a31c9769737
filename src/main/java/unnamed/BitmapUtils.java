/*
 * Bitmap helpers: turns a bitmap clockwise by a multiple of 90 degrees.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap rotate(Bitmap source, int degrees, int width, int height) {
        if (degrees == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}

/*
 * Saves a photo as a JPEG in the app's files and tells where it went.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {
    private ImageSaver() {
    }

    // Returns the file's URI, such as file:///data/.../files/photos/zoubky-1700000000000.jpg.
    public static String save(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getFilesDir(), "photos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "zoubky-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)) {
                throw new IOException("cannot encode the photo");
            }
        }
        return "file://" + file.getAbsolutePath();
    }
}

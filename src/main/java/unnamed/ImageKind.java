/*
 * An encoded image format, told by the file's first bytes.
 */
package unnamed;

public enum ImageKind {
    JPEG,
    PNG,
    UNKNOWN;

    public static ImageKind detect(byte[] data) {
        if (data.length >= 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return JPEG;
        }
        if (data.length >= 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return PNG;
        }
        return UNKNOWN;
    }
}

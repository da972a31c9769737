/*
 * A cache of images on disk.
 */
package unnamed;

public interface ImageDiskCache {
}

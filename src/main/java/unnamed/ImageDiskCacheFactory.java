/*
 * Builds the disk cache for images, or gives null when it can't.
 */
package unnamed;

public interface ImageDiskCacheFactory {
    ImageDiskCache build();
}

/*
 * An image disk cache in one directory, bounded to a size in bytes.
 */
package unnamed;

import java.io.File;

public final class ImageDiskCacheImpl implements ImageDiskCache {
    public CacheKeyHelper keyHelper;
    public File directory;
    public long maxSize;
    public CompatHelper guard;
}

/*
 * The location of a media segment: a URL and the byte range in it, from start for length bytes,
 * where a length of -1 runs to the end of the resource.
 */
package unnamed;

public final class SegmentUri {
    public final long start;
    public final long length;
    public final String url;

    public SegmentUri(long start, long length, String url) {
        this.start = start;
        this.length = length;
        this.url = url;
    }
}

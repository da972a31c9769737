/*
 * A request body of bytes.
 */
package unnamed;

public final class ContentBody {
    public final byte[] content;

    public ContentBody(byte[] content) {
        this.content = content;
    }

    public long contentLength() {
        return content.length;
    }
}

/*
 * Content that could not be parsed.
 */
package unnamed;

import java.io.IOException;

/**
 * An IOException for content that could not be parsed, made only through malformed() since the
 * constructor is private.
 */
public final class ContentParseException extends IOException {
    private ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ContentParseException malformed(String message, Throwable cause) {
        return new ContentParseException(message, cause);
    }
}

/*
 * Thrown when wire bytes do not form a valid message. It carries the message as far as it had
 * been read, so the caller can keep the fields read before the error.
 */
package unnamed;

import java.io.IOException;

public final class InvalidMessageException extends IOException {
    public Object unfinishedMessage;

    public InvalidMessageException(String message) {
        super(message);
    }

    public static InvalidMessageException invalidWireType() {
        return new InvalidMessageException("Protocol message field had an undefined wire type.");
    }
}

/*
 * Thrown when a message is built while some of its required fields are not set.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields");
    }
}

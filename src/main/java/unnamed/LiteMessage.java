/*
 * A built protocol-buffer message, as a builder hands it out: it can say whether every required
 * field is present.
 */
package unnamed;

public interface LiteMessage {
    boolean isInitialized();
}

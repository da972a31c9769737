/*
 * The answer to a call from the host: resolved with a value or rejected with a code, a message and
 * the cause.
 */
package unnamed;

public interface ModulePromise {
    void resolve(Object value);

    void reject(String code, String message, Throwable cause);
}

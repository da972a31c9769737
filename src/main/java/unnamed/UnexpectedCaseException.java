/*
 * Thrown when a value reaches a case that its switch does not handle, with the number the caller
 * gives it.
 */
package unnamed;

public final class UnexpectedCaseException extends RuntimeException {
    public UnexpectedCaseException(int code) {
        super("Unexpected case " + code);
    }
}

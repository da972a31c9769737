/*
 * Thrown when a value reaches a case that its switch does not handle; the number names the switch.
 */
package unnamed;

public final class UnexpectedCaseException extends RuntimeException {
    public UnexpectedCaseException(int site) {
        super("Unexpected case at site " + site);
    }
}

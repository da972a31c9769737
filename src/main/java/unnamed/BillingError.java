/*
 * A failed billing call, with the message that tells why.
 */
package unnamed;

public class BillingError extends Exception {
    public BillingError(String message) {
        super(message);
    }
}

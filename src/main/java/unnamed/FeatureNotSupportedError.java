/*
 * A billing call that the installed billing library does not offer.
 */
package unnamed;

public final class FeatureNotSupportedError extends BillingError {
    public FeatureNotSupportedError(String message) {
        super(message);
    }
}

/*
 * The billing module's settings, handed to the handlers of its billing calls.
 */
package unnamed;

public final class BillingModuleConfig {
}

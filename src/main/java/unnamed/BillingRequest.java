/*
 * A billing client with the interval its tasks run at.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

public final class BillingRequest {
    public final BillingClient client;
    public final long interval;

    public BillingRequest(BillingClient client, long interval) {
        this.client = client;
        this.interval = interval;
    }
}

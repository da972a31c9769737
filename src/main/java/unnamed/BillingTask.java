/*
 * A task on a billing client, run at an interval.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

public final class BillingTask {
    public final long interval;
    public final BillingClient client;

    public BillingTask(long interval, BillingClient client) {
        this.interval = interval;
        this.client = client;
    }
}

/*
 * Stand-in for Play Billing's client. There is no store here, so it answers unpaid: nothing was
 * bought, so there is no in-app message to show.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        listener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.NO_ACTION_NEEDED));
        return new BillingResult(BillingResult.OK, "");
    }
}

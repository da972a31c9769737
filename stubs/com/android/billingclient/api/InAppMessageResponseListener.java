/*
 * Stand-in for Play Billing's listener, told the outcome once an in-app message flow ends.
 */
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult result);
}

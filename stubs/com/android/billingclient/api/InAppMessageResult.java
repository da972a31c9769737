/*
 * Stand-in for Play Billing's outcome of an in-app message flow: its response code.
 */
package com.android.billingclient.api;

public class InAppMessageResult {
    public static final int NO_ACTION_NEEDED = 0;

    public final int responseCode;

    public InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }
}

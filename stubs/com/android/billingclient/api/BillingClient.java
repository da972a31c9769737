/*
 * Stand-in for Play Billing's client. There is no store here, so it answers unpaid.
 */
package com.android.billingclient.api;

public class BillingClient {
}

/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.ConsumeResponseListener):
 * receives the outcome of consuming a purchase.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

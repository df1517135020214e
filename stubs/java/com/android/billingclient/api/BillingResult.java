/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.BillingResult), which no
 * registry here serves: the response code of one billing call.
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int mResponseCode;

    BillingResult(int responseCode) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}

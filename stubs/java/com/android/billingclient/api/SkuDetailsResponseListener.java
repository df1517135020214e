/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.SkuDetailsResponseListener):
 * receives the details of the products the store sells.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.Purchase, with the 3.x
 * getSku()): one paid order. Only test code creates them, when it lets a buyer pay; the store
 * stand-in (TestStore) sells nothing and is never paid outside tests.
 */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    private final String mOrderId;
    private final String mPackageName;
    private final String mSku;
    private final String mPurchaseToken;

    Purchase(String orderId, String packageName, String sku, String purchaseToken) {
        mOrderId = orderId;
        mPackageName = packageName;
        mSku = sku;
        mPurchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    /** The answer of BillingClient.queryPurchases. */
    public static final class PurchasesResult {
        private final List<Purchase> mPurchases;

        PurchasesResult(List<Purchase> purchases) {
            mPurchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchases;
        }
    }
}

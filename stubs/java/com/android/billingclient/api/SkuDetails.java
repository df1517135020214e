/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.SkuDetails): one product as
 * the store offers it. Only test code that stocks the store stand-in (TestStore) creates them, so
 * app code cannot make up a product.
 */
package com.android.billingclient.api;

public final class SkuDetails {

    private final String mSku;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;

    SkuDetails(String sku, String price, long priceAmountMicros, String priceCurrencyCode) {
        mSku = sku;
        mPrice = price;
        mPriceAmountMicros = priceAmountMicros;
        mPriceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return mSku;
    }

    /** The formatted price, e.g. "$1.99". */
    public String getPrice() {
        return mPrice;
    }

    /** The price in millionths of the currency unit, e.g. 1990000 for 1.99. */
    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }
}

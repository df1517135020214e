package com.android.billingclient.api;

import java.util.List;

/** Test code's hand on the billing stand-in's store (TestStore): what it sells, whether buyers pay. */
public final class PlayStoreForTests {

    private PlayStoreForTests() {
    }

    public static void stock(String sku, String price, long priceAmountMicros, String currencyCode) {
        TestStore.stock(sku, price, priceAmountMicros, currencyCode);
    }

    public static void setBuyerPays(boolean pays) {
        TestStore.setBuyerPays(pays);
    }

    /** Paid purchases not consumed yet. */
    public static List<Purchase> owned() {
        return TestStore.owned();
    }

    public static void reset() {
        TestStore.reset();
    }
}

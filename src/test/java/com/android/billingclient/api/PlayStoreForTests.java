package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

/**
 * Test code's hand on the billing stand-in's store (TestStore), which outside tests sells nothing
 * and never gets paid: here a test stocks products and lets a buyer pay.
 */
public final class PlayStoreForTests {

    /** Never reset: order ids stay unique in the process, as the app keys its records by them. */
    private static int sOrderCount;

    private PlayStoreForTests() {
    }

    /** Puts a product on sale, e.g. stock("coins_100", "$0.99", 990000, "USD"). */
    public static void stock(String sku, String price, long priceAmountMicros, String currencyCode) {
        synchronized (TestStore.class) {
            TestStore.sOnSale.put(sku, new SkuDetails(sku, price, priceAmountMicros, currencyCode));
        }
    }

    /** Whether the next launched purchase flows end paid (true) or unpaid (false). */
    public static void setBuyerPays(boolean pays) {
        synchronized (TestStore.class) {
            TestStore.sCheckout = pays ? PlayStoreForTests::pay : TestStore.UNPAID;
        }
    }

    /** The paying checkout: a new owned purchase of a product on sale. */
    private static Purchase pay(String sku, String packageName) {
        if (!TestStore.sOnSale.containsKey(sku)) {
            return null;
        }
        sOrderCount++;
        Purchase purchase = new Purchase(String.format("GPA.0000-0000-0000-%05d", sOrderCount),
                packageName, sku, UUID.randomUUID().toString());
        TestStore.sOwned.put(purchase.getPurchaseToken(), purchase);
        return purchase;
    }

    /** Paid purchases not consumed yet. */
    public static List<Purchase> owned() {
        return TestStore.owned();
    }

    /** Back to the store that sells nothing and is never paid. */
    public static void reset() {
        synchronized (TestStore.class) {
            TestStore.sOnSale.clear();
            TestStore.sOwned.clear();
            TestStore.sCheckout = TestStore.UNPAID;
        }
    }
}

/*
 * Part of the stand-in for Google Play Billing 3.x: the store behind BillingClient, with the
 * test-only seam. Outside tests it is empty: it sells nothing and holds no purchases, so every
 * purchase attempt ends unpaid. Only code in this package can stock it or let a buyer pay: the
 * class and its members are package-private, so the app (pl.belsazo.popcomics) cannot reach them;
 * a test helper placed in package com.android.billingclient.api under src/test/java can.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TestStore {

    /** Products on sale, by sku. Empty unless a test stocks it. */
    private static final Map<String, SkuDetails> sOnSale = new LinkedHashMap<>();
    /** Paid purchases that are not consumed yet, by purchase token. */
    private static final Map<String, Purchase> sOwned = new LinkedHashMap<>();
    /** Whether a launched purchase flow ends paid; false: the buyer leaves without paying. */
    private static boolean sBuyerPays;
    /** Never reset: order ids stay unique in the process, as the app keys its records by them. */
    private static int sOrderCount;

    private TestStore() {
    }

    // ---- the test-only seam ----

    /** Puts a product on sale, e.g. stock("coins_100", "$0.99", 990000, "USD"). */
    static synchronized SkuDetails stock(String sku, String price, long priceAmountMicros, String currencyCode) {
        SkuDetails details = new SkuDetails(sku, price, priceAmountMicros, currencyCode);
        sOnSale.put(sku, details);
        return details;
    }

    /** Whether the next launched purchase flows end paid (true) or unpaid (false). */
    static synchronized void setBuyerPays(boolean pays) {
        sBuyerPays = pays;
    }

    /** Back to the empty store that sells nothing. */
    static synchronized void reset() {
        sOnSale.clear();
        sOwned.clear();
        sBuyerPays = false;
    }

    // ---- what BillingClient asks ----

    /** The details of the asked products that are on sale, in the order asked. */
    static synchronized List<SkuDetails> detailsFor(List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = sOnSale.get(sku);
            if (details != null) {
                found.add(details);
            }
        }
        return found;
    }

    /** The response code for starting a purchase flow of this product. */
    static synchronized int codeForLaunch(SkuDetails details) {
        if (details == null) {
            return BillingClient.BillingResponseCode.DEVELOPER_ERROR;
        }
        if (!sOnSale.containsKey(details.getSku())) {
            return BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
        }
        for (Purchase owned : sOwned.values()) {
            if (owned.getSku().equals(details.getSku())) {
                return BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        return BillingClient.BillingResponseCode.OK;
    }

    /** Ends a launched flow: a new owned purchase if the buyer pays, else null. */
    static synchronized Purchase finishPurchase(String sku, String packageName) {
        if (!sBuyerPays || !sOnSale.containsKey(sku)) {
            return null;
        }
        sOrderCount++;
        Purchase purchase = new Purchase(String.format("GPA.0000-0000-0000-%05d", sOrderCount),
                packageName, sku, UUID.randomUUID().toString());
        sOwned.put(purchase.getPurchaseToken(), purchase);
        return purchase;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(sOwned.values());
    }

    /** Consumes an owned purchase; false when no owned purchase has this token. */
    static synchronized boolean consume(String purchaseToken) {
        return purchaseToken != null && sOwned.remove(purchaseToken) != null;
    }
}

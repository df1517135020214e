/*
 * Part of the stand-in for Google Play Billing 3.x: the store behind BillingClient, as the app
 * meets it. It sells nothing and holds no purchases, so a purchase is refused as ITEM_UNAVAILABLE,
 * and with the UNPAID checkout a flow that does start ends USER_CANCELED. Its maps and its checkout are package-private and empty here: only a test helper
 * in package com.android.billingclient.api under src/test/java (PlayStoreForTests) fills them, to
 * stock products and let a buyer pay; the app (pl.belsazo.popcomics) cannot reach them.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TestStore {

    /** Ends a launched purchase flow of a sku: the new owned purchase, or null when the buyer does not pay. */
    interface Checkout {
        Purchase finish(String sku, String packageName);
    }

    /** The checkout of the app outside tests: the buyer never pays. */
    static final Checkout UNPAID = (sku, packageName) -> null;

    /** Products on sale, by sku. Empty unless a test stocks it. */
    static final Map<String, SkuDetails> sOnSale = new LinkedHashMap<>();
    /** Paid purchases that are not consumed yet, by purchase token. Empty unless a test's checkout adds them. */
    static final Map<String, Purchase> sOwned = new LinkedHashMap<>();
    static Checkout sCheckout = UNPAID;

    private TestStore() {
    }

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

    /** Ends a launched flow through the checkout: a new owned purchase if the buyer pays, else null. */
    static synchronized Purchase finishPurchase(String sku, String packageName) {
        return sCheckout.finish(sku, packageName);
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(sOwned.values());
    }

    /** Consumes an owned purchase; false when no owned purchase has this token. */
    static synchronized boolean consume(String purchaseToken) {
        return purchaseToken != null && sOwned.remove(purchaseToken) != null;
    }
}

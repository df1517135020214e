/*
 * Carries a billing response code, fixed at construction, together with the list of Purchase
 * objects; the list reference is stored exactly as passed and stays public and reassignable.
 */
package pl.belsazo.popcomics;

import com.android.billingclient.api.Purchase;

import java.util.List;

class EventPurchasesUpdated {
    private final int mResponseCode;
    public List<Purchase> mPurchases;

    public EventPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        this.mResponseCode = responseCode;
        this.mPurchases = purchases;
    }
}

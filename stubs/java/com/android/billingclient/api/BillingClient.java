/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.BillingClient), which no
 * registry here serves (billing 4.0.0 lacks Purchase.getSku()). It answers unpaid: the store
 * connects but sells nothing (no sku details, no purchases), so a purchase attempt ends with
 * ITEM_UNAVAILABLE. What the store sells and whether a buyer pays is set only by tests, through
 * PlayStoreForTests (src/test), which fills the package-private TestStore. Answers arrive on the
 * main thread, as from the real client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    private final String mPackageName;
    private final PurchasesUpdatedListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(String packageName, PurchasesUpdatedListener listener) {
        mPackageName = packageName;
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects to the store; the connection always succeeds here. */
    public void startConnection(BillingClientStateListener listener) {
        mMainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Looks up the asked products; only those on sale come back (none outside tests). */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = SkuType.INAPP.equals(params.type)
                ? TestStore.detailsFor(params.skus) : new ArrayList<>();
        mMainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Starts the purchase of a product. A product that is not on sale gives ITEM_UNAVAILABLE at
     * once. Otherwise the flow ends later through the PurchasesUpdatedListener: paid with the new
     * purchase, or USER_CANCELED when the buyer does not pay.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = TestStore.codeForLaunch(params.skuDetails);
        if (code == BillingResponseCode.OK) {
            String sku = params.skuDetails.getSku();
            mMainHandler.post(() -> {
                Purchase purchase = TestStore.finishPurchase(sku, mPackageName);
                if (mListener == null) {
                    return;
                }
                if (purchase != null) {
                    mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                            Collections.singletonList(purchase));
                } else {
                    mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            });
        }
        return new BillingResult(code);
    }

    /** The owned purchases that are not consumed yet. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(SkuType.INAPP.equals(skuType) ? TestStore.owned() : new ArrayList<>());
    }

    /** Consumes an owned purchase, so that it can be bought again; ITEM_NOT_OWNED if not owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = TestStore.consume(params.purchaseToken)
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mMainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    public static final class Builder {
        private final Context mContext;
        private PurchasesUpdatedListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        /** Pending (not yet paid) purchases are never produced here; kept for the call. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mContext.getPackageName(), mListener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}

/*
 * Wraps Google Play Billing for in-app products and mirrors each purchase into Firebase Realtime
 * Database under a payments key built from a hashed order id. After a fresh anonymous sign-in or a
 * getSkuDetails query, processPurchases asks Play for owned purchases and passes each to
 * checkPurchase, which watches and writes its database record and disables one-time products. When
 * a watched record turns accepted, rejected or unbuyable, the purchase is consumed and its
 * database listener removed. The product list comes from the app's API and then Play SKU details,
 * cached in lastProductInformation and lastSkuDetails, and results reach the UI as EventBus
 * events.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.belsazo.popcomics.network.dto.ProductInfo;
import pl.belsazo.popcomics.network.dto.ResponseProductInfo;
import pl.belsazo.popcomics.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * Prepended directly to each log message with no separator.
     */
    private static final String TAG = "purchs_jj";
    static final String STORE_NAME_KEY = "store_name";
    /**
     * Store name sent to the API when fetching the product list.
     */
    static final String STORE_NAME = "GooglePlay";
    private final BillingClient billingClient;
    private final FirebaseAuth firebaseAuth;
    private final DatabaseReference databaseReference;
    /**
     * Maps each payments key to its value listener, so each purchase record is watched at most
     * once and the listener can be found again for removal.
     */
    private final HashMap<String, ValueEventListener> mDbListeners;
    /**
     * SKU details from the last Play query; detailsForSkuId returns null before the first query
     * completes.
     */
    List<SkuDetails> lastSkuDetails;
    /**
     * Last product list from the API; null until fetched and after a failed fetch, in which case
     * canPurchase answers false for every id.
     */
    ResponseProductInfo lastProductInformation;

    PurchaseManager(Context context) {
        // The manager is its own purchase listener, so buy flows started by startBuyProcess report
        // to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        databaseReference = FirebaseDatabase.getInstance().getReference();
        firebaseAuth = FirebaseAuth.getInstance();
        mDbListeners = new HashMap<>();
        // Billing is not connected here; startConnection must run before Play queries or buy
        // flows.
        loginToFirebaseAndCheckPurchases();
    }

    private static void log(String msg, Object... args) {
        Utils.log(TAG + msg, args);
    }

    /**
     * Maps a billing response code to a localized message; OK and any unlisted code give null, so
     * callers must handle null.
     */
    static String errorStringForCode(int code, Context context) {
        switch (code) {
            case BillingResponseCode.ERROR:
                return context.getString(R.string.play_error);
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return context.getString(R.string.play_error_not_supported);
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                return context.getString(R.string.play_item_owned);
            case BillingResponseCode.ITEM_NOT_OWNED:
                return context.getString(R.string.play_item_not_owned);
            case BillingResponseCode.ITEM_UNAVAILABLE:
                return context.getString(R.string.play_item_unavailable);
            case BillingResponseCode.DEVELOPER_ERROR:
                return context.getString(R.string.play_developer_error);
            case BillingResponseCode.SERVICE_UNAVAILABLE:
                return context.getString(R.string.play_service_unavailable);
            case BillingResponseCode.BILLING_UNAVAILABLE:
                return context.getString(R.string.play_billing_unavailable);
            case BillingResponseCode.SERVICE_DISCONNECTED:
                return context.getString(R.string.play_service_disconnected);
            case BillingResponseCode.USER_CANCELED:
                return context.getString(R.string.play_user_cancelled);
        }
        return null;
    }

    /**
     * A null id, an unknown product or one already marked unbuyable all give false.
     */
    boolean canPurchase(String productId) {
        if (productId != null) {
            ProductInfo info = productInfoForId(productId);
            if (info != null) {
                return info.buyable;
            }
        }
        return false;
    }

    /**
     * Only still-buyable entries match, so a one-time product disabled by
     * markAsNotBuyableIfSingleTime is no longer found; productId must not be null.
     */
    ProductInfo productInfoForId(String productId) {
        if (lastProductInformation != null && lastProductInformation.products != null) {
            for (ProductInfo info : lastProductInformation.products) {
                if (productId.equals(info.productId) && info.buyable) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchasesList) {
        // Each purchase is synced before the event is posted, so subscribers already see one-time
        // products marked unbuyable; a null list is skipped but the event is still posted with it.
        if (purchasesList != null) {
            for (Purchase purchase : purchasesList) {
                checkPurchase(purchase);
            }
        }
        EventBus.getDefault().post(new EventPurchasesUpdated(result.getResponseCode(), purchasesList));
    }

    void startConnection(BillingClientStateListener listener) {
        // Wraps the caller's listener so the manager's own setup and disconnect handling runs
        // first; the caller's listener may be null.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                didFinishSetupWithCode(billingResult.getResponseCode());
                if (listener != null) {
                    listener.onBillingSetupFinished(billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                didDisconnected();
                if (listener != null) {
                    listener.onBillingServiceDisconnected();
                }
            }
        });
    }

    void loginToFirebaseAndCheckPurchases() {
        try {
            // With a user already signed in this method does nothing, and purchases are then
            // processed via getSkuDetails or onPurchasesUpdated.
            if (firebaseAuth != null && firebaseAuth.getCurrentUser() == null) {
                firebaseAuth.signInAnonymously().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        processPurchases();
                    } else {
                        // Posted when anonymous sign-in fails, since purchases cannot be synced
                        // without a user.
                        EventBus.getDefault().post(new pl.belsazo.popcomics.EventFirebaseNoAuth());
                    }
                });
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void didDisconnected() {
        log("disconnected");
        EventBus.getDefault().post(new EventPlayDisconnected());
    }

    private void didFinishSetupWithCode(int resultCode) {
        log("finished setup");
        EventBus.getDefault().post(new EventPlaySetupFinished(resultCode));
        // if connected, check orders
        if (isOk(resultCode)) {
            loginToFirebaseAndCheckPurchases();
        }
    }

    void processPurchases() {
        // Any exception in the loop, including one from a missing list, is logged and stops
        // processing of the remaining purchases.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        try {
            for (Purchase purchase : result.getPurchasesList()) {
                checkPurchase(purchase);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void checkPurchase(Purchase purchase) {
        // Without a signed-in user nothing is written or watched; the purchase is picked up on a
        // later call.
        if (!canUpdatePurchase()) {
            return;
        }
        if (purchase.getPurchaseToken() != null) {
            // The listener is attached before the write, so it also receives the record that the
            // write produces.
            startListeningPurchaseUpdate(purchase);
            ensurePurchaseExistsInFirebase(purchase);
            markAsNotBuyableIfSingleTime(purchase);
        }
    }

    private void markAsNotBuyableIfSingleTime(Purchase purchase) {
        if (lastProductInformation != null && lastProductInformation.products != null) {
            for (ProductInfo info : lastProductInformation.products) {
                // Only one-time products with the purchased SKU are flipped; other products stay
                // buyable.
                if (info.isOneTime && info.productId.equals(purchase.getSku())) {
                    info.buyable = false;
                }
            }
        }
    }

    private void ensurePurchaseExistsInFirebase(Purchase purchase) {
        // SKU details may be null when lastSkuDetails has not loaded this SKU yet.
        TransactionModel transactionModel = new TransactionModel(App.get().getUserTokenNonNull(),
                purchase,
                detailsForSkuId(purchase.getSku()));
        DatabaseReference reference = databaseReference.child(keyForPurchase(transactionModel.hashedOrderId));
        // updateChildren changes only the model's keys, so other children already stored in the
        // record survive repeated syncs of the same purchase.
        reference.updateChildren(transactionModel.getUpdateMap());
    }

    /**
     * Linear search by SKU; null when details are not loaded or the SKU is absent.
     */
    SkuDetails detailsForSkuId(String sku) {
        if (lastSkuDetails != null) {
            for (SkuDetails details : lastSkuDetails) {
                if (details.getSku().equals(sku)) {
                    return details;
                }
            }
        }
        return null;
    }

    private boolean canUpdatePurchase() {
        return firebaseAuth.getCurrentUser() != null && databaseReference != null;
    }

    private void startListeningPurchaseUpdate(Purchase purchase) {
        // create model that will let us get the hashed order id
        TransactionModel transactionModel = new TransactionModel(App.get().getUserToken(),
                purchase, detailsForSkuId(purchase.getSku()));
        String oid = transactionModel.hashedOrderId;
        String databaseKey = keyForPurchase(oid);
        try {
            // A key already present is not watched again, so repeated processPurchases calls do
            // not stack listeners.
            if (!mDbListeners.containsKey(databaseKey)) {
                ValueEventListener eventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        didChangePopPurchaseInFirebase(dataSnapshot, oid);
                    }

                    // Cancellation is ignored and the key stays in mDbListeners.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                };
                databaseReference.child(databaseKey).addValueEventListener(eventListener);
                mDbListeners.put(databaseKey, eventListener);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void didChangePopPurchaseInFirebase(DataSnapshot dataSnapshot, String oid) {
        // The token to consume is read back from the stored record, not from Play.
        TransactionModel model = new TransactionModel(dataSnapshot, oid);
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(model.token).build();
        // Consumes only once the record reaches a final state; other states leave the purchase
        // owned and the listener active, so a later change can trigger consumption.
        if (model.isUnbuyable() || model.isAccepted() || model.isRejected()) {
            billingClient.consumeAsync(params, (billingResult, purchaseToken) -> {
                int code = billingResult.getResponseCode();
                // ITEM_UNAVAILABLE and ITEM_NOT_OWNED are handled like OK; any other code keeps
                // the listener, so the next change of the record tries again.
                if (code == BillingResponseCode.OK ||
                        code == BillingResponseCode.ITEM_UNAVAILABLE ||
                        code == BillingResponseCode.ITEM_NOT_OWNED) {
                    EventBus.getDefault().post(new EventPopPurchaseConsumed(code, model));
                    stopListeningForForOrderId(oid);
                }
            });
        }
    }

    /**
     * Detaches the database listener but leaves the map entry, so startListeningPurchaseUpdate
     * will not watch that key again.
     */
    private void stopListeningForForOrderId(String oid) {
        try {
            String dbKey = keyForPurchase(oid);
            ValueEventListener listener = mDbListeners.get(dbKey);
            if (listener != null) {
                databaseReference.child(dbKey).removeEventListener(listener);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private String keyForPurchase(String oid) {
        // For example, oid "abc" gives the key payments/abc.
        return String.format("payments/%s", oid);
    }

    void getSkuDetails(boolean force, SkuDetailsResponseListener responseListener) {
        // Chains three steps: product ids from the API (cached unless force), Play SKU details for
        // those ids, then processPurchases so records are written with the new details; the
        // success flag is not checked, so a failed API call queries Play with an empty id list.
        getProductInformation(force, (success, productIds) -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                lastSkuDetails = skuDetailsList;
                processPurchases();
                if (responseListener != null) {
                    responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                }
            });
        });
    }

    private void getProductInformation(boolean force, CallbackSkuIds callbackSkuIds) {
        if (force || lastProductInformation == null) {
            // Runs the request on the io scheduler and delivers on the main thread, so the
            // callback and the following billing query start on the main thread.
            App.api().getProductsToBuy(STORE_NAME).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                lastProductInformation = response;
                callbackSkuIds.result(true, filterProductIds(response));
            }, throwable -> {
                // Clearing the cache makes the next non-forced call fetch again, and canPurchase
                // returns false meanwhile.
                lastProductInformation = null;
                callbackSkuIds.result(false, filterProductIds(null));
            });
        } else {
            callbackSkuIds.result(true, filterProductIds(lastProductInformation));
        }
    }

    /**
     * Keeps the API's order and drops entries whose id fails Utils.isGoodString; null input gives
     * an empty list.
     */
    private ArrayList<String> filterProductIds(ResponseProductInfo info) {
        ArrayList<String> ids = new ArrayList<>();
        if (info != null && info.products != null) {
            // take ids in order of array
            for (ProductInfo product : info.products) {
                if (Utils.isGoodString(product.productId)) {
                    ids.add(product.productId);
                }
            }
        }
        return ids;
    }

    /**
     * Returns only the launch result, for example OK when the Play dialog was shown; the purchase
     * itself arrives later in onPurchasesUpdated.
     */
    int startBuyProcess(SkuDetails skuDetails, Activity activity) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        return result.getResponseCode();
    }

    /**
     * Stricter than canUpdatePurchase: it also needs a user token that passes Utils.isGoodString.
     */
    boolean canStartPurchase() {
        return firebaseAuth.getCurrentUser() != null
                && databaseReference != null &&
                Utils.isGoodString(App.get().getUserToken());
    }

    private static boolean isOk(int resultCode) {
        return resultCode == BillingResponseCode.OK;
    }

    /**
     * success is false when the API request failed, and ids is then empty.
     */
    interface CallbackSkuIds {
        void result(boolean success, ArrayList<String> ids);
    }
}

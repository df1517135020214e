/*
 * Holds one store purchase as a record stored in a Firebase database. One constructor fills it
 * from a billing Purchase plus optional SkuDetails, and the other reads it back from a
 * DataSnapshot child by child. getUpdateMap turns the fields into the key/value map to write,
 * using the same keys the snapshot constructor reads, plus store name, price and currency. The
 * state field is set only by the snapshot constructor, so on a model built from a Purchase all
 * three is* checks return false.
 */
package pl.belsazo.popcomics;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.database.DataSnapshot;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import pl.belsazo.popcomics.utils.Utils;

class TransactionModel {

    private static final String STATE_ACCEPTED = "accepted";
    private static final String STATE_REJECTED = "rejected";
    private static final String STATE_UNBUYABLE = "unpurchasable";

    /**
     * Transaction
     */
    private String packageName;
    String token;
    private String productId;
    private String authToken;
    private String transactionId;
    /**
     * The order id with every character outside a-z, A-Z and 0-9 replaced by an underscore, as
     * produced by hashOrderId.
     */
    public String hashedOrderId;

    /**
     * Response
     */
    private String state;


    /**
     * May be null, and getUpdateMap then leaves out the price and currency keys.
     */
    private SkuDetails mSkuDetails;

    public TransactionModel(String authToken, Purchase purchase, SkuDetails skuDetails) {
        this.authToken = authToken;
        this.token = purchase.getPurchaseToken();
        this.productId = purchase.getSku();
        this.packageName = purchase.getPackageName();
        this.transactionId = purchase.getOrderId();
        this.hashedOrderId = hashOrderId(purchase.getOrderId());
        this.mSkuDetails = skuDetails;
    }

    /**
     * Unknown child keys are ignored, and missing ones leave their fields null. A non-String value
     * makes its cast throw ClassCastException. That exception is only logged, so the model keeps
     * whatever fields were read before it.
     */
    public TransactionModel(DataSnapshot snapshot, String hash) {
        try {
            this.hashedOrderId = hash;
            for (DataSnapshot child : snapshot.getChildren()) {
                final String childKey = child.getKey();
                if (childKey.equals("state")) {
                    this.state = (String) child.getValue();
                }
                if (childKey.equals("user_token")) {
                    this.authToken = (String) child.getValue();
                }
                if (childKey.equals("package_name")) {
                    this.packageName = (String) child.getValue();
                }
                if (childKey.equals("product_id")) {
                    this.productId = (String) child.getValue();
                }
                if (childKey.equals("token")) {
                    this.token = (String) child.getValue();
                }
                if (childKey.equals("transaction_id")) {
                    this.transactionId = (String) child.getValue();
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    public Map<String, Object> getUpdateMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("user_token", this.authToken);
        map.put("store_name", "GooglePlay");
        map.put("package_name", this.packageName);
        map.put("product_id", this.productId);
        map.put("token", this.token);
        map.put("transaction_id", this.transactionId);
        if (this.mSkuDetails != null) {
            final BigDecimal priceDecimal = new BigDecimal(mSkuDetails.getPriceAmountMicros())
                    .divide(new BigDecimal(1000000));
            map.put("price", priceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            map.put("currency", mSkuDetails.getPriceCurrencyCode());
        }
        return map;
    }

    /**
     * Example: "GPA.12-34" becomes "GPA_12_34".
     */
    private String hashOrderId(final String orderId) {
        return orderId.replaceAll("[^a-zA-Z0-9]", "_");
    }

    /**
     * A null state compares as not equal, so a model with no state is neither accepted, rejected
     * nor unbuyable.
     */
    public boolean isAccepted() {
        return STATE_ACCEPTED.equals(state);
    }

    public boolean isRejected() {
        return STATE_REJECTED.equals(state);
    }

    public boolean isUnbuyable() {
        return STATE_UNBUYABLE.equals(state);
    }

}

/*
 * Describes one coin product from JSON: its store product key, coin count, one-time flag, two
 * promo strings, whether it can be bought, and its timestamps.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo
    {
    @Expose
    @SerializedName("shop_product_key")
    public String productId;

    /**
     * Decoded as a float. ProductInfoPredefs.imageForCoinAmount rounds it to pick an icon.
     */
    @Expose
    @SerializedName("coins_count")
    public float coinAmount;

    @Expose
    @SerializedName("one_time_purchase")
    public boolean isOneTime;

    @Expose
    @SerializedName("promo_1")
    public String promo_1;

    @Expose
    @SerializedName("promo_2")
    public String promo_2;

    @Expose
    @SerializedName("buyable")
    public boolean buyable;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    }

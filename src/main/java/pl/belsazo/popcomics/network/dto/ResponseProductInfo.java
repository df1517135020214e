/*
 * Gson target for the "products" list of product info entries, empty by default.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseProductInfo {

    @Expose
    @SerializedName("products")
    public ArrayList<ProductInfo> products = new ArrayList<>();

}

/*
 * Gson target for the "wallets" list, stored in money. It has no default, so it is null when the
 * key is absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseUserWallet {

    @Expose
    @SerializedName("wallets")
    public ArrayList<PopMoney> money;

}

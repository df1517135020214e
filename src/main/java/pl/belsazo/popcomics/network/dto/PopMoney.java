/*
 * Holds a balance and its currency. Balance is a primitive int, so a missing key decodes as 0.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopMoney
{
    @Expose
    @SerializedName("balance")
    public int balance;

    @Expose
    @SerializedName("currency")
    public String currency;

}

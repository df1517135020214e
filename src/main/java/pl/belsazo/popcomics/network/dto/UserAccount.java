package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of GET user/account: the coin wallets and the user's settings.
 */
public class UserAccount {

    @SerializedName("wallets")
    @Expose
    public List<PopMoney> money;
    @SerializedName("settings")
    @Expose
    private UserSettings userSettings;

    public UserSettings getUserSettings() {
        return userSettings;
    }
}

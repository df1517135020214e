package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a sign-in: the user, the token sent back in the "auth-token" header, and the settings.
 */
public class UserAuth {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("settings")
    @Expose
    private UserSettings userSettings;

    public User getUser() {
        return user;
    }

    public String getAuthToken() {
        return authToken;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }
}

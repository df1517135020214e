package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's settings; of them the app reads the connected social apps.
 */
public class UserSettings {

    @SerializedName("connected_apps")
    @Expose
    private SocialApps socialApps;

    public UserSettings() {
    }

    public SocialApps getSocialApps() {
        return socialApps;
    }

    public void setSocialApps(SocialApps socialApps) {
        this.socialApps = socialApps;
    }
}

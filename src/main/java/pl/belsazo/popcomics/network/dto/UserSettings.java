/*
 * Groups the two settings blocks; unlike the answer classes it has setters, so a caller can swap
 * either block on an instance it already holds, such as one from UserAuth or UserAccount.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's settings: the connected social apps and the notification preferences.
 */
public class UserSettings {

    @SerializedName("connected_apps")
    @Expose
    private SocialApps socialApps;
    @SerializedName("notifications")
    @Expose
    private Notifications notifications;

    /**
     * Lets code build an empty instance and fill it through the setters.
     */
    public UserSettings() {
    }

    public SocialApps getSocialApps() {
        return socialApps;
    }

    public void setSocialApps(SocialApps socialApps) {
        this.socialApps = socialApps;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }
}

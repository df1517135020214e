/*
 * Carries the account fields read from sign-in answers; slug and isPublisher are public fields
 * without getters, and isPublisher, being primitive, reads false when its key is absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account; App keeps it in preferences as Gson JSON.
 */
public class User {

    /**
     * Boxed, so it stays null when absent, and comparing it with an int unboxes it and throws
     * then.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("is_publisher")
    @Expose
    public boolean isPublisher;

    public Integer getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }
}

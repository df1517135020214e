/*
 * Write-only body for the profile form: four string fields, each filled by its own setter, with no
 * getters. A field whose setter is never called stays null, while an empty string set through it
 * is a value of its own.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT user/profile; fields left unset are not sent.
 */
public class UserProfile {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}

/*
 * Subscription record giving the story id and its created and updated timestamps as raw strings.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionOld {


    @Expose
    @SerializedName("story_id")
    public Integer storyId;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
}

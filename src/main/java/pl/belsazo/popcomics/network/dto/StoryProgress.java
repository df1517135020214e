/*
 * Per-story reading progress: how many episodes were read and how many were bought. Both are boxed
 * and null when absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoryProgress {

    @Expose
    @SerializedName("read_episodes_count")
    public Integer readEpisodes;

    @Expose
    @SerializedName("purchased_episodes_count")
    public Integer purchasedEpisodes;
}

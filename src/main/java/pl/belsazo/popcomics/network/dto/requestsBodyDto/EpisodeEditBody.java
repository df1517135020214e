/*
 * Write-only request body: setters fill the fields and no getter reads them back, so its content
 * shows only in the serialized JSON. The same class serves both create and update, and its boxed
 * fields start null.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST creator/episodes and PUT creator/episodes/{id}; fields left unset are not sent.
 */
public class EpisodeEditBody {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("story_id")
    @Expose
    private Integer storyId;
    /**
     * Boxed, so leaving it unset differs from setting 0.
     */
    @SerializedName("episode_number")
    @Expose
    private Integer episodeNumber;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new or edited comment; an edit sends the body alone.
 */
public class CommentData {

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("episode_id")
    @Expose
    private Integer episodeId;

    public void setBody(String body) {
        this.body = body;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }
}

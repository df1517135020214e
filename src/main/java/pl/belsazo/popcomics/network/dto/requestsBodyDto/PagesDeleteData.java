package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of DELETE creator/pages: the ids of the pages to remove from one episode.
 */
public class PagesDeleteData {

    @SerializedName("episode_id")
    @Expose
    private Integer episodeId;
    @SerializedName("page_ids")
    @Expose
    private List<Integer> pageIds;

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public void setPageIds(List<Integer> pageIds) {
        this.pageIds = pageIds;
    }
}

/*
 * Request body pairing an episode id with a list of PageR entries, which Gson writes under the
 * keys pages and episode_id.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PagesRequest {

    @SerializedName("pages")
    @Expose
    public List<PageR> pages = new ArrayList<>();

    @SerializedName("episode_id")
    @Expose
    private Integer episodeId;

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public List<PageR> getPages() {
        return pages;
    }

    public void setPages(List<PageR> pages) {
        this.pages = pages;
    }
}

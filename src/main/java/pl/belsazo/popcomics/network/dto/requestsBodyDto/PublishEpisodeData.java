/*
 * Request body carrying a single publish_at string, which is passed on as-is with no parsing or
 * format check.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishEpisodeData {

    @SerializedName("publish_at")
    @Expose
    private String publishAt;

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }
}

package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT reader/episode/{id}: the page the reader is on, counted from 1.
 */
public class EpisodeReaderData {

    @SerializedName("current_page_number")
    @Expose
    private int currentPageNumber;

    public EpisodeReaderData(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }
}

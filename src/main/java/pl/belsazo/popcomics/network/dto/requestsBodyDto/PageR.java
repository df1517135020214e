package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page as PagesRequest sends it: a new page carries its uploaded image and number, a sorted page
 * its id and new number.
 */
public class PageR {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("page_number")
    @Expose
    private Integer pageNumber;
    @SerializedName("original_url")
    @Expose
    private String originalUrl;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}

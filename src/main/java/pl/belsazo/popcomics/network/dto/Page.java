package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of an episode, with its images and the tsukkomi bubbles placed on it.
 */
public class Page {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("page_number")
    @Expose
    private Integer pageNumber;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("reader_url")
    @Expose
    private String readerUrl;
    @SerializedName("original_url")
    @Expose
    private String originalUrl;
    @SerializedName("image_dimensions")
    @Expose
    public ImageDimension image_dimensions;
    @SerializedName("tsukkomi_comments")
    @Expose
    public List<Tsukkomu> tsukkomis;
    @SerializedName("tsukkomi_comments_count")
    @Expose
    public int tsukkomisCount;

    public Integer getId() {
        return id;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getPageThumbUrl() {
        return thumbnailUrl;
    }

    /**
     * The reader-sized image when the server has one, else the original image.
     */
    public String getReaderOrMainImageUrl() {
        if (readerUrl != null && readerUrl.length() > 0) {
            return readerUrl;
        }
        return originalUrl;
    }
}

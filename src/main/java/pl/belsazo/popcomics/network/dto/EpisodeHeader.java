/*
 * Holds an episode's header data read from JSON by Gson and carries it between Android components
 * as a Parcelable. The private Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, using ParcelHelper for ints, strings and booleans and writeValue for
 * nested objects. The remaining methods read the JSON values with null handling: reader mode,
 * premium purchase state, price, and reading progress shown as text or turned into a 1-based start
 * page.
 */
package pl.belsazo.popcomics.network.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.ui.EpisodeViewModel;
import pl.belsazo.popcomics.utils.ParcelHelper;

public class EpisodeHeader implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;
    @SerializedName("published_on")
    @Expose
    private String publishedOn;
    @SerializedName("published")
    @Expose
    private Boolean published;
    @SerializedName("is_horizontally_readable")
    @Expose
    public Boolean isHorizontal;
    @SerializedName("pages_count")
    @Expose
    private Integer pagesCount;
    @SerializedName("media_id")
    @Expose
    private String mediaId;
    @SerializedName("published_on_string")
    @Expose
    private String publishedOnString;
    /**
     * Typed as Object, so it is parcelled with writeValue and read back with readValue rather than
     * with a typed helper.
     */
    @SerializedName("published_on_timezone")
    @Expose
    private Object publishedOnTimezone;
    @SerializedName("episode_number")
    @Expose
    private Integer episodeNumber;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("original_url")
    @Expose
    private String originalUrl;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("public_stats")
    @Expose
    private EpisodeStats episodeStats;
    @SerializedName("progress")
    @Expose
    private EpisodeReadingProgress episodeReadingProgress;

    /*******************************************************************************
     ** Payments
     *******************************************************************************/
    @SerializedName("price")
    @Expose
    public Integer price;
    @SerializedName("paid")
    @Expose
    private Boolean isPaid;
    @SerializedName("premium")
    @Expose
    public Boolean isPremium;

    @SerializedName("story_id")
    @Expose
    public Integer storyId;

    /**
     * Not written to or read from the parcel, so a copy restored from a Parcel has null here and
     * prefersScrollReader returns false.
     */
    @SerializedName("reading_mode")
    @Expose
    private String reading_mode;
    private static final String READING_MODE_SCROLL = "scroll";

    public EpisodeHeader() {
    }

    /**
     * Reads in the same sequence writeToParcel writes; a new field must go at the same position in
     * both, or every later value shifts.
     */
    private EpisodeHeader(Parcel in) {
        ParcelHelper ph = new ParcelHelper(in);
        id = ph.readInt();
        storyId = ph.readInt();
        title = ph.readString();
        description = ph.readString();
        coverUrl = ph.readString();
        publishedOn = ph.readString();
        published = ph.readBool();
        isHorizontal = ph.readBool();
        pagesCount = ph.readInt();
        mediaId = ph.readString();
        publishedOnString = ph.readString();
        publishedOnTimezone = ph.readValue(Object.class.getClassLoader());
        episodeNumber = ph.readInt();
        thumbnailUrl = ph.readString();
        originalUrl = ph.readString();
        createdAt = ph.readString();
        updatedAt = ph.readString();
        episodeStats = (EpisodeStats) ph.readValue(EpisodeStats.class.getClassLoader());
        episodeReadingProgress = (EpisodeReadingProgress) ph.readValue(EpisodeReadingProgress.class.getClassLoader());
        price = ph.readInt();
        isPaid = ph.readBool();
        isPremium = ph.readBool();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper ph = new ParcelHelper(dest);
        ph.writeInt(id);
        ph.writeInt(storyId);
        ph.writeString(title);
        ph.writeString(description);
        ph.writeString(coverUrl);
        ph.writeString(publishedOn);
        ph.writeBool(published);
        ph.writeBool(isHorizontal);
        ph.writeInt(pagesCount);
        ph.writeString(mediaId);
        ph.writeString(publishedOnString);
        dest.writeValue(publishedOnTimezone); // TODO: add type!
        ParcelHelper.writeInt(dest, episodeNumber);
        ph.writeString(thumbnailUrl);
        ph.writeString(originalUrl);
        ph.writeString(createdAt);
        ph.writeString(updatedAt);
        ph.writeValue(episodeStats);
        ph.writeValue(episodeReadingProgress);
        // A null price is written as its null flag, so it reads back as null.
        ph.writeInt(price);
        ph.writeBool(isPaid);
        ph.writeBool(isPremium);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel;
     * newArray only allocates the array.
     */
    public static final Creator<EpisodeHeader> CREATOR = new Creator<EpisodeHeader>() {
        @Override
        public EpisodeHeader createFromParcel(Parcel in) {
            return new EpisodeHeader(in);
        }

        @Override
        public EpisodeHeader[] newArray(int size) {
            return new EpisodeHeader[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEpisodeCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public Boolean getPublished() { return published; }

    public String getEpisodeThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public EpisodeStats getStats() {
        return episodeStats;
    }

    public EpisodeReadingProgress getProgress() {
        return episodeReadingProgress;
    }

    public void setProgress(EpisodeReadingProgress episodeReadingProgress) {
        this.episodeReadingProgress = episodeReadingProgress;
    }

    /**
     * True only for the exact lowercase value "scroll"; any other mode, or a missing one, gives
     * false.
     */
    public boolean prefersScrollReader() {
        if (this.reading_mode != null) {
            return this.reading_mode.equals(READING_MODE_SCROLL);
        }
        return false;
    }

    /**
     * A null pagesCount throws on unboxing in the comparison; otherwise the stored count is
     * returned unchanged.
     */
    public int getPagesCount() {
        if (pagesCount == 0) return 0;
        return pagesCount;
    }

    /*******************************************************************************
     ** Payments
     *******************************************************************************/
    public boolean needsToBePurchased() {
        return isPremium() && !isPaid() && price > 0;
    }

    public boolean isPremium() {
        return isPremium != null && isPremium;
    }

    public boolean isPaid() {
        return isPaid != null && isPaid;
    }

    /**
     * Returns 0 for a missing price instead of unboxing null.
     */
    public int getPrice() {
        if (price == null) return 0;
        return price;
    }

    /**
     * Scroll mode shows the percent rounded to no decimals, so page 3 of 8 gives "38%"; otherwise
     * it shows "3/8". Any exception, such as null progress, gives an empty string, while null
     * numbers in page mode print as "null".
     */
    public String getProgressAsString() {
        try {
            if (prefersScrollReader()) {
                return String.format("%.0f%%", getProgress().getProgressAsPercent(), "%%");
            } else {
                return "" + getProgress().getCurrentPageNumber() + "/" + getProgress().getTotalPages() + "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Page numbers are 1-based: progress 3 of 8 returns 3, 8 of 8 returns 1, and no progress
     * object returns 1. A null current page throws on unboxing and is not caught.
     */
    public int getStartPageCountingFrom1() {
        EpisodeReadingProgress prog = getProgress();
        if (prog != null) {
            int currentPage = getProgress().getCurrentPageNumber();
            if (currentPage == getProgress().getTotalPages()) {
                // a finished episode starts again from the first page
                currentPage = 1;
            }
            return currentPage;
        } else {
            return 1;
        }
    }

    public EpisodeViewModel getEpisodeViewModel(Context context) {
        // FIXME: implement !
        return new EpisodeViewModel();
    }
}

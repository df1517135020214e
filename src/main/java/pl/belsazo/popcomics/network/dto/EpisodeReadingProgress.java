/*
 * Holds reading progress through an episode (current, furthest and total pages plus a progress
 * value) as read from JSON, and parcels it with a one-byte null flag before each Integer.
 * getProgressAsPercent derives the percentage from the current and total pages.
 */
package pl.belsazo.popcomics.network.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpisodeReadingProgress implements Parcelable {

    @SerializedName("episode_id")
    @Expose
    private Integer episodeId;
    @SerializedName("current_page_number")
    @Expose
    private Integer currentPageNumber;
    @SerializedName("furthest_page_number")
    @Expose
    private Integer furthestPageNumber;
    @SerializedName("progress")
    @Expose
    private Integer progress;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public Integer getCurrentPageNumber() { return currentPageNumber; }

    public void setCurrentPageNumber(Integer currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public Integer getFurthestPageNumber() {
        return furthestPageNumber;
    }

    public void setFurthestPageNumber(Integer furthestPageNumber) {
        this.furthestPageNumber = furthestPageNumber;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Used by CREATOR. Each field is read as a flag byte, 0 meaning null, followed by the int only
     * when the flag is non-zero, in the same order writeToParcel uses.
     */
    EpisodeReadingProgress(Parcel in) {
        episodeId = in.readByte() == 0x00 ? null : in.readInt();
        currentPageNumber = in.readByte() == 0x00 ? null : in.readInt();
        furthestPageNumber = in.readByte() == 0x00 ? null : in.readInt();
        progress = in.readByte() == 0x00 ? null : in.readInt();
        totalPages = in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (episodeId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(episodeId);
        }
        if (currentPageNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(currentPageNumber);
        }
        if (furthestPageNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(furthestPageNumber);
        }
        if (progress == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(progress);
        }
        if (totalPages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(totalPages);
        }
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EpisodeReadingProgress> CREATOR = new Parcelable.Creator<EpisodeReadingProgress>() {
        @Override
        public EpisodeReadingProgress createFromParcel(Parcel in) {
            return new EpisodeReadingProgress(in);
        }

        @Override
        public EpisodeReadingProgress[] newArray(int size) {
            return new EpisodeReadingProgress[size];
        }
    };

    /**
     * Clamps both values to at least 1, so a total of 0 cannot divide by zero and page 0 counts as
     * page 1: page 3 of 8 gives 37.5, and page 0 of 0 gives 100. The stored progress field is not
     * used, and a null page or total throws on unboxing.
     */
    public float getProgressAsPercent() {
        float total = Math.max(getTotalPages(), 1);
        float cur = Math.max(getCurrentPageNumber(), 1);
        return (cur / total) * 100.0F;
    }

}

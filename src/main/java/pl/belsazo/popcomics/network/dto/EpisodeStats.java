/*
 * Holds one episode's comment, like and view counts and carries them in a parcel. The counts are
 * nullable Integers, so a value missing from the JSON stays null rather than becoming 0.
 * writeInteger writes each count behind a presence byte, and the Parcel constructor reads them
 * back in the same order.
 */
package pl.belsazo.popcomics.network.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Public counts of one episode (EpisodeHeader "public_stats"); parceled with its header.
 */
public class EpisodeStats implements Parcelable {

    /**
     * Integer rather than int, so a missing count stays null through both Gson and the parcel.
     */
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;
    @SerializedName("views_count")
    @Expose
    private Integer viewsCount;

    public EpisodeStats() {
    }

    /**
     * Each field is preceded by a flag byte, 0 for null and 1 for a following int, in the order
     * writeToParcel writes them.
     */
    EpisodeStats(Parcel in) {
        // For example, a null comment count and 12 likes come in as byte 0, then byte 1 and int
        // 12, then the views.
        commentsCount = in.readByte() == 0x00 ? null : in.readInt();
        likesCount = in.readByte() == 0x00 ? null : in.readInt();
        viewsCount = in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeInteger(dest, commentsCount);
        writeInteger(dest, likesCount);
        writeInteger(dest, viewsCount);
    }

    /**
     * A null value writes only byte 0; a value of 42 writes byte 1 and then the int 42.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EpisodeStats> CREATOR = new Parcelable.Creator<EpisodeStats>() {
        @Override
        public EpisodeStats createFromParcel(Parcel in) {
            return new EpisodeStats(in);
        }

        @Override
        public EpisodeStats[] newArray(int size) {
            return new EpisodeStats[size];
        }
    };

    public Integer getCommentsCount() {
        return commentsCount;
    }

    /**
     * Comments and likes have setters; the view count is only read.
     */
    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getViewsCount() {
        return viewsCount;
    }
}

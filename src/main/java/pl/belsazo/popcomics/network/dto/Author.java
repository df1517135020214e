/*
 * Holds an author as Gson reads it from JSON, with each field matched to its key by
 * SerializedName, and carries it between screens as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR is what the platform calls
 * to rebuild an instance from a parcel.
 */
package pl.belsazo.popcomics.network.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Public face of a user as it appears beside comments, replies, stories and episodes. Parcelable,
 * because it travels to the author screen as an intent extra.
 */
public class Author implements Parcelable {

    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("avatar_url")
    @Expose
    public String avatarUrl;
    /**
     * The only private field; callers read it through getThumbnailUrl.
     */
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("is_founder")
    @Expose
    public boolean isFounder;

    /**
     * Leaves every field at its default: null strings and isFounder false.
     */
    public Author() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Author(Parcel in) {
        slug = in.readString();
        displayName = in.readString();
        avatarUrl = in.readString();
        thumbnailUrl = in.readString();
        // The flag travels as one byte, and any nonzero value reads back as true.
        isFounder = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same place,
        // or every later field is read shifted.
        dest.writeString(slug);
        dest.writeString(displayName);
        dest.writeString(avatarUrl);
        dest.writeString(thumbnailUrl);
        dest.writeByte((byte) (isFounder ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field with exactly this name.
     */
    public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}

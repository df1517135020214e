/*
 * Holds one rating as read from the ratings list; value and note are public as well as behind
 * getters, so code may read either, and both are null when the answer leaves them out.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's rating of a story: stars and an optional note.
 */
public class Rating {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A Float, while RatingData sends whole stars as an Integer, so a value read here may carry a
     * fraction.
     */
    @SerializedName("value")
    @Expose
    public Float value;
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getId() {
        return id;
    }

    public Float getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }
}

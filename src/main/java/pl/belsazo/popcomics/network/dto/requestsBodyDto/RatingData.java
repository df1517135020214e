/*
 * Sends whole stars as an Integer, though Rating reads value back as a Float; value and note have
 * getters returning them as set, while storyId is only set.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new or changed story rating: whole stars and an optional note.
 */
public class RatingData {

    @SerializedName("story_id")
    @Expose
    private Integer storyId;
    /**
     * Boxed, so an unset value stays null rather than 0.
     */
    @SerializedName("value")
    @Expose
    private Integer value;
    @SerializedName("note")
    @Expose
    private String note;

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a like toggle: the new like state and the new total.
 */
public class Liked {

    @SerializedName("liked")
    @Expose
    private Boolean liked;
    @SerializedName("likes_count")
    @Expose
    private Integer totalLikes;

    public Boolean getLiked() {
        return liked;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }
}

/*
 * Pairs one page of ratings with its Meta block; the list starts empty, so it stays non-null when
 * "ratings" is absent, while meta stays null then.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a story's ratings together with its pagination meta.
 */
public class RatingsList implements PaginatedList {

    @SerializedName("ratings")
    @Expose
    private List<Rating> ratings = new ArrayList<>();

    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Rating> getRatings() {
        return ratings;
    }

    @Override
    public Meta getMeta() {
        return meta;
    }
}

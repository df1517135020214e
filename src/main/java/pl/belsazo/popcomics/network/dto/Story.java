/*
 * Story detail: the story header, its episode list, recent ratings, the user's own rating and the
 * subscription flag. Helpers look up episodes by id, find the episode after a given one, and swap
 * in an updated header at its position. setSubscribed also copies the flag into the nested header
 * so the two stay in step. Lookup failures are logged and yield null or no change, so callers
 * don't need to catch exceptions.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.belsazo.popcomics.utils.Utils;

public class Story {

    /**
     * Kept as raw strings from the JSON; nothing here parses them into dates.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("subscribed")
    private Boolean subscribed;
    @Expose
    @SerializedName("story")
    private StoryHeader storyHeader;
    @Expose
    @SerializedName("episodes")
    private List<EpisodeHeader> episodeHeaders = new ArrayList<>();
    /**
     * Starts empty, so it reads as an empty list when the response has no "recent_ratings" key.
     */
    @Expose
    @SerializedName("recent_ratings")
    private List<Rating> recentRatings = new ArrayList<>();
    @Expose
    @SerializedName("own_rating")
    public Rating ownRating;
    @Expose
    @SerializedName("rating_count")
    private Integer ratingCount;

    @Expose
    @SerializedName("next_episode_id")
    private int nextEpisodeId;
    
    @Expose
    @SerializedName("publication_type")
    private String publicationType;

    @SerializedName("public_url")
    public String publicUrl;

    /**
     * Objects.equals is null-safe, so a missing publication_type yields false rather than an
     * exception.
     */
    public boolean isNovel() {
        return Objects.equals(publicationType, "novel");
    }


    /**
     * @return The ratingCount
     */
    public Integer getRatingCount() {
        return ratingCount;
    }

    /**
     * @param ratingCount The rating_count
     */
    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * A missing flag reads as false, so callers never unbox a null Boolean.
     */
    public Boolean getSubscribed() {
        return (subscribed != null && subscribed);
    }

    /**
     * The value, even null, is also passed into the nested header when there is one; with no
     * header only this field changes.
     */
    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
        if (getStoryHeader() != null) {
            getStoryHeader().setSubscribed(subscribed);
        }
    }

    public StoryHeader getStoryHeader() {
        return storyHeader;
    }

    public void setStoryHeader(StoryHeader storyHeader) {
        this.storyHeader = storyHeader;
    }

    public Rating getOwnRating() {
        return ownRating;
    }

    public void setOwnRating(Rating ownRating) {
        this.ownRating = ownRating;
    }

    /**
     * @return The episodes
     */
    public List<EpisodeHeader> getEpisodes() {
        return episodeHeaders;
    }

    /**
     * @param episodes The episodes
     */
    public void setEpisodes(List<EpisodeHeader> episodes) {
        this.episodeHeaders = episodes;
    }

    /**
     * @return The recentRatings
     */
    public List<Rating> getRecentRatings() {
        return recentRatings;
    }

    /**
     * @param recentRatings The recentRatings
     */
    public void setRecentRatings(List<Rating> recentRatings) {
        this.recentRatings = recentRatings;
    }

    /**
     * Scans in list order and returns the header right after the first match that has a successor.
     * With ids [5, 8, 12], after 8 gives 12, after 12 gives null, and an unknown or null id gives
     * null.
     */
    public EpisodeHeader nextEpisodeAfter(Integer episodeId) {
        // try to find matching episode in episodes list
        if (this.episodeHeaders != null) {
            for (int i = 0; i < episodeHeaders.size(); i++) {
                EpisodeHeader episodeHeader = episodeHeaders.get(i);
                // Uses equals rather than == on Integer, so ids above 127 still match by value.
                if (episodeId != null && episodeId.equals(episodeHeader.getId())) {
                    if ((i + 1) < episodeHeaders.size()) {
                        return episodeHeaders.get(i + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first header whose non-null id equals episodeId; a null episodeId never matches.
     * Any exception in the scan is logged and null is returned.
     */
    public EpisodeHeader episodeHeaderForId(Integer episodeId) {
        EpisodeHeader episodeHeader = null;
        try {
            for (EpisodeHeader eh : episodeHeaders) {
                if (eh.getId() != null && eh.getId().equals(episodeId)) {
                    episodeHeader = eh;
                    break;
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        return episodeHeader;
    }

    /**
     * Swaps in the new header at the old one's position. The index is read before the removal,
     * e.g. for index 2 in [a, b, c, d] the new header lands at 2. An unknown id leaves the list
     * unchanged, and a null argument is caught and logged.
     */
    public void updateEpisodeHeader(EpisodeHeader episode) {
        try {
            EpisodeHeader oldHeader = episodeHeaderForId(episode.getId());
            if (oldHeader != null) {
                int index = episodeHeaders.indexOf(oldHeader);
                episodeHeaders.remove(oldHeader);
                episodeHeaders.add(index, episode);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }

    }
}

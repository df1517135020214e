/*
 * Wraps a Story together with its counters as Gson reads them from JSON. Each field maps to the
 * snake_case key in its @SerializedName. The getters and setters only read and write those fields,
 * and nothing here derives one counter from another.
 */
package pl.belsazo.popcomics.network.dto.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.network.dto.Story;

public class StoryP {

    /**
     * The counters are boxed Integers. A key missing from the JSON leaves its field null, and
     * unboxing that getter's result into an int throws NullPointerException.
     */
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;
    @SerializedName("subscribers_count")
    @Expose
    private Integer subscribersCount;
    @SerializedName("views_count")
    @Expose
    private Integer viewsCount;
    @SerializedName("episodes_count")
    @Expose
    private Integer episodesCount;
    @SerializedName("published_episodes_count")
    @Expose
    private Integer publishedEpisodesCount;
    /**
     * The nested story object is deserialized as a whole Story and stays null when the key is
     * absent.
     */
    @SerializedName("story")
    @Expose
    private Story story;

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getSubscribersCount() {
        return subscribersCount;
    }

    public void setSubscribersCount(Integer subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public Integer getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(Integer viewsCount) {
        this.viewsCount = viewsCount;
    }

    public Integer getEpisodesCount() {
        return episodesCount;
    }

    public void setEpisodesCount(Integer episodesCount) {
        this.episodesCount = episodesCount;
    }

    public Integer getPublishedEpisodesCount() {
        return publishedEpisodesCount;
    }

    public void setPublishedEpisodesCount(Integer publishedEpisodesCount) {
        this.publishedEpisodesCount = publishedEpisodesCount;
    }

    public Story getStory() {
        return story;
    }

    public void setStory(Story story) {
        this.story = story;
    }
}

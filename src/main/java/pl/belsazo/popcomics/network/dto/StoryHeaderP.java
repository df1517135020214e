/*
 * Story header wrapped with its counts for comments, likes, subscribers, views, all episodes and
 * published episodes. It is read by Gson and exposed through plain getters and setters.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoryHeaderP {

    /**
     * Every count is a boxed Integer that stays null when the server omits it.
     */
    @Expose
    @SerializedName("comments_count")
    private Integer commentsCount;
    @Expose
    @SerializedName("likes_count")
    private Integer likesCount;
    @Expose
    @SerializedName("subscribers_count")
    private Integer subscribersCount;
    @Expose
    @SerializedName("views_count")
    private Integer viewsCount;
    @Expose
    @SerializedName("episodes_count")
    private Integer episodesCount;
    /**
     * Read from its own key; nothing here checks it against episodesCount.
     */
    @Expose
    @SerializedName("published_episodes_count")
    private Integer publishedEpisodesCount;
    /**
     * The nested "story" object, null when the response has none.
     */
    @Expose
    @SerializedName("story")
    private StoryHeader storyHeader;
    /**
     * 
     * @return
     *     The commentsCount
     */
    public Integer getCommentsCount() {
        // May return null, so unboxing it without a check throws NullPointerException.
        return commentsCount;
    }

    /**
     * 
     * @param commentsCount
     *     The comments_count
     */
    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * 
     * @return
     *     The likesCount
     */
    public Integer getLikesCount() {
        return likesCount;
    }

    /**
     * 
     * @param likesCount
     *     The likes_count
     */
    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * 
     * @return
     *     The subscribersCount
     */
    public Integer getSubscribersCount() {
        return subscribersCount;
    }

    /**
     * 
     * @param subscribersCount
     *     The subscribers_count
     */
    public void setSubscribersCount(Integer subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    /**
     * 
     * @return
     *     The viewsCount
     */
    public Integer getViewsCount() {
        return viewsCount;
    }

    /**
     * 
     * @param viewsCount
     *     The views_count
     */
    public void setViewsCount(Integer viewsCount) {
        this.viewsCount = viewsCount;
    }

    /**
     * 
     * @return
     *     The episodesCount
     */
    public Integer getEpisodesCount() {
        return episodesCount;
    }

    /**
     * 
     * @param episodesCount
     *     The episodes_count
     */
    public void setEpisodesCount(Integer episodesCount) {
        this.episodesCount = episodesCount;
    }

    /**
     * 
     * @return
     *     The publishedEpisodesCount
     */
    public Integer getPublishedEpisodesCount() {
        return publishedEpisodesCount;
    }

    /**
     * 
     * @param publishedEpisodesCount
     *     The published_episodes_count
     */
    public void setPublishedEpisodesCount(Integer publishedEpisodesCount) {
        this.publishedEpisodesCount = publishedEpisodesCount;
    }

    /**
     * Returns the nested header itself, so changes made through it affect this object.
     */
    public StoryHeader getStoryHeader() {
        return storyHeader;
    }

    public void setStoryHeader(StoryHeader storyHeader) {
        this.storyHeader = storyHeader;
    }
}

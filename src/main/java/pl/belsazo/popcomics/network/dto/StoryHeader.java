package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Summary of a story as lists, the story screen and the creator calls carry it.
 */
public class StoryHeader {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("category")
    @Expose
    public Genre genre;
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("publication_type")
    @Expose
    private String publicationType;
    @SerializedName("content_language")
    @Expose
    public String content_language;
    @SerializedName("published_on")
    @Expose
    private String publishedOn;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("premium")
    @Expose
    private Boolean premium;
    @SerializedName("public_url")
    @Expose
    public String publicUrl;
    @SerializedName("published_episodes_count")
    @Expose
    public Integer episodesCountPublished;
    @SerializedName("progress")
    @Expose
    public StoryProgress progress;
    @SerializedName("subscription")
    @Expose
    public SubscriptionOld subscription;
    @SerializedName("subscribed")
    @Expose
    private Boolean subscribed;
    /** The story's pricing, sent to its author only. */
    @SerializedName("pricing_strategy")
    @Expose
    private Pricing pricingStrategy;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTags() {
        return tags;
    }

    public String getStoryCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStoryThumbnailUrl() {
        return thumbnailUrl;
    }

    public Author getAuthor() {
        return author;
    }

    /**
     * The story's genre; the same object as the public field genre.
     */
    public Genre getCategory() {
        return genre;
    }

    public Double getRating() {
        return rating;
    }

    public String getPublicationType() {
        return publicationType;
    }

    /**
     * The ISO code of the story's language; the same value as the public field content_language.
     */
    public String getLanguage() {
        return content_language;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isPremium() {
        return premium != null && premium;
    }

    public Pricing getPricingStrategy() {
        return pricingStrategy;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Read episodes over published episodes, e.g. 3 of 12 gives 0.25. Throws when the progress or
     * the published count is missing; the library sort catches that.
     */
    public float progressAsFraction() {
        return (float) progress.readEpisodes / Math.max(episodesCountPublished, 1);
    }
}

/*
 * Represents one notification decoded by Gson, with snake_case JSON keys mapped to fields by
 * @SerializedName. Most fields are private behind getters and setters, while notificationType,
 * targetExists, storyId, episodeId and isMyStory are public as well. The type constants let
 * callers test notificationType through isTypeNewEpisode and isTypeNewSubscription, and
 * getTitleOrBody picks the text to display. Identity rests on the id alone through equals and
 * hashCode, so hashed collections treat entries that share an id as one.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.utils.Utils;

public class Notification
        {
        /**
         * Known values of notificationType. Tests call the constant's equals, so a null type
         * matches none of them without throwing.
         */
        public static final String TYPE_NEW_COMMENTS        = "new_comments";
        public static final String TYPE_NEW_REPLIES         = "replies_to_my_comments";
        public static final String TYPE_NEW_EPISODE         = "new_episodes";
        public static final String TYPE_NEW_SUBSCRIPTION    = "new_subscriptions";
        
        @Expose
        @SerializedName("id")
        private Integer id;
        
        @Expose
        @SerializedName("title")
        private String title;
        
        @Expose
        @SerializedName("body")
        private String body;
        
        /**
         * Boxed, so it stays null when the JSON lacks the key; unboxing getRead() in a boolean
         * context would then throw NullPointerException.
         */
        @Expose
        @SerializedName("read")
        private Boolean read;
        
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        
        /**
         * Relative-time text taken as-is from the server; nothing here derives it from createdAt
         * or updatedAt.
         */
        @Expose
        @SerializedName("time_ago")
        private String timeAgo;
        
        @Expose
        @SerializedName("story_title")
        private String storyTitle;
        
        @Expose
        @SerializedName("episode_title")
        private String episodeTitle;
        
        /**
         * Public and also reachable through its getter and setter; both isType helpers read this
         * field directly.
         */
        @Expose
        @SerializedName("notification_type")
        public String notificationType;
        
        /**
         * Together with targetClass, names the object the notification points to; both are read
         * here only through their getters.
         */
        @Expose
        @SerializedName("target_id")
        private Integer targetId;
        
        @Expose
        @SerializedName("target_class")
        private String targetClass;
        
        /**
         * Boxed like the other flags, so callers must handle null when the key is absent.
         */
        @Expose
        @SerializedName("target_exists")
        public Boolean targetExists;
        
        @Expose
        @SerializedName("story_id")
        public Integer storyId;
        
        @Expose
        @SerializedName("episode_id")
        public Integer episodeId;
        
        @Expose
        @SerializedName("is_my_story")
        public Boolean isMyStory;
        
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        
        public Integer getId() {
        return id;
        }
        
        public void setId(Integer id) {
        this.id = id;
        }
        
        public String getTitle() {
        return title;
        }
        
        public void setTitle(String title) {
        this.title = title;
        }
        
        public String getBody() {
        return body;
        }
        
        public void setBody(String body) {
        this.body = body;
        }
        
        public Boolean getRead() {
        return read;
        }
        
        public void setRead(Boolean read)
                {
                this.read = read;
        }
        
        public String getTimeAgo()
                {
                return timeAgo;
                }
        
        public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
        }
        
        public String getStoryTitle() {
        return storyTitle;
        }
        
        public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
        }
        
        public String getEpisodeTitle() {
        return episodeTitle;
        }
        
        public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
        }
        
        public String getNotificationType() {
        return notificationType;
        }
        
        public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        }
        
        public Integer getTargetId() {
        return targetId;
        }
        
        public void setTargetId(Integer targetId) {
        this.targetId = targetId;
        }
        
        public String getTargetClass() {
        return targetClass;
        }
        
        public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
        }
        
        public Boolean getTargetExists() {
        return targetExists;
        }
        
        public void setTargetExists(Boolean targetExists) {
        this.targetExists = targetExists;
        }
        
        public Integer getStoryId() {
        return storyId;
        }
        
        public void setStoryId(Integer storyId) {
        this.storyId = storyId;
        }
        
        public Integer getEpisodeId() {
        return episodeId;
        }
        
        public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
        }
        
        public Boolean getIsMyStory() {
        return isMyStory;
        }
        
        public void setIsMyStory(Boolean isMyStory) {
        this.isMyStory = isMyStory;
        }
        
        public String getCreatedAt() {
        return createdAt;
        }
        
        public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        }
        
        public String getUpdatedAt() {
        return updatedAt;
        }
        
        public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        }

    /**
     * Equality and hash use only the id, so two notifications with the same id are equal
     * whatever their other fields; keep equals and hashCode in step if this changes, and avoid using this
     * class as a set or map key by identity of content.
     */
    @Override
    public boolean equals(Object o)
        {
        if (this == o)
            return true;
        if (!(o instanceof Notification))
            return false;

        Notification that = (Notification) o;

        // Null-safe: two notifications whose id is null are equal.
        return id != null ? id.equals(that.id) : that.id == null;

        }

    /**
     * Returns 0 for a null id, so notifications that equals calls equal, including two with null
     * ids, share a hash.
     */
    @Override
    public int hashCode()
            {
            return id != null ? id.hashCode() : 0;
            }

    /**
     * A null or different notificationType gives false.
     */
    public boolean isTypeNewEpisode()
    {
    return TYPE_NEW_EPISODE.equals(notificationType);
    }

    /**
     * Same test against TYPE_NEW_SUBSCRIPTION; false for null or any other type.
     */
    public boolean isTypeNewSubscription()
    {
    return TYPE_NEW_SUBSCRIPTION.equals(notificationType);
    }

        /**
         * Returns title when Utils.isGoodString accepts it, and otherwise body, which is returned
         * as it stands even if null.
         */
        public String getTitleOrBody()
            {
            if (Utils.isGoodString(title))
                return title;
            else
                return body;
            }
        }

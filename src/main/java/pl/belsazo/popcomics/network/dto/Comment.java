/*
 * Holds one comment as Gson maps it from the JSON keys named in @SerializedName, and overrides the
 * like and dislike accessors declared higher in its TextObject hierarchy. Most fields come
 * straight from the server. migrateCreatedCommentToNewVersion fills the counters, type and replies
 * of a comment the app created itself, and deleteReplyWithId edits the replies list in place.
 * uniqIdString joins the type and id into one key.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Comment extends TextObject {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("episode_id")
    @Expose
    public Integer episodeId;
    @SerializedName("page_id")
    @Expose
    public Integer pageId;
    @SerializedName("page_number")
    @Expose
    public Integer pageNumber;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user")
    @Expose
    private Author user;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("replies")
    @Expose
    public List<Reply> replies;
    @SerializedName("owned")
    @Expose
    private boolean owned;
    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;
    @SerializedName("dislikes_count")
    @Expose
    private Integer dislikesCount;
    @SerializedName("liked")
    @Expose
    public boolean liked;
    @SerializedName("disliked")
    @Expose
    public boolean disliked;
    @SerializedName("comment_type")
    @Expose
    private String commmentType;
    @SerializedName("pop_comment_replies_count")
    @Expose
    public Integer repliesCount;

    public Integer getId() { return id; }

    /**
     * Returns only the server's owned flag, or true after migrateCreatedCommentToNewVersion; no
     * slug is compared here.
     */
    public boolean getOwnedOrSlugMatches() {
        return owned;
    }

    /** Tsukkomu Likes: */
    public Integer getLikesCount() { return likesCount; }
    @Override
    public void setLikesCount(Integer likesCount) { this.likesCount = likesCount; }
    public Integer getDislikesCount() { return dislikesCount; }
    @Override
    public void setDisikesCount(Integer dislikesCount) { this.dislikesCount = dislikesCount; }
    @Override
    public boolean getLiked() { return liked; }
    @Override
    public void setLiked(boolean liked) { this.liked = liked; }
    @Override
    public boolean getDisliked() { return disliked; }
    @Override
    public void setDisliked(boolean disliked) { this.disliked = disliked; }
    /** /Tsukkomu Likes */

    public String getType() {
        return commmentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Author getUser() {
        return user;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) { this.body = body; }

    /**
     * Plain string concatenation, so a type of "Comment" and id 42 give "Comment42", and a null
     * type or id appears as the text "null".
     */
    public String uniqIdString() {
        return "" + commmentType + id;
    }

    /**
     * Marks the comment as owned, zeroes the like, dislike and reply counts, sets the type to
     * "Comment" and replaces any replies with an empty list, leaving id, body and user as they
     * were.
     */
    public void migrateCreatedCommentToNewVersion() {
        owned = true;
        dislikesCount = 0;
        likesCount = 0;
        commmentType = "Comment";
        replies = new ArrayList<Reply>();
        repliesCount = 0;
    }

    /**
     * Finds the reply by id with the fixed type "PopCommentReply" through the inherited
     * objectForIdAndTypeInArray and removes that object; nothing happens when replies is null or
     * no reply matches.
     */
    public void deleteReplyWithId(Integer replyId) {
        if (replies != null) {
            TextObject commentObject = objectForIdAndTypeInArray(replyId, "PopCommentReply", replies);
            if (commentObject != null) {
                replies.remove(commentObject);
            }
        }
    }

}

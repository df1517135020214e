/*
 * Models a reply attached to a parent named by commented_type and commented_id, decoded by Gson.
 * It implements the TextObject accessors over its own private fields. Its type is the fixed value
 * PopCommentReply, and ownership combines the server's owned flag with the local user's slug.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.App;

public class Reply extends TextObject {

    @Expose
    @SerializedName("commented_type")
    public String parentType;

    @Expose
    @SerializedName("commented_id")
    public Integer parentId;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("user")
    private Author user;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("likes_count")
    private Integer likesCount;

    @Expose
    @SerializedName("liked")
    private boolean liked;

    @Expose
    @SerializedName("disliked")
    private boolean disliked;

    @Expose
    @SerializedName("dislikes_count")
    private Integer dislikesCount;

    @Expose
    @SerializedName("owned")
    private boolean owned;


    /**
     * Final with a constant initializer, so reads of this field are inlined and getType returns
     * PopCommentReply even if decoding sets another value.
     */
    @Expose
    @SerializedName("comment_type")
    private final String commmentType = "PopCommentReply";



    @Override
    public Integer getId() {
        return id;
    }


    /**
     * With no local user, or a local user with no slug, the result is the server's owned flag.
     * Otherwise it is true when owned is set or the author's slug equals the local slug. For
     * example, owned false with author slug abc and local slug abc gives true. String.valueOf
     * turns a null author slug into the text null before the comparison.
     */
    @Override
    public boolean getOwnedOrSlugMatches() {
        boolean result = this.owned;
        if (App.get().getLocalUser() != null && App.get().getLocalUser().slug != null ) {
            if (!this.owned && !String.valueOf(getUser().slug).equals(App.get().getLocalUser().slug)) {
                result = false;
            } else
                result = true;
        }
        return result;
    }

    @Override
    public Integer getLikesCount() {
        return likesCount;
    }

    @Override
    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    @Override
    public boolean getLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public boolean getDisliked() {
        return disliked;
    }

    @Override
    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    @Override
    public Integer getDislikesCount() {
        return dislikesCount;
    }

    @Override
    public void setDisikesCount(Integer dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    @Override
    public String getType() {

        return commmentType;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public Author getUser() {
        return user;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }
}

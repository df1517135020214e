/*
 * Result of a like action. It holds like and dislike values, the parent's type and id, and a
 * nested parent with the updated like and dislike totals.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLike {

    /**
     * Primitive ints read 0 when the key is absent; the "dislike" key fills the field named
     * disliked.
     */
    @Expose
    @SerializedName("like")
    public int like;

    @Expose
    @SerializedName("dislike")
    public int disliked;

    @Expose
    @SerializedName("parent")
    public LikeParent parent;

    @Expose
    @SerializedName("parent_type")
    public String parent_type;

    @Expose
    @SerializedName("parent_id")
    public Integer parent_id;


    /**
     * Counts are boxed and stay null when the server leaves them out, so check them before
     * unboxing.
     */
    public static class LikeParent {
        @Expose
        @SerializedName("likes_count")
        public Integer likes_count;

        @Expose
        @SerializedName("dislikes_count")
        public Integer dislikes_count;
    }
}

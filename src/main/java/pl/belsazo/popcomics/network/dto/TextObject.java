/*
 * Defines the common shape of comment-like items from the network and sorts each item by its type
 * string. Subclasses implement the abstract accessors. isCommentClassic and isTsukkomu each match
 * one exact constant, and isReply is true for anything that matches neither, so an unknown type
 * string counts as a reply. getTypeAsNumber and getTypeFormatted build on these checks to give a
 * numeric code or a localized label.
 */
package pl.belsazo.popcomics.network.dto;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import pl.belsazo.popcomics.R;

public abstract class TextObject {

    public static final String TYPE_COMMENT = "Comment";
    public static final String TYPE_REPLY = "PopCommentReply";
    public static final String TYPE_TSUKKOMU = "TsukkomiComment";

    public static final int INITIAL_REPLIES_COUNT = 2;

    private static final int TYPE_COMMENT_AS_NUMBER = 0;
    private static final int TYPE_TSUKKOMU_AS_NUMBER = 1;
    private static final int TYPE_REPLY_AS_NUMBER = 2;

    // STANDARD FIELDS

    public abstract Integer getId();
    public abstract String getType();
    public abstract Author getUser();
    public abstract String getBody();
    public abstract void setBody(String body);
    public abstract Integer getLikesCount();
    public abstract void setLikesCount(Integer likesCount);
    public abstract Integer getDislikesCount();
    public abstract void setDisikesCount(Integer disikesCount);
    public abstract boolean getOwnedOrSlugMatches();
    public abstract boolean getLiked();
    public abstract void setLiked(boolean liked);
    public abstract boolean getDisliked();
    public abstract void setDisliked(boolean disliked);
    public abstract String getCreatedAt();
    public abstract String getUpdatedAt();


    /**
     * Returns the first element whose id equals id and whose type equals type. Returns null when
     * the list is null or nothing matches. Once the list is non-empty, type must not be null,
     * because equals is called on it.
     */
    public static TextObject objectForIdAndTypeInArray(long id, String type, List<? extends TextObject> textObjects) {
        if (textObjects != null) {
            for (TextObject textObject : textObjects) {
                if (textObject.getId() == id && type.equals(textObject.getType())) return textObject;
            }
        }
        return null;
    }

    // UTILITY FUNCTIONS

    public boolean isReply() {
        return !canBeReplied();
    }

    private boolean canBeReplied() {
        return isCommentClassic() || isTsukkomu();
    }

    public boolean isTsukkomu() {
        return TYPE_TSUKKOMU.equals(getType());
    }

    public boolean isCommentClassic() {
        return TYPE_COMMENT.equals(getType());
    }

    /**
     * Comment maps to 0 and tsukkomu to 1. Every other type maps to 2, because isReply holds for
     * any type the first two checks rejected.
     */
    public int getTypeAsNumber() {
        if (isCommentClassic()) return TYPE_COMMENT_AS_NUMBER;
        else if (isTsukkomu()) return TYPE_TSUKKOMU_AS_NUMBER;
        else if (isReply()) return TYPE_REPLY_AS_NUMBER;
        else return -1;
    }

    public String getTypeFormatted(Context context) {
        if (isCommentClassic()) {
            return context.getString(R.string.type_name_comment);
        }
        else if (isReply()) {
            return context.getString(R.string.type_name_reply);
        }
        else if(isTsukkomu()){
            // The tsukkomu label needs a page number, so an object of this type must be a Comment
            // instance; otherwise this cast throws ClassCastException.
            Comment textObject = (Comment) this;
            return context.getString(R.string.type_tsukkomu_prefix) + textObject.pageNumber;
        }
        return "";
    }
}

/*
 * Builds the result of one like or dislike tap from a TextObject, which the code only reads
 * through getters. Null counts start at 0. One branch applies the tap: it either takes back the
 * same reaction or sets it and clears the opposite one. The counts are then clamped at zero, and
 * the result is returned with the action string for the API.
 */
package pl.belsazo.popcomics.utils;

import pl.belsazo.popcomics.network.dto.TextObject;

/**
 * The outcome of tapping like or dislike on a comment: the new counts and flags, and the action
 * sent to the API. Tapping the reaction already set takes it back; like and dislike exclude each
 * other.
 */
public class LikeAction {

    public static final String ACTION_LIKE = "like";
    public static final String ACTION_UNLIKE = "unlike";
    public static final String ACTION_DISLIKE = "dislike";
    public static final String ACTION_UNDISLIKE = "undislike";

    public Integer countLikes;
    public Integer countDislikes;
    public boolean isLikedByMe;
    public boolean isDislikedByMe;
    public String actionString;

    public static LikeAction createForTextObjectAndLike(TextObject textObject, boolean like) {
        LikeAction action = new LikeAction();
        int likes = textObject.getLikesCount() != null ? textObject.getLikesCount() : 0;
        int dislikes = textObject.getDislikesCount() != null ? textObject.getDislikesCount() : 0;
        boolean liked = textObject.getLiked();
        boolean disliked = textObject.getDisliked();

        if (like) {
            if (liked) {
                liked = false;
                likes--;
                action.actionString = ACTION_UNLIKE;
            } else {
                liked = true;
                likes++;
                // Switching from dislike to like also drops one dislike, yet only "like" is the
                // action: likes 3, dislikes 1, disliked gives likes 4, dislikes 0.
                if (disliked) {
                    disliked = false;
                    dislikes--;
                }
                action.actionString = ACTION_LIKE;
            }
        } else {
            if (disliked) {
                disliked = false;
                dislikes--;
                action.actionString = ACTION_UNDISLIKE;
            } else {
                disliked = true;
                dislikes++;
                // The same switch the other way: a liked comment that is disliked loses its like,
                // and the action is "dislike".
                if (liked) {
                    liked = false;
                    likes--;
                }
                action.actionString = ACTION_DISLIKE;
            }
        }

        // Stored flags and counts may disagree: a liked comment with 0 likes would fall to -1 on
        // unlike, and is shown as 0.
        action.countLikes = Math.max(0, likes);
        action.countDislikes = Math.max(0, dislikes);
        action.isLikedByMe = liked;
        action.isDislikedByMe = disliked;
        return action;
    }
}

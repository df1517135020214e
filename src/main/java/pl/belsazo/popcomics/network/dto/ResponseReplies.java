/*
 * Gson target for the "pop_comment_replies" list of replies, empty by default.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseReplies {

    @Expose
    @SerializedName("pop_comment_replies")
    public List<Reply> replies = new ArrayList<>();


}

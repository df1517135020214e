/*
 * Gson target for a page of comments read from "pop_comments". The private meta is exposed through
 * PaginatedList, and the list defaults to empty.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseComments implements PaginatedList{

    @Expose
    @SerializedName("pop_comments")
    public List<Comment> comments = new ArrayList<>();

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

}

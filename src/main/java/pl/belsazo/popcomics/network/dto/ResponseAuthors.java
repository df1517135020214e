/*
 * Gson target for a paged list of author profiles. The meta object is exposed through
 * PaginatedList for paging, and the list starts empty when "users" is absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseAuthors implements PaginatedList {

    @Expose
    @SerializedName("users")
    public ArrayList<AuthorProfile> users = new ArrayList<>();

    @Expose
    @SerializedName("meta")
    public Meta meta;

    @Override
    public Meta getMeta() {
        return meta;
    }
}

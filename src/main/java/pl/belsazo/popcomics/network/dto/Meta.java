/*
 * Wraps the pagination_info object of a response. PaginatedList implementations return it from
 * getMeta, and it is null when the key is absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("pagination_info")
    @Expose
    public PaginationInfo paginationInfo;

    public PaginationInfo getPaginationInfo() {
        return paginationInfo;
    }

    public void setPaginationInfo(PaginationInfo paginationInfo) {
        this.paginationInfo = paginationInfo;
    }

}

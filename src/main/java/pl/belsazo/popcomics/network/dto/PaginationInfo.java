/*
 * Holds the paging block of a list answer in four boxed Integer fields filled by their JSON names;
 * the getters return them as read, so any of them is null when its key is absent from the answer.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a list answer (Meta "pagination_info"); next_page is null on the last page.
 */
public class PaginationInfo {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("next_page")
    @Expose
    private Integer nextPage;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the boxed value, so unboxing it into an int without a null check throws on the last
     * page.
     */
    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getPerPage() {
        return perPage;
    }
}

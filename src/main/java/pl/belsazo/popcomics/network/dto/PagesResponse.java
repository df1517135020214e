package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the creator page calls (POST creator/pages, PUT creator/pages/sort, DELETE
 * creator/pages): the episode's pages in their order after the change.
 */
public class PagesResponse {

    @SerializedName("pages")
    @Expose
    private List<Page> pages = new ArrayList<>();

    public List<Page> getPages() {
        return pages;
    }
}

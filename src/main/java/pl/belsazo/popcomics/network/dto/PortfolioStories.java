/*
 * Holds the stories list of a portfolio response.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PortfolioStories {

    /**
     * Starts as an empty list, so getStories returns a non-null list until setStories or an
     * explicit JSON null replaces it.
     */
    @SerializedName("stories")
    @Expose
    private List<StoryHeaderP> stories = new ArrayList<StoryHeaderP>();

    public List<StoryHeaderP> getStories() {
        return stories;
    }

    public void setStories(List<StoryHeaderP> stories) {
        this.stories = stories;
    }

}

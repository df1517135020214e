/*
 * Page of story headers with its meta, usable wherever a PaginatedList is expected. It can be
 * filled by Gson or built directly through the two-argument constructor.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseStories implements PaginatedList {

    @Expose
    @SerializedName("stories")
    public List<StoryHeader> stories = new ArrayList<>();

    @Expose
    @SerializedName("meta")
    public Meta meta;

    /**
     * No-argument constructor so Gson can instantiate the class while keeping the empty default
     * list.
     */
    public ResponseStories() {
    }

    /**
     * Stores the given list and meta references as they are, so later changes to the caller's list
     * show here.
     */
    public ResponseStories(List<StoryHeader> stories, Meta meta) {
        this.stories = stories;
        this.meta = meta;
    }

    public List<StoryHeader> getStories() {
        return stories;
    }

    public void setStories(List<StoryHeader> stories) {
        this.stories = stories;
    }

    @Override
    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}

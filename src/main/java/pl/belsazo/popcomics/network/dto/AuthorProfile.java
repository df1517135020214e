package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Full author profile (GET users/{slug}, author search): the Author fields plus the counts, the
 * about text, the website and the author's stories.
 */
public class AuthorProfile extends Author {

    @SerializedName("about")
    @Expose
    public String about;
    @SerializedName("website_url")
    @Expose
    public String websiteUrl;
    @SerializedName("episodes_count")
    @Expose
    public int countEpisodes;
    @SerializedName("stories_count")
    @Expose
    public int countStories;
    @SerializedName("subscribers_count")
    @Expose
    public int countSubs;
    @SerializedName("stories")
    @Expose
    public ArrayList<StoryHeader> stories = new ArrayList<>();
}

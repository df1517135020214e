/*
 * Carries the story form's values to the server; every field has a getter except publicationType,
 * which is only set, so code can read the form back before sending. All seven fields are reference
 * types and start null.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a story create or update; fields left unset are not sent.
 */
public class NewStoryData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * The Java name says ISO while the JSON key is content_language, the same key StoryHeader
     * reads into getLanguage, so a value read there fits here unchanged.
     */
    @SerializedName("content_language")
    @Expose
    private String languageIso;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;
    /**
     * Takes the genre's id alone, where StoryHeader carries the whole Genre object under the key
     * category.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("publication_type")
    @Expose
    private String publicationType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLanguageIso() {
        return languageIso;
    }

    public void setLanguageIso(String languageIso) {
        this.languageIso = languageIso;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }
}

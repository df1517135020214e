/*
 * Request body for reporting content under a violation category, with the story always set and the
 * episode and page optional.
 */
package pl.belsazo.popcomics.network.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

public class RequestReport {

    @SerializedName("violation_category_id")
    public int mViolationCategoryId;

    @SerializedName("story_id")
    public int mStoryId;

    @SerializedName("episode_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer mEpisodeId;

    @SerializedName("page_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer mPageId;


}

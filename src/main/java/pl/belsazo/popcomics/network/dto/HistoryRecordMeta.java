/*
 * Carries the story and episode ids attached to a history record; either is null when the JSON
 * omits its key.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryRecordMeta
        {
        @Expose
        @SerializedName("story_id")
        public Integer storyId;
        @Expose
        @SerializedName("episode_id")
        public Integer episodeId;

        }

/*
 * Describes a pricing scheme read from JSON: a type string, counts of free episodes at the start
 * and at the end, and a per-episode price.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.utils.Utils;

public class Pricing
        {
        public static final String TYPE_FIRST_N_FREE = "first_n_and_last_m_episodes_free";
        public static final String TYPE_ALL_FREE = "all_free";
        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("free_episodes_count")
        public long free_episodes_count_first;

        @Expose
        @SerializedName("following_free_episodes_count")
        public long free_episodes_count_last;

        @Expose
        @SerializedName("episode_price")
        public long episode_price;


        /**
         * Free when type fails Utils.isGoodString or equals TYPE_ALL_FREE. A TYPE_FIRST_N_FREE
         * pricing returns false whatever its free counts are.
         */
        public boolean isFree()
        {
        boolean result = !Utils.isGoodString(type);

        if (!result)
                result = TYPE_ALL_FREE.equals(type);
        return result;
        }
        }

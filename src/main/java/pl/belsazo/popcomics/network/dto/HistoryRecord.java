/*
 * Holds one account-history entry decoded by Gson from JSON. Its private status string is read
 * only through statusTranslated and colorForStatus. Those two turn the four known server values
 * into a localized label and a display colour, using the Context's resources. leadsToEpisode tells
 * callers whether meta_data carries a usable pair of story and episode ids.
 */
package pl.belsazo.popcomics.network.dto;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.R;

public class HistoryRecord
        {
        @Expose
        public Integer amount;
        @Expose
        public String currency;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
        @Expose
        public String operation_type;
        @Expose
        private String status;
        @Expose
        public String origin;
        @Expose
        public HistoryRecordMeta meta_data;
        @Expose
        public String title;

        private static final String STATUS_ACCEPTED = "accepted";
        private static final String STATUS_PENDING = "pending";
        private static final String STATUS_REJECTED = "rejected";
        private static final String STATUS_UNBUYABLE = "unpurchasable";

        /**
         * Maps each known status to its string resource. Any other value, including null, comes
         * back unchanged, so an unknown status shows as its raw text.
         */
        private static String nameForStatus(String origStatus, Context context)
        {
        String status = origStatus;
        if (STATUS_ACCEPTED.equals(status))
        status = context.getString(R.string.status_transaction_accepted);
        else if (STATUS_PENDING.equals(status))
        status = context.getString(R.string.status_transaction_pending);
        else if (STATUS_REJECTED.equals(status))
        status = context.getString(R.string.status_transaction_rejected);
        else if(STATUS_UNBUYABLE.equals(status))
        status = context.getString(R.string.status_transaction_unbuyable);
        return status;

        }

        /**
         * Starts from blueSkyDark, which is what pending, null and unknown statuses end with.
         */
        private static int colorForStatus(String status, Integer amount, Context context)
        {
        Resources res = context.getResources();
        int result = res.getColor(R.color.blueSkyDark);

        if (STATUS_ACCEPTED.equals(status))
        {
        // An accepted record with a positive amount, such as 50, gets orangeish; an amount that is
        // zero, negative or null gets greenGrass.
        if (amount != null && amount > 0)
        result = res.getColor(R.color.orangeish);
        else
        result = res.getColor(R.color.greenGrass);
        }
        else if (STATUS_REJECTED.equals(status) ||
        STATUS_UNBUYABLE.equals(status))
        {
        result = res.getColor(R.color.redPale);
        }

        return result;
        }


        public String statusTranslated(Context context)
        {
        return nameForStatus(status, context);
        }

        public int colorForStatus(Context context)
        {
        return colorForStatus(status, amount, context);
        }





        /**
         * True only when meta_data and both ids are non-null and each id is above zero; storyId 3
         * with episodeId 0 gives false.
         */
        public boolean leadsToEpisode()
        {
       return  meta_data != null &&
        meta_data.episodeId != null &&
                meta_data.storyId != null &&
                meta_data.storyId > 0 &&
                meta_data.episodeId > 0;
        }

        }

/*
 * Gson target for the "transactions" list of history records, which stays an empty list when the
 * key is absent.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseHistoryRecords {

    @SerializedName("transactions")
    @Expose
    public ArrayList<HistoryRecord> transactions = new ArrayList<>();

}

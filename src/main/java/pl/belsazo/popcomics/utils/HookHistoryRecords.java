package pl.belsazo.popcomics.utils;

import java.util.Collections;

import pl.belsazo.popcomics.network.dto.HistoryRecord;
import pl.belsazo.popcomics.network.dto.ResponseHistoryRecords;

/**
 * Prepares a fetched wallet history for the list: newest record first, by its update date.
 */
public class HookHistoryRecords {

    public static void process(ResponseHistoryRecords response) {
        if (response == null || response.transactions == null) {
            return;
        }
        Collections.sort(response.transactions, (HistoryRecord left, HistoryRecord right) ->
                Long.compare(UtilsDate.stringToTimestamp(right.updatedAt), UtilsDate.stringToTimestamp(left.updatedAt)));
    }
}

package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of PUT user/notifications/read: the ids to mark as read.
 */
public class NotificationsReadData {

    @SerializedName("notification_ids")
    @Expose
    private List<Integer> notificationIds;

    public void setNotificationIds(List<Integer> notificationIds) {
        this.notificationIds = notificationIds;
    }
}

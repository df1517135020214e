/*
 * Holds the subscription list that Gson reads from the "subscriptions" key, starting as an empty
 * list.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in this dto package can use it directly.
 */
class ResponseLibrary {
    @Expose
    @SerializedName("subscriptions")
    private List<SubscriptionOld> subscriptions = new ArrayList<>();
    /**
     * @return The subscriptions
     */
    public List<SubscriptionOld> getSubscriptions() {
        return subscriptions;
    }

    /**
     * @param subscriptions The subscriptions
     */
    public void setSubscriptions(List<SubscriptionOld> subscriptions) {
        // Replaces the list reference; a null argument makes later size-based callers throw.
        this.subscriptions = subscriptions;
    }

    public List<SubscriptionOld> getSubscriptionsWithoutUnpublished() {
        List<SubscriptionOld> filteredList = new ArrayList<>();
        for (int i = 0; i < subscriptions.size(); i++) {
            SubscriptionOld subscription = subscriptions.get(i);
        }
        return filteredList;
    }
}

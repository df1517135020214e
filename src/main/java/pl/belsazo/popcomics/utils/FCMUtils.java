package pl.belsazo.popcomics.utils;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Firebase Cloud Messaging helpers.
 */
public class FCMUtils {

    /**
     * The messaging token of this install, or null while Firebase has none yet (it then fetches
     * one in the background) or is not available.
     */
    public static String getRegistrationId(Context context) {
        try {
            return FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            Utils.logException(e);
            return null;
        }
    }
}

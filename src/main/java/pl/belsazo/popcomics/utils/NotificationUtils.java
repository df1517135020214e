package pl.belsazo.popcomics.utils;

import android.content.Context;

/**
 * Push notification helpers.
 */
public class NotificationUtils {

    /**
     * The device UID sent with the push registration: the one Utils builds from ANDROID_ID.
     */
    public static String getUID(Context context) {
        return Utils.getUID(context);
    }
}

package pl.belsazo.popcomics.utils;

import android.content.Context;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;

/**
 * Recognises links to the app's own site (R.string.url_host): story pages
 * (R.string.url_prefix_story followed by the story id, optionally "-slug") and house ads, the ads
 * whose click leads there.
 */
public class LinkHelper {

    private static final Pattern LEADING_ID = Pattern.compile("^(\\d+)");

    /**
     * The story id of a story link, or null when the uri is not one.
     */
    public static Integer getStoryIdFromUrl(Uri uri, Context context) {
        if (uri == null || !isOwnHost(uri.getHost(), context.getString(R.string.url_host))) {
            return null;
        }
        String path = trimSlashes(uri.getPath());
        String prefix = trimSlashes(context.getString(R.string.url_prefix_story)) + "/";
        if (!path.startsWith(prefix)) {
            return null;
        }
        Matcher m = LEADING_ID.matcher(path.substring(prefix.length()));
        if (!m.find()) {
            return null;
        }
        try {
            return Integer.valueOf(m.group(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * True when the ad's click destination is on the app's own site.
     */
    public static boolean isHouseAd(String url) {
        if (url == null) {
            return false;
        }
        return isOwnHost(Uri.parse(url).getHost(), App.context.getString(R.string.url_host));
    }

    private static boolean isOwnHost(String host, String ownHost) {
        if (host == null || ownHost == null || ownHost.isEmpty()) {
            return false;
        }
        return host.equalsIgnoreCase(ownHost) || host.toLowerCase().endsWith("." + ownHost.toLowerCase());
    }

    private static String trimSlashes(String path) {
        if (path == null) {
            return "";
        }
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}

package pl.belsazo.popcomics.utils;

import android.content.SharedPreferences;

import pl.belsazo.popcomics.App;

/**
 * Decides whether the reader shows its hint, with the state kept in the app preferences: the
 * hint shows at most once per reader opening and MAX_HINT_SHOWS times in all, and no more once
 * the user has closed it or no longer needs it.
 */
public class ReaderHintHelper {

    static final int MAX_HINT_SHOWS = 3;

    private static final String KEY_READER_OPENS = "reader_hint_reader_opens";
    private static final String KEY_HINT_SHOWS = "reader_hint_shows";
    private static final String KEY_SHOW_HINT = "reader_hint_enabled";

    public static void didOpenReader() {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(KEY_READER_OPENS, prefs.getInt(KEY_READER_OPENS, 0) + 1).apply();
    }

    public static void didShowHint() {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(KEY_HINT_SHOWS, prefs.getInt(KEY_HINT_SHOWS, 0) + 1).apply();
    }

    /**
     * The user closed the hint: it is not shown again.
     */
    public static void didDisableHint() {
        setShowHintInReader(false);
    }

    public static void setShowHintInReader(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_HINT, show).apply();
    }

    public static boolean getShowHintInReader() {
        SharedPreferences prefs = prefs();
        int shows = prefs.getInt(KEY_HINT_SHOWS, 0);
        return prefs.getBoolean(KEY_SHOW_HINT, true)
                && shows < MAX_HINT_SHOWS
                && shows < prefs.getInt(KEY_READER_OPENS, 0);
    }

    private static SharedPreferences prefs() {
        return App.get().mPrefs;
    }
}

package pl.belsazo.popcomics.utils;

import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.StoryHeader;

/**
 * Language helpers: the flag of a story's language and the check of language codes.
 */
public class LangUtils {

    private static final String FLAG_PREFIX = "flag_";
    private static final List<String> ISO_LANGUAGES = Arrays.asList(Locale.getISOLanguages());

    /**
     * Shows the flag drawable "flag_<language code>" of the story's language; the view is hidden
     * when the story has no language or the app has no flag for it.
     */
    public static void setFlagDrawable(ImageView imageView, StoryHeader story) {
        if (imageView == null) {
            return;
        }
        String iso = story != null ? story.content_language : null;
        if (iso == null && story != null) {
            iso = story.getLanguage();
        }
        int resId = 0;
        if (Utils.isGoodString(iso)) {
            resId = Utils.getResId(FLAG_PREFIX + iso.toLowerCase(Locale.US), R.drawable.class);
        }
        if (resId > 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * True for a two-letter ISO 639 language code, in either case.
     */
    public static boolean isValidLocale(String languageCode) {
        return languageCode != null && ISO_LANGUAGES.contains(languageCode.toLowerCase(Locale.US));
    }
}

/*
 * Holds the two language lists the server returns, all content languages and the preferred ones,
 * with size helpers.
 */
package pl.belsazo.popcomics.network.dto;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatorLanguageLists {

    @SerializedName("content_languages")
    @Expose
    public List<CreatorLanguage> languages;
    @SerializedName("preferred")
    @Expose
    public List<CreatorLanguage> preferred;

    private final String TAG = CreatorLanguageLists.class.getSimpleName();

    /**
     * Has no null check, so languages must be set before this is called.
     */
    public int getLanguageSize() {
        return languages.size();
    }

    /**
     * Returns -1 and logs an error when preferred is null, so callers can tell a missing list from
     * an empty one.
     */
    public int getPreferredSize() {
        if (preferred != null) {
            return preferred.size();
        }
        Log.e(TAG, "list with preferred languages is null");
        return -1;
    }

}

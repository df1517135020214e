/*
 * Holds a content language's display name and ISO code as read from JSON, plus a factory for a
 * local "other" entry whose name comes from string resources.
 */
package pl.belsazo.popcomics.network.dto;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.R;

public class CreatorLanguage {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("iso_code")
    @Expose
    public String iso_code;

    private static final String ISO_OTHER = "other";

    public static CreatorLanguage buildOtherLanguage(Context context) {

        CreatorLanguage lang = new CreatorLanguage();
        lang.name = context.getString(R.string.other);
        lang.iso_code = ISO_OTHER;
        return lang;
    }

    /**
     * Returns the display name, so string conversion of the object shows it, or null when the name
     * is absent.
     */
    @Override
    public String toString() {
        return name;
    }

}

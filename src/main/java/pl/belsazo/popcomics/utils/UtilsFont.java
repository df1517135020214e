/*
 * Lazily builds the bold and bold-italic variants of the default typeface on first request and
 * caches each in a static field, so later calls get back that same Typeface object.
 */
package pl.belsazo.popcomics.utils;

import android.graphics.Typeface;

/**
 * Typefaces for spans that emphasise part of a text.
 */
public class UtilsFont {

    private static Typeface sBold;
    private static Typeface sBoldItalic;

    public static Typeface fontBold() {
        if (sBold == null) {
            sBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }
        return sBold;
    }

    public static Typeface fontBoldItalic() {
        if (sBoldItalic == null) {
            sBoldItalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        }
        return sBoldItalic;
    }
}

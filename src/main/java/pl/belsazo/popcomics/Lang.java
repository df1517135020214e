/*
 * Builds small localized phrases: an episode count, the matching "is"/"are" verb, and a string
 * with its first letter upper-cased.
 */
package pl.belsazo.popcomics;

import android.content.Context;

import pl.belsazo.popcomics.utils.Utils;

class Lang {
    public static String episodesStr(int howMany, boolean mustReturnValue, Context con) {
        String result = null;

        // A count of zero or less yields null unless mustReturnValue is set. A count of 1 gives
        // the singular word with no number; any other count is prefixed: 3 gives "3 " plus the
        // plural word, and 0 with mustReturnValue gives "0 " plus the plural word.
        if(mustReturnValue || howMany > 0) {
            if(howMany == 1) {
                result = con.getString(R.string.episode);
            } else {
                String episodesStr = con.getString(R.string.episodes);
                result = Utils.format("%d %s", howMany, episodesStr);
            }
        }

        return(result);
    }

    public static String isString(int howMany, Context con) {
        String s = null;

        if(howMany == 1) {
            s = con.getString(R.string.is);
        } else {
            s = con.getString(R.string.are);
        }

        return(s);
    }

    /**
     * Only the first character changes, using the default locale; null and empty input come back
     * unchanged.
     */
    public static String capitalizeFirstLetter(String original){
        return (original == null || original.length() == 0) ? original : original.substring(0, 1).toUpperCase() + original.substring(1);
    }

}

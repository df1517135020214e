/*
 * Models one row of the search list. The type field picks what the row shows, and only the fields
 * that suit that type are set: a story or author for result rows, prepared text for headers, hints
 * and the empty-result message. Static factories build the text-only rows from the private
 * constructor, leaving the other fields null.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import pl.belsazo.popcomics.network.dto.AuthorProfile;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.CustomTypefaceSpan;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsFont;

class ItemSearch {
    public static final int TYPE_RESULT_HEADER = 0;
    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_STORY = 2;
    public static final int TYPE_AUTHOR = 3;
    public static final int TYPE_LAST_USED = 4;
    public static final int TYPE_LAST_USED_PROMPT = 5;
    /**
     * TYPES is the number of row types, one more than the highest value 5.
     */
    public static final int TYPES = 6;

    int type;
    public StoryHeader mStory;
    public AuthorProfile mAuthor;
    public CharSequence itemSearchText;
    public CharSequence itemSearchText2;

    private ItemSearch() {}

    public ItemSearch(StoryHeader story) {
        mStory = story;
        type = ItemSearch.TYPE_STORY;
    }

    public ItemSearch(AuthorProfile author) {
        mAuthor = author;
        type = ItemSearch.TYPE_AUTHOR;
    }

    public static ItemSearch initItemNoResult(Context context) {
        ItemSearch item = new ItemSearch();
        item.mStory = null;
        // Both lines come from string resources, so they are already localized; mStory and mAuthor
        // stay null.
        item.type = ItemSearch.TYPE_NO_DATA;
        item.itemSearchText = context.getText(R.string.no_search_result_line_0);
        item.itemSearchText2 = context.getText(R.string.no_search_result_line_1);
        return(item);
    }

    public static ItemSearch initItemForStory(StoryHeader story) {
        ItemSearch item = new ItemSearch();
        item.type = ItemSearch.TYPE_STORY;
        item.mStory = story;
        return(item);
    }

    /**
     * A progress row reuses the result-header type, so it is shown the same way as a header
     * carrying tagText.
     */
    public static ItemSearch initItemProgress(String tagText) {
        ItemSearch item = new ItemSearch();
        item.mStory = null;
        item.type = ItemSearch.TYPE_RESULT_HEADER;
        item.itemSearchText = tagText;
        return(item);
    }

    public static ItemSearch initItemHintPrompt(String tagText) {
        ItemSearch item = new ItemSearch();
        item.mStory = null;
        item.type = ItemSearch.TYPE_LAST_USED_PROMPT;
        item.itemSearchText = tagText;
        return(item);
    }

    public static ItemSearch initItemHint(String tagText) {
        ItemSearch item = new ItemSearch();
        item.mStory = null;
        item.type = ItemSearch.TYPE_LAST_USED;
        item.itemSearchText = tagText;
        return(item);
    }

    /**
     * When Utils.isGoodString rejects the query, itemSearchText stays null and the header row has
     * no text.
     */
    public static ItemSearch initItemResultHeaderForQuery(String query, Context context) {
        ItemSearch item = new ItemSearch();
        item.type = ItemSearch.TYPE_RESULT_HEADER;

        if(Utils.isGoodString(query)) {
            Typeface tf = UtilsFont.fontBoldItalic();
            String prefix = context.getString(R.string.prefix_searching) + " ";
            String srchText = prefix + query;
            SpannableString spanText = new SpannableString(srchText);
            // Only the query part gets the bold italic font: with a 10-character prefix and query
            // "cat", the span covers indexes 10 to 13. INCLUSIVE_EXCLUSIVE widens the span for
            // text inserted at its start but not at its end.
            spanText.setSpan (new CustomTypefaceSpan("", tf) , prefix.length(), prefix.length() + query.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            item.itemSearchText = spanText;
        }

        return(item);
    }
}

/*
 * Describes one entry of a reader list: either a page, carrying its page id and reader position,
 * or a summary entry carrying only its type.
 */
package pl.belsazo.popcomics;

import pl.belsazo.popcomics.network.dto.Page;

public class ItemReader {
    public static final int TYPE_PAGE = 0;
    public static final int TYPE_SUMMARY = 1;

    public int mType;
    public int mPagePosition;
    public Integer mPageId;

    public ItemReader(Page page, int readerPosition) {
        mType = TYPE_PAGE;
        mPageId = page.getId();
        mPagePosition = readerPosition;
    }

    //Summary item
    public ItemReader(int type) {
        // Built this way, mPageId stays null and mPagePosition stays 0.
        mType = type;
    }

    public boolean isPage() {
        return mType == TYPE_PAGE;
    }

    public boolean isSummmary() {
        return mType == TYPE_SUMMARY;
    }

}

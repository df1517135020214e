/*
 * Tracks paging state for one list: the Meta of the last stored response and when the last page
 * request began. Callers reset it for a fresh list, call didStartPagination when requesting a
 * page, check responses with isThisPageExpected and store them with setLastResult. getNextPage,
 * isThereANextPage and the scroll check then read that stored Meta. Before any Meta is stored it
 * answers page 1, reports a next page and never asks to paginate on scroll.
 */
package pl.belsazo.popcomics.network;

import pl.belsazo.popcomics.network.dto.Meta;
import pl.belsazo.popcomics.network.dto.PaginatedList;
import pl.belsazo.popcomics.utils.Utils;

public class PaginationHelper
{
    public static final int FIRST_PAGE = 1;
    private static final int PAGINATE_AT_ITEM = 12;
    private static final long DELAY_BETWEEN_PAGINATIONS = 700; // in ms
    private static final int DEFAULT_PER_PAGE = 30;

    public int mPerPage = DEFAULT_PER_PAGE;
    /**
     * Null until setLastResult receives a result with meta, and again after resetPages.
     */
    private Meta mMetaLast;
    /**
     * Zero means no request yet, so the 700 ms delay check passes until didStartPagination is
     * called.
     */
    private long mLastPaginationAt = 0l;

    public PaginationHelper()
    {
        mPerPage = DEFAULT_PER_PAGE;
    }

    public PaginationHelper(int perPage)
    {
        mPerPage = perPage;
    }

    public void resetPages()
    {
        mLastPaginationAt = 0l;
        mMetaLast = null;
    }

    public int getNextPage()
    {
        // Stays page 1 when no Meta is stored or reading it throws, e.g. missing pagination info
        // or a null next page that cannot unbox to int.
        int ret = FIRST_PAGE;
        try
        {
            if (mMetaLast != null)
            {
                ret = mMetaLast.getPaginationInfo().getNextPage();
            }
        }
        catch (Exception e)
        {
            Utils.logException(e);
        }

        Utils.log("next page is %d", ret);
        return ret;
    }

    public boolean isThereANextPage()
    {
        // With no Meta a next page is assumed so the first load can happen; current 2 of 5 gives
        // true, 5 of 5 gives false.
        boolean ret = true;

        if (mMetaLast != null)
        {
            try
            {
                ret = mMetaLast.getPaginationInfo().getCurrentPage() < mMetaLast.getPaginationInfo().getTotalPages();
            }
            catch (Exception e)
            {
                // missing pagination info means there is no next page
                ret = false;
            }
        }

        return ret;
    }

    public void didStartPagination()
    {
        mLastPaginationAt = System.currentTimeMillis();
    }

    public void setLastResult(PaginatedList aResult)
    {
        // A null result or one without meta is ignored, keeping the previous Meta.
        if (aResult != null && aResult.getMeta() != null)
        {
            mMetaLast = aResult.getMeta();
        }
    }

    public boolean isThisPageExpected(PaginatedList aResult)
    {
        boolean ret = false;

        if (aResult != null)
        {
            try
            {
                // With nothing stored only page 1 or page 0 is accepted; afterwards only the exact
                // next page is, e.g. stored page 3 accepts 4 but rejects 3 or 5. A null result or
                // any exception yields false.
                if (mMetaLast != null || aResult.getMeta().getPaginationInfo().getCurrentPage() == FIRST_PAGE || aResult.getMeta().getPaginationInfo().getCurrentPage() == 0)
                {
                    if (mMetaLast != null && mMetaLast.getPaginationInfo().getCurrentPage() + 1 != aResult.getMeta().getPaginationInfo().getCurrentPage())
                    {
                    }
                    else
                    {
                        ret = true;
                    }
                }
            }
            catch (Exception e)
            {
                Utils.logException(e);
            }
        }

        return ret;
    }

    private boolean shouldPaginateOnScroll(int paginateAtItem, long lastItem, int threshold)
    {
        boolean thereIsANextPage = false;
        boolean didScrollDownToItem = false;

        if (mMetaLast != null)
        {
            // A next page counts only when the stored value is non-null and positive.
            thereIsANextPage = (mMetaLast.paginationInfo.getNextPage() != null && mMetaLast.paginationInfo.getNextPage() > 0);
            // E.g. paginateAtItem 40 and lastItem 50 give 10, below the threshold 12, so this
            // passes if over 700 ms have elapsed.
            didScrollDownToItem = (lastItem - paginateAtItem) < threshold && (System.currentTimeMillis() - mLastPaginationAt) > DELAY_BETWEEN_PAGINATIONS;
        }

        boolean shouldPaginate = didScrollDownToItem && thereIsANextPage;
        return shouldPaginate;
    }

    public boolean shouldPaginateOnScroll(int paginateAtItem, long lastItem)
    {
        return shouldPaginateOnScroll(paginateAtItem, lastItem, PAGINATE_AT_ITEM);
    }
}

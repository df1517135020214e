/*
 * Base for search result panels. It holds the item list, the last query, a handler for delayed
 * searches, and the counters that subclasses compare to drop stale responses. Its helpers cast the
 * Context to Activity and to SearchActivity, so a panel must sit in a SearchActivity or those
 * calls throw ClassCastException.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.List;

public abstract class ViewSearchBase extends RelativeLayout {

    List<ItemSearch> mItems;
    String mLastQuery = null;
    /**
     * A search is in flight while startedSearchId is greater than completedSearchId. Both start at
     * 0, so no search has completed while completedSearchId is 0.
     */
    long startedSearchId = 0;
    long completedSearchId = 0;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * view.
     */
    Handler mHandler = new Handler();
    Runnable mRunnableOnHint;

    public ViewSearchBase(Context context) {
        super(context);
    }

    public ViewSearchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSearchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Activity getActivity() {
        return (Activity) getContext();
    }

    String getString(int id) {
        return getActivity().getString(id);
    }

    LayoutInflater getLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    SearchActivity getSearchActivity() {
        return (SearchActivity) getActivity();
    }

    public abstract void didChangeQuery(String nextValue);

    public String getQuery() {
        return getSearchActivity() != null ? getSearchActivity().mQuery : null;
    }

}

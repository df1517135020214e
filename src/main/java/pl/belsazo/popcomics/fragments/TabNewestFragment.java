/*
 * Lists one story stream in a three-column grid and loads it page by page, with pull to refresh.
 * onCreateView calls inflateTab, builds mAdapterGrid, lets setUpGrid attach it and hooks scrolling
 * to checkAndPaginate. Subclasses override stream, inflateTab, setUpGrid, rowsAboveStories and
 * showFirstPage to change the stream and to put rows above the stories. apiRefresh resets
 * mPagination and calls apiPaginate. Each reply goes to afterPaginate or afterPaginateError, and
 * both stop the progress and the spinner and set mDidLoadFirstPage. onResume reads that flag to
 * decide whether to retry the first load.
 */
package pl.belsazo.popcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.adapters.StoryGridAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.ResponseStories;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import timber.log.Timber;

/**
 * Grid tab listing the newest stories, loaded page by page through mPagination, with pull to
 * refresh. TabFeaturedFragment lists the featured stream the same way, below its carousel.
 */
public class TabNewestFragment extends TabBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * TabFeaturedFragment also uses it as the span of its full-width carousel row.
     */
    static final int SPAN_COUNT = 3;

    /**
     * Package-private so TabFeaturedFragment can fill it and place it in its ConcatAdapter.
     */
    StoryGridAdapter mAdapterGrid;
    SwipeRefreshLayout mSwipeLayout;

    /** The stream this tab lists, as getStories names it. */
    String stream() {
        return "newest";
    }

    @Override
    public void refreshStories(int selectedGenreId, String selectedPublicationType) {
        // Stored before apiRefresh, because apiPaginate reads both filters when it builds the
        // request.
        mCategoryId = selectedGenreId;
        this.selectedPublicationType = selectedPublicationType;
        Timber.i("%s  -  selectedGenreId: %s,     selectedPublicationType: %s", getClass().getSimpleName(), selectedGenreId, selectedPublicationType);
        apiRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateTab must set gridView; setUpGrid and the scroll listener below both use it.
        View view = inflateTab(inflater, container);
        super.setupBaseViews(view);

        mSwipeLayout = view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);

        // Starts empty; showFirstPage replaces its list when the first page arrives.
        mAdapterGrid = new StoryGridAdapter(getLifecycleActivity(), new ArrayList<>(), R.layout.row_story_in_discovery);
        mAdapterGrid.mParentFragment = this;
        // Comes after mAdapterGrid is built, since both versions of setUpGrid attach it.
        setUpGrid();

        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                checkAndPaginate();
            }
        });

        updateLayEmpty();
        return view;
    }

    /** Inflates the tab's layout and finds its gridView. */
    View inflateTab(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.f_newest, container, false);
        gridView = view.findViewById(R.id.recycler_newest);
        return view;
    }

    /** Gives gridView its layout manager and adapter. */
    void setUpGrid() {
        gridView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), SPAN_COUNT));
        gridView.setAdapter(mAdapterGrid);
    }

    /** The rows of gridView above the first story. */
    int rowsAboveStories() {
        return 0;
    }

    private void checkAndPaginate() {
        GridLayoutManager layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        // Layout positions include the header rows, so they are subtracted to give an index into
        // the stories. For example, with one carousel row and last visible position 31, lastStory
        // is 30.
        int lastStory = layoutManager.findLastVisibleItemPosition() - rowsAboveStories();
        if (mPagination.shouldPaginateOnScroll(lastStory, mAdapterGrid.getItemCount())) {
            apiPaginate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the first load on every resume until a page has arrived or failed.
        if (!mDidLoadFirstPage) {
            layEmpty.postDelayed(this::apiRefresh, 300);
        }
    }

    @Override
    protected void apiRefresh() {
        // Before onCreateView there is nothing to fill; onResume loads the first page then.
        if (mPagination == null) {
            return;
        }
        // Clearing the flag makes apiPaginate show the progress again and lets onResume retry if
        // no reply has come.
        mPagination.resetPages();
        mDidLoadFirstPage = false;
        apiPaginate();
    }

    private void apiPaginate() {
        // Nothing is requested once the fragment is detached or mPagination reports no further
        // page.
        if (!isAdded() || !mPagination.isThereANextPage()) {
            return;
        }
        if (!mDidLoadFirstPage) {
            // Progress is shown only for the first load; a failure to start it is logged and the
            // request still goes out.
            try { mProgressUtil.startProgress(); }
            catch (Exception e) { Utils.logException(e); }
        }

        // A genre id of 0 or less is sent as null, so the stories are not filtered by genre.
        Integer category = mCategoryId > 0 ? mCategoryId : null;
        // Keeps a copy of the language filter as it stood when this request was sent.
        mRequestedLangs = new HashSet<>(App.get().getLangFilter());
        String langFilter = App.get().getContentLanguagesAsParam();
        ApiBuilder.getApi().getStories(stream(), mPagination.getNextPage(), mPagination.mPerPage, category, langFilter, this.selectedPublicationType)
                .compose(defaultComposeForFrag())
                .subscribe(
                        stories -> afterPaginate(stories),
                        error -> {
                            UtilsRetro.handleThrowable(error, false);
                            afterPaginateError();
                        });

        // Reached only when a request was actually sent, since the early return above skips it.
        mPagination.didStartPagination();
    }

    private void afterPaginateError() {
        mSwipeLayout.setRefreshing(false);
        mProgressUtil.stopProgress();
        // A failure also counts as a finished first load, so onResume stops retrying; a pull to
        // refresh starts over.
        mDidLoadFirstPage = true;
        updateLayEmpty();
    }

    private void afterPaginate(ResponseStories response) {
        mProgressUtil.stopProgress();
        mDidLoadFirstPage = true;
        // The progress and spinner are stopped before the page check, so a dropped reply still
        // ends them.
        mSwipeLayout.setRefreshing(false);

        // A page that is not the one awaited (one from before a refresh) is dropped.
        if (!mPagination.isThisPageExpected(response)) {
            updateLayEmpty();
            return;
        }
        List<StoryHeader> stories = response.getStories();
        // Read before setLastResult records this response. The first page goes through
        // showFirstPage, which subclasses may split up; later pages are appended.
        if (mPagination.getNextPage() == 1) {
            showFirstPage(stories);
        } else {
            mAdapterGrid.mStories.addAll(stories);
        }
        mAdapterGrid.notifyDataSetChanged();

        mPagination.setLastResult(response);
        updateLayEmpty();
    }

    /** Shows the stories of the first page. */
    void showFirstPage(List<StoryHeader> stories) {
        // The base tab shows every story of the first page in the grid.
        mAdapterGrid.mStories = stories;
    }

    @Override
    public void onRefresh() {
        apiRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeLayout != null) {
            // Stops the spinner when the tab leaves the screen; a reply that arrives later is
            // still handled by afterPaginate.
            mSwipeLayout.setRefreshing(false);
        }
    }
}

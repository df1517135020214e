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
 * refresh.
 */
public class TabNewestFragment extends TabBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private StoryGridAdapter mAdapterGrid;
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    public void refreshStories(int selectedGenreId, String selectedPublicationType) {
        mCategoryId = selectedGenreId;
        this.selectedPublicationType = selectedPublicationType;
        Timber.i("TabNewestFragment  -  selectedGenreId: %s,     selectedPublicationType: %s", selectedGenreId, selectedPublicationType);
        apiRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_newest, container, false);
        gridView = view.findViewById(R.id.recycler_newest);
        super.setupBaseViews(view);

        mSwipeLayout = view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);

        gridView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
        mAdapterGrid = new StoryGridAdapter(getLifecycleActivity(), new ArrayList<>(), R.layout.row_story_in_discovery);
        mAdapterGrid.mParentFragment = this;
        gridView.setAdapter(mAdapterGrid);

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

    private void checkAndPaginate() {
        GridLayoutManager layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        if (mPagination.shouldPaginateOnScroll(layoutManager.findLastVisibleItemPosition(), mAdapterGrid.getItemCount())) {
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
        mPagination.resetPages();
        mDidLoadFirstPage = false;
        apiPaginate();
    }

    private void apiPaginate() {
        if (!isAdded() || !mPagination.isThereANextPage()) {
            return;
        }
        if (!mDidLoadFirstPage) {
            try { mProgressUtil.startProgress(); }
            catch (Exception e) { Utils.logException(e); }
        }

        Integer category = mCategoryId > 0 ? mCategoryId : null;
        mRequestedLangs = new HashSet<>(App.get().getLangFilter());
        String langFilter = App.get().getContentLanguagesAsParam();
        ApiBuilder.getApi().getStories("newest", mPagination.getNextPage(), mPagination.mPerPage, category, langFilter, this.selectedPublicationType)
                .compose(defaultComposeForFrag())
                .subscribe(
                        stories -> afterPaginate(stories),
                        error -> {
                            UtilsRetro.handleThrowable(error, false);
                            afterPaginateError();
                        });

        mPagination.didStartPagination();
    }

    private void afterPaginateError() {
        mSwipeLayout.setRefreshing(false);
        mProgressUtil.stopProgress();
        mDidLoadFirstPage = true;
        updateLayEmpty();
    }

    private void afterPaginate(ResponseStories response) {
        mProgressUtil.stopProgress();
        mDidLoadFirstPage = true;
        mSwipeLayout.setRefreshing(false);

        // A page that is not the one awaited (one from before a refresh) is dropped.
        if (!mPagination.isThisPageExpected(response)) {
            updateLayEmpty();
            return;
        }
        List<StoryHeader> stories = response.getStories();
        if (mPagination.getNextPage() == 1) {
            mAdapterGrid.mStories = stories;
        } else {
            mAdapterGrid.mStories.addAll(stories);
        }
        mAdapterGrid.notifyDataSetChanged();

        mPagination.setLastResult(response);
        updateLayEmpty();
    }

    @Override
    public void onRefresh() {
        apiRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }
}

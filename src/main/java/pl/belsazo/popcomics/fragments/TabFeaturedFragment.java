package pl.belsazo.popcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.adapters.StoryGridAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.ResponseStories;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import timber.log.Timber;

/**
 * Featured tab: the first featured stories turn in the carousel at the top (HolderFeaturedHeader),
 * the rest of the featured stream follows in the grid below, loaded page by page.
 */
public class TabFeaturedFragment extends TabBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final int SPAN_COUNT = 3;
    private static final int STORIES_IN_PAGER = 5;

    private StoryGridAdapter mAdapterGrid;
    private HeaderAdapter mAdapterHeader;
    private SwipeRefreshLayout mSwipeLayout;
    private HolderFeaturedHeader mHeaderHolder;
    private final List<StoryHeader> mStoriesForPager = new ArrayList<>();

    @Override
    public void refreshStories(int selectedGenreId, String selectedPublicationType) {
        mCategoryId = selectedGenreId;
        this.selectedPublicationType = selectedPublicationType;
        Timber.i("TabFeaturedFragment  -  selectedGenreId: %s,     selectedPublicationType: %s", selectedGenreId, selectedPublicationType);
        apiRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_featured, container, false);
        gridView = view.findViewById(R.id.recycler_featured);
        super.setupBaseViews(view);

        mSwipeLayout = view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);

        mAdapterHeader = new HeaderAdapter();
        mAdapterGrid = new StoryGridAdapter(getLifecycleActivity(), new ArrayList<>(), R.layout.row_story_in_discovery);
        mAdapterGrid.mParentFragment = this;

        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The carousel takes the whole width.
                return position < mAdapterHeader.getItemCount() ? SPAN_COUNT : 1;
            }
        });
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(new ConcatAdapter(mAdapterHeader, mAdapterGrid));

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

    /**
     * Opens the author of a carousel story.
     */
    public void clickAuthor(StoryHeader storyHeader) {
        if (getLifecycleActivity() instanceof BasePoPActivity && storyHeader.getAuthor() != null) {
            ((BasePoPActivity) getLifecycleActivity()).startUserProfile(storyHeader.getAuthor());
        }
    }

    /**
     * The carousel turns it off while it is being dragged, so its drag is not taken as a pull.
     */
    public void enableSwipeRefresh(boolean enable) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setEnabled(enable);
        }
    }

    private void checkAndPaginate() {
        GridLayoutManager layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        int lastStory = layoutManager.findLastVisibleItemPosition() - mAdapterHeader.getItemCount();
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
        ApiBuilder.getApi().getStories("featured", mPagination.getNextPage(), mPagination.mPerPage, category, langFilter, this.selectedPublicationType)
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
            int inPager = Math.min(STORIES_IN_PAGER, stories.size());
            mStoriesForPager.clear();
            mStoriesForPager.addAll(stories.subList(0, inPager));
            mAdapterGrid.mStories = new ArrayList<>(stories.subList(inPager, stories.size()));
            mAdapterHeader.notifyDataSetChanged();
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
    public void onDestroyView() {
        super.onDestroyView();
        // The carousel's timer would go on turning a pager that is no longer shown.
        if (mHeaderHolder != null && mHeaderHolder.mTimerForSwipe != null) {
            mHeaderHolder.mTimerForSwipe.cancel();
        }
        mHeaderHolder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * The one carousel row above the grid, there while featured stories are known.
     */
    private class HeaderAdapter extends RecyclerView.Adapter<HolderFeaturedHeader> {

        @NonNull
        @Override
        public HolderFeaturedHeader onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.header_featured, parent, false);
            HolderFeaturedHeader holder = new HolderFeaturedHeader(view);
            holder.mFrag = new WeakReference<>(TabFeaturedFragment.this);
            mHeaderHolder = holder;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull HolderFeaturedHeader holder, int position) {
            holder.reloadPager(mStoriesForPager);
        }

        @Override
        public int getItemCount() {
            return mStoriesForPager.isEmpty() ? 0 : 1;
        }
    }
}

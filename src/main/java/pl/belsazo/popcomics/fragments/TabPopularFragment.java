/*
 * Shows a three-column grid of "popular" stories loaded from the API page by page, with
 * pull-to-refresh and scroll-triggered loading of further pages. onCreateView builds the grid with
 * an empty list. onResume, refreshStories and onRefresh all lead to apiRefresh, which resets
 * paging and calls apiPaginate to request the next page. afterPaginate replaces or appends the
 * stories, wraps the grid adapter with ads once stories exist, and updates the empty view.
 * mPagination, mDidLoadFirstPage and the filter fields come from the base class and are shared by
 * all these steps.
 */
package pl.belsazo.popcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.mopub.nativeads.HouseAdRenderer;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.ViewBinder;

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

public class TabPopularFragment extends TabBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Owns the story list; once setupAds runs it is wrapped by mAdapterAds rather than being
     * attached directly.
     */
    private StoryGridAdapter mAdapterGrid;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Stays null until the first non-empty page arrives, is created at most once, and is destroyed
     * in onDestroy.
     */
    private MoPubRecyclerAdapter mAdapterAds;


    @Override
    public void refreshStories(int selectedGenreId, String selectedPublicationType) {
        // A value of 0 or less means no genre filter, because apiPaginate then sends null as the
        // category.
        mCategoryId = selectedGenreId;
        this.selectedPublicationType = selectedPublicationType;
        Timber.i("TabPopularFragment  -  selectedGenreId: %s,     selectedPublicationType: %s", selectedGenreId, selectedPublicationType);
        apiRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_popular, container, false);
        ButterKnife.bind(this, view);
        gridView = view.findViewById(R.id.recycler_popular);
        super.setupBaseViews(view);

        // refresh layout
        mSwipeLayout = view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);

        // adapter
        gridView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
        {
            ArrayList<StoryHeader> stories = new ArrayList<>();
            mAdapterGrid = new StoryGridAdapter(getLifecycleActivity(), stories, R.layout.row_story_in_discovery);

            mAdapterGrid.showNumbers = true;
            mAdapterGrid.mParentFragment = this;
            gridView.setAdapter(mAdapterGrid);
        }

        // on scroll listener
        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Both scroll callbacks check paging, so loading can trigger while the list is
                // moving as well as when it stops.
                checkAndPaginate();
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                checkAndPaginate();
            }
        });

        // Shows the empty state before any data has arrived.
        updateLayEmpty();

        return view;
    }

    /*
     *  PAGINATION
     */

    private void checkAndPaginate() {
        GridLayoutManager layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        // Counts items in the adapter actually attached to the grid, so ad rows are included once
        // ads are set up.
        int itemCount = gridView.getAdapter().getItemCount();

        if (mPagination.shouldPaginateOnScroll(last, itemCount)) {
            apiPaginate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if ( ! mDidLoadFirstPage) {
            // The delayed post only happens while no first page has loaded, so returning to a
            // fragment that already has data does not fetch it again.
            layEmpty.postDelayed( new Runnable() { @Override public void run() {
                apiRefresh();
            }}, 300 );
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAdapterAds != null) {
            mAdapterAds.destroy();
            mAdapterAds = null;
        }
    }

    /*
     *  API
     */

    @Override
    protected void apiRefresh() {
        // Paging is reset first so getNextPage starts over, and clearing mDidLoadFirstPage makes
        // apiPaginate show the progress indicator.
        mPagination.resetPages();
        mDidLoadFirstPage = false;
        apiPaginate();
    }

    private void apiPaginate() {
        // Stops requests from a detached fragment, for example when the delayed runnable from
        // onResume fires after the fragment is removed.
        if (!isAdded()) {
            return;
        }
        if (!mPagination.isThereANextPage()) {
            return;
        }
        if (!mDidLoadFirstPage) {
            // Progress is shown only for the first page, and a failure to start it is logged
            // rather than thrown.
            try { mProgressUtil.startProgress(); }
            catch (Exception e) { Utils.logException(e); }
        }

        // request
        Integer category = mCategoryId > 0 ? mCategoryId : null;
        // Keeps a copy of the language filter used for this request.
        mRequestedLangs = new HashSet<>(App.get().getLangFilter());
        String langFilter = App.get().getContentLanguagesAsParam();
        ApiBuilder.getApi().getStories("popular", mPagination.getNextPage(), mPagination.mPerPage, category, langFilter, this.selectedPublicationType)
                .compose( defaultComposeForFrag() )
                .subscribe(
                        stories -> afterPaginate(stories),
                        error -> {
                            UtilsRetro.handleThrowable(error, false);
                            afterPaginateError(error);
                        });
        ;

        // request didStart
        mPagination.didStartPagination();
    }

    private void afterPaginateError(Throwable error) {
        mSwipeLayout.setRefreshing( false );
        mProgressUtil.stopProgress();
        // An error still counts as a first-page attempt, so onResume will not retry automatically;
        // pull-to-refresh is needed.
        mDidLoadFirstPage = true;
        updateLayEmpty();
    }

    private void afterPaginate(ResponseStories response) {
        mProgressUtil.stopProgress();
        mDidLoadFirstPage = true;
        mSwipeLayout.setRefreshing( false );

        // If mPagination rejects the response, its stories are dropped and setLastResult is not
        // called.
        if ( ! mPagination.isThisPageExpected(response)) {
            updateLayEmpty();
            return;
        }
        // success
        List<StoryHeader> stories = response.getStories();
        // Because setLastResult runs only below, getNextPage still returns the page just
        // requested. Page 1 replaces the list with the response's own list, and later pages append
        // to that list.
        if (mPagination.getNextPage() == 1) {
            mAdapterGrid.mStories = stories;
            mAdapterGrid.notifyDataSetChanged();
        } else {
            mAdapterGrid.mStories.addAll(stories);
            mAdapterGrid.notifyDataSetChanged();
        }
        // Ads are wrapped in once, and only after at least one story exists.
        if (mAdapterAds == null && mAdapterGrid.mStories.size() > 0) {
            setupAds();
        }


        // request didDone
        mPagination.setLastResult(response);

        // update view empty
        updateLayEmpty();
    }

    private void setupAds() {
        ViewBinder adViewBinder = new ViewBinder.Builder(R.layout.row_ad_in_grid)
                .iconImageId(R.id.imgNativeAd)
                .privacyInformationIconImageId(R.id.imgAdPrivacy)
                .titleId(R.id.txtAdTitle)
                .build();
        // Ad slot positions come from the ad server rather than from fixed indices.
        MoPubNativeAdPositioning.MoPubServerPositioning adPositioning = MoPubNativeAdPositioning.serverPositioning();

        HouseAdRenderer adRenderer = new HouseAdRenderer(adViewBinder);
        // The renderer gets this fragment as its filter.
        adRenderer.mFilter = this;
        mAdapterAds = new MoPubRecyclerAdapter(getLifecycleActivity(), mAdapterGrid, adPositioning);
        mAdapterAds.registerAdRenderer(adRenderer);
        // From here on the RecyclerView shows mAdapterAds, but mAdapterGrid still holds the
        // stories; checkAndPaginate compares against the shown adapter's count, which includes ad rows.
        gridView.setAdapter(mAdapterAds);
        mAdapterAds.loadAds("YOUR_MOPUB_AD_UNIT_ID");
    }

    @Override
    public void onRefresh() {
        apiRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guards the case where onCreateView never set up the swipe layout, and stops any refresh
        // spinner from staying visible after the fragment is left.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            mSwipeLayout.destroyDrawingCache();
            mSwipeLayout.clearAnimation();
        }
    }
}

package pl.belsazo.popcomics.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.StoryHeader;

/**
 * Featured tab: the first featured stories turn in the carousel at the top (HolderFeaturedHeader),
 * the rest of the featured stream follows in the grid below, loaded page by page as in
 * TabNewestFragment.
 */
public class TabFeaturedFragment extends TabNewestFragment {

    private static final int STORIES_IN_PAGER = 5;

    private HeaderAdapter mAdapterHeader;
    private HolderFeaturedHeader mHeaderHolder;
    private final List<StoryHeader> mStoriesForPager = new ArrayList<>();

    @Override
    String stream() {
        return "featured";
    }

    @Override
    View inflateTab(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.f_featured, container, false);
        gridView = view.findViewById(R.id.recycler_featured);
        return view;
    }

    @Override
    void setUpGrid() {
        mAdapterHeader = new HeaderAdapter();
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
    }

    @Override
    int rowsAboveStories() {
        return mAdapterHeader.getItemCount();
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

    @Override
    void showFirstPage(List<StoryHeader> stories) {
        int inPager = Math.min(STORIES_IN_PAGER, stories.size());
        mStoriesForPager.clear();
        mStoriesForPager.addAll(stories.subList(0, inPager));
        mAdapterGrid.mStories = new ArrayList<>(stories.subList(inPager, stories.size()));
        mAdapterHeader.notifyDataSetChanged();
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

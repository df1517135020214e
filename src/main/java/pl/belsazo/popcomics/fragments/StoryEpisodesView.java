/*
 * Shows a story's episodes as a vertical list and reports the list's scroll offset to the hosting
 * StoryShowActivity. init must run first: it binds the RecyclerView, fills mItems from the
 * activity's story and attaches the adapter. onResume and reloadData later replace mItems with a
 * fresh episode list and redraw. The adapter picks one row layout for the whole list from
 * story.isNovel(): an epub row that opens the epub reader, or a regular row with cover, progress
 * and lock that hands the click to the activity. Both row clicks first ask the activity whether
 * the header was clicked, and do nothing if it was.
 */
package pl.belsazo.popcomics.fragments;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.EpubReaderActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.ui.EpisodeViewModel;
import pl.belsazo.popcomics.ui.LayLikesAndCommentsForEpisode;
import pl.belsazo.popcomics.ui.LayPriceOrStatus;
import pl.belsazo.popcomics.ui.LayProgressOrBadge;
import pl.belsazo.popcomics.utils.Utils;

public class StoryEpisodesView extends RelativeLayout {

    /**
     * View type codes returned by getItemViewType; every position gets the same one, chosen by the
     * current story.
     */
    private final int EPUB_VIEW_TYPE = 1;
    private final int REGULAR_VIEW_TYPE = 2;

    /**
     * Story whose episodes are listed; also decides the row layout and is the object cached when
     * an epub episode is opened.
     */
    private Story story;
    /**
     * Rows shown by the adapter; reloadData clears and refills this same list, so the adapter
     * never needs a new reference.
     */
    private List<EpisodeHeader> mItems;
    private EpisodesAdapter mAdapter;

    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list is back at its top.
     */
    public double totalScrolled = 0;

    @BindView(R.id.main_list_view)
    public RecyclerView mRecyclerView;

    public StoryEpisodesView(Context context) {
        super(context);
    }

    public StoryEpisodesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryEpisodesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private StoryShowActivity getStoryShowActivity() {
        return (StoryShowActivity) getActivity();
    }

    /**
     * Must run once after the view is inflated inside a StoryShowActivity, before onResume or any
     * scrolling, since it binds mRecyclerView and creates the adapter.
     */
    public void init() {
        ButterKnife.bind(this, this);

        mItems = new ArrayList<EpisodeHeader>();
        mAdapter = new EpisodesAdapter();
        // Stable ids come from getItemId, the episode id, so rows keep their identity across
        // notifyDataSetChanged.
        mAdapter.setHasStableIds(true);

        // If the story can't be read, the list starts empty and the error is only logged. story
        // then stays null, which onCreateViewHolder and getItemViewType dereference, until
        // reloadData is given one.
        try {
            story = getStory();
            mItems.addAll(story.getEpisodes());
        } catch (Exception e) {
            Utils.logException(e);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Deltas are summed, e.g. scrolls of 30 then 20 give 50; at the top the sum is
                // forced to 0 so accumulated drift cannot leave a nonzero offset there.
                totalScrolled += dy;

                if (!mRecyclerView.canScrollVertically(-1)) {
                    totalScrolled = 0;
                }

                // Called for every scroll event with the current offset, so the activity can react
                // to how far this list has moved.
                getStoryShowActivity().didScroll(StoryEpisodesView.this, (float)totalScrolled);
            }
        });
    }

    private Activity getActivity() {
        return (Activity) this.getContext();
    }

    private String getString(int resId) {
        return getActivity().getString(resId);
    }

    /**
     * Takes the activity's current story again, so episode changes made elsewhere appear when the
     * screen resumes; a null story leaves the list as it was.
     */
    public void onResume() {
        Story story = getStory();
        this.reloadData(story);
    }

    /**
     * Returns null instead of throwing when the context is not a StoryShowActivity or the activity
     * call fails; the exception is only logged.
     */
    private Story getStory() {
        Story story = null;
        try {
            story = ((StoryShowActivity) getActivity()).getStory();
        } catch (Exception e) {
            Utils.logException(e);
        }
        return story;
    }

    /**
     * A null story keeps the current rows unchanged. Otherwise the episode list is replaced and
     * the story becomes the one used for view types and caching.
     */
    public void reloadData(Story story) {
        if (story != null) {
            this.story = story;
            mItems.clear();
            mItems.addAll(story.getEpisodes());
            // mAdapter is null if init has not run yet; the items are still stored for when it
            // does.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter over mItems that builds an epub or regular holder and binds it from an
     * EpisodeViewModel made for each row.
     */
    public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.HolderEpisode> {

        private EpisodesAdapter() {
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public HolderEpisode onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is picked from story.isNovel(), not from viewType, so all rows share one
            // layout; story must be non-null here.
            if (story.isNovel()) {
                View v = getActivity().getLayoutInflater().inflate(R.layout.row_episode_epub, parent, false);
                return new EpubHolderEpisode(v);
            } else {
                View v = getActivity().getLayoutInflater().inflate(R.layout.row_episode, parent, false);
                return new RegularHolderEpisode(v);
            }
        }

        @Override
        public void onBindViewHolder(HolderEpisode holder, final int position) {
            // The holder's class, set in onCreateViewHolder, decides which bind path runs.
            if (holder instanceof EpubHolderEpisode) {
                onBindEpubViewHolder((EpubHolderEpisode) holder, position);
            } else {
                onBindRegularViewHolder((RegularHolderEpisode) holder, position);
            }
        }

        private void onBindEpubViewHolder(EpubHolderEpisode holder, final int position) {
            try {
                final EpisodeHeader header = mItems.get(position);
                // The view model is built with the story fetched from the activity now, not with
                // the cached story field.
                EpisodeViewModel vm = EpisodeViewModel.fromHeader(header, getStory(), getActivity());
                holder.refreshText(vm);
                // The badge is shown exactly when the view model has no progress value.
                holder.refreshProgress(vm.progress == null);
                holder.refreshPremiumFeats(vm);

                holder.view.setOnClickListener(v -> {
                    // Clicks are ignored when the activity reports a header click, so the two
                    // touches do not both act.
                    if (getStoryShowActivity().didNotClickHeader()) {
                        // The story held by this view is cached under the episode's story id
                        // before the reader starts.
                        App.get().cacheStory(header.storyId.intValue(), story);
                        EpubReaderActivity.startActivity(getContext(), header.storyId, header.getId());
                    }
                });
            } catch (Exception e) {
                Utils.logException(e);
            }
        }

        private void onBindRegularViewHolder(RegularHolderEpisode holder, final int position) {
            try {
                final EpisodeHeader header = mItems.get(position);
                EpisodeViewModel vm = EpisodeViewModel.fromHeader(header, getStory(), getActivity());
                holder.refreshTextsAndCover(vm);
                holder.refreshPremiumFeats(vm);
                holder.refreshProgress(vm);
                holder.view.setOnClickListener(v -> {
                    if (getStoryShowActivity().didNotClickHeader()) {
                        // An episode with zero pages is not opened; a short toast explains it
                        // instead.
                        if (header.getPagesCount() != 0) {
                            ((StoryShowActivity) getActivity()).clickEpisode(header);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.reader_episode_no_pages_toast),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                Utils.logException(e);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (story.isNovel()) {
                return EPUB_VIEW_TYPE;
            } else {
                return REGULAR_VIEW_TYPE;
            }
        }

        @Override
        public long getItemId(int position) {
            // The Long id is cut to int and widened back to long, so ids beyond the int range
            // wrap; two episodes must not share an id or the stable ids collide.
            return mItems.get(position).getId().intValue();
        }

        /**
         * Common base so the adapter can return either row holder from one type.
         */
        abstract class HolderEpisode extends RecyclerView.ViewHolder {

            public HolderEpisode(View itemView) {
                super(itemView);
            }
        }

        class RegularHolderEpisode extends HolderEpisode {
            @BindView(R.id.img_cover)
            SimpleDraweeView imgCover;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txt_published)
            TextView txtPublishedDate;
            @BindView(R.id.lay_likes_and_commments)
            LayLikesAndCommentsForEpisode layLikesAndComments;
            @BindView(R.id.lay_progress_or_badge)
            LayProgressOrBadge layProgress;
            @BindView(R.id.lay_price_or_status)
            LayPriceOrStatus layPriceAndStatus;
            @BindView(R.id.lay_right_side_episode)
            RelativeLayout layRightSide;
            @BindView(R.id.img_lock)
            ImageView imgLock;

            /**
             * Row root view, used for the click listener and the background.
             */
            View view;

            RegularHolderEpisode(View v) {
                super(v);
                this.view = v;
                ButterKnife.bind(this, v);
            }

            void refreshTextsAndCover(EpisodeViewModel vm) {
                try {
                    txtTitle.setText(vm.title);
                    imgCover.setImageURI(vm.urlThumb);
                    imgCover.setVisibility(VISIBLE);
                    txtPublishedDate.setText(vm.pagesString);
                    layLikesAndComments.setFromEpisodeViewModel(vm);
                    // Rows are reused, so any color filter left on the cover from earlier use is
                    // cleared.
                    imgCover.clearColorFilter();
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }

            void refreshPremiumFeats(EpisodeViewModel vm) {
                if (vm.showLock) {
                    imgLock.setVisibility(VISIBLE);
                } else {
                    imgLock.setVisibility(GONE);
                }
                layPriceAndStatus.setFromEpisodeViewModel(vm);
            }

            void refreshProgress(EpisodeViewModel vm) {
                // Progress wins over the badge when both flags are set; with neither the whole
                // layout is hidden.
                if (vm.showProgress) {
                    layProgress.showProgress(vm.progressPercent, vm.progressString);
                    layProgress.setVisibility(VISIBLE);
                } else if (vm.showProgressBadge) {
                    layProgress.showBadge(vm.progressBadgeString, vm.progressBadgeResId);
                    layProgress.setVisibility(VISIBLE);
                } else {
                    layProgress.setVisibility(GONE);
                }
                // Both branches set a background, so a reused row never keeps the read-state look
                // of a previous episode.
                if (vm.showDarkBg) {
                    view.setBackground(getResources().getDrawable(
                            R.drawable.rounded_button_episode_read));
                } else {
                    view.setBackground(getResources().getDrawable(
                            R.drawable.rounded_button_white_fafafa));
                }
            }
        }

        class EpubHolderEpisode extends HolderEpisode {
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.lay_price_or_status)
            LayPriceOrStatus layPriceAndStatus;
            @BindView(R.id.rl_progress_badge)
            RelativeLayout layProgressBadge;

            View view;

            public EpubHolderEpisode(View v) {
                super(v);
                this.view = v;
                ButterKnife.bind(this, v);
            }

            void refreshText(EpisodeViewModel vm) {
                try {
                    txtTitle.setText(vm.title);
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }

            void refreshPremiumFeats(EpisodeViewModel vm) {
                layPriceAndStatus.setFromEpisodeViewModel(vm);
            }

            /**
             * Only toggles the badge's visibility; no progress value is drawn in epub rows.
             */
            public void refreshProgress(boolean showProgressBadge) {
                if (showProgressBadge) {
                    layProgressBadge.setVisibility(VISIBLE);
                } else {
                    layProgressBadge.setVisibility(GONE);
                }
            }
        }
    }
}

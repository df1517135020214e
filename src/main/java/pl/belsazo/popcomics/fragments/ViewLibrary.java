/*
 * Shows the user's library as a sortable, pull-to-refresh list, switching between purchased and
 * subscribed stories with isShowingPurchases. Nothing loads until mFrag points to a live fragment
 * whose activity is a MainActivity; onResume and swipe refresh both go through apiRefresh. A
 * response is stored in mLastResponse, sorted with the current sort type and shown, while an error
 * shows the empty layout. The adapter reads stories straight from mLastResponse, so sorting that
 * list in place and then calling notifyDataSetChanged is how a new order reaches the screen. Each
 * sort choice is saved per list in preferences and read back as the default.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StarterForStory;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.ResponseStories;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.LayProgressOrBadge;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class ViewLibrary extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sort type codes. These values are written to preferences, so renumbering them changes what
     * choices saved earlier mean.
     */
    private static final int MY_LIBRARY_SORT_DATE_ASC = 0;
    private static final int MY_LIBRARY_SORT_DATE_DESC = 1;
    private static final int MY_LIBRARY_SORT_READING_ASC = 2;
    private static final int MY_LIBRARY_SORT_READING_DESC = 3;
    private static final int MY_LIBRARY_SORT_NEW_EPISODES = 4;

    /**
     * One preference key per list, so purchases and subscriptions keep separate sort choices.
     */
    private static final String SORT_KEY_SUBSCRIPTIONS = "key_sort_subs";
    private static final String SORT_KEY_PURCHASES = "key_sort_purchs";

    @BindView(R.id.lay_empty_library)
    RelativeLayout layEmpty;
    @BindView(R.id.listview_my_library)
    RecyclerView mListView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Weak so this view does not keep the fragment alive; once it is cleared getFrag returns null
     * and apiRefresh does nothing.
     */
    public WeakReference<LibraryFragment> mFrag;
    /**
     * Picks which API call apiRefresh makes and which preference key holds the sort type.
     */
    public boolean isShowingPurchases;

    private boolean isFirstResume;
    private boolean mDidLoadFirstPage = false;
    /**
     * Last list received; getStories and the adapter read it, and sortList reorders its stories
     * list in place.
     */
    private ResponseStories mLastResponse;
    private MyLibraryAdapter mAdapter;
    private int mSortType;
    private ProgressBarUtil mProgressUtil;

    public ViewLibrary(Context context) {
        super(context);
    }

    public ViewLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLibrary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewLibrary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The sort type is read again on the first resume, once isShowingPurchases is set.
        isFirstResume = true;
        // Must run before the lines below, which use layEmpty, mListView and mSwipeLayout that
        // this call fills.
        ButterKnife.bind(this, this);
        mSortType = getSortTypeFromPrefs();
        mDidLoadFirstPage = false;
        mProgressUtil = new ProgressBarUtil(getContext(), findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();
        mSwipeLayout.setOnRefreshListener(this);
        // The list and the empty layout both stay hidden until the first response or error decides
        // which one to show.
        mListView.setVisibility(View.INVISIBLE);
        mAdapter = new MyLibraryAdapter();
        // Stable ids come from getItemId, which returns each story's id.
        mAdapter.setHasStableIds(true);
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        layEmpty.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the first call rereads the sort type; every call reloads the list with the progress bar
     * shown.
     */
    public void onResume() {
        if (isFirstResume) {
            isFirstResume = false;
            mSortType = getSortTypeFromPrefs();
        }
        apiRefresh(true);
    }

    @OnClick(R.id.txt_my_library_choose_story)
    public void choseStoryListener() {
        // Registers this view as the swipe refresh listener again; it loads nothing by itself.
        mSwipeLayout.setOnRefreshListener(this);
    }

    /**
     * Fetches the current list and, on success, replaces mLastResponse, re-sorts it with mSortType
     * and redraws; on failure it reports the error through UtilsRetro and shows the empty layout.
     * showProgress is false for swipe refresh, where SwipeRefreshLayout shows its own spinner;
     * both callbacks stop that spinner.
     */
    private void apiRefresh(boolean showProgress) {
        // Returns silently when the fragment is gone or its activity is not a MainActivity, so a
        // late call after teardown changes nothing.
        if (getFrag() == null || getActivity() == null) {
            return;
        }
        if (showProgress) {
            startProgress();
        }
        (isShowingPurchases ? ApiBuilder.getApi().getUserPurchases() : ApiBuilder.getApi().getUserSubscriptions())
                .compose(getFrag().defaultComposeForFrag())
                .subscribe(new Action1<ResponseStories>() {
                    @Override
                    public void call(ResponseStories response) {
                        mSwipeLayout.setRefreshing(false);
                        stopProgress();
                        mLastResponse = response;
                        // Sorting before refreshUI means the rows are first drawn in the saved
                        // order.
                        sortList(mSortType);
                        refreshUI();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        UtilsRetro.handleThrowable(e, true);
                        mSwipeLayout.setRefreshing(false);
                        stopProgress();
                        mDidLoadFirstPage = true;
                        setListVisible(View.GONE, View.VISIBLE);
                    }
                });
    }

    private void startProgress() {
        // Wrapped so that an exception from ProgressBarUtil is logged instead of breaking the load
        // or its callbacks.
        try {
            mProgressUtil.startProgress();
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void stopProgress() {
        try {
            mProgressUtil.stopProgress();
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * Returns null when mFrag is unset or cleared, or when the fragment's activity is not a
     * MainActivity.
     */
    private MainActivity getActivity() {
        if (getFrag() != null) {
            FragmentActivity a = getFrag().getLifecycleActivity();
            if (a instanceof MainActivity) {
                return (MainActivity) a;
            }
        }
        return null;
    }

    private LibraryFragment getFrag() {
        if (mFrag != null) {
            return mFrag.get();
        }
        return null;
    }

    @Override
    public void onRefresh() {
        apiRefresh(false);
    }

    private void setListVisible(int listVisible, int layEmptyVisible) {
        mListView.setVisibility(listVisible);
        layEmpty.setVisibility(layEmptyVisible);
    }

    private List<StoryHeader> getStories() {
        return mLastResponse != null ? mLastResponse.stories : null;
    }

    private void refreshUI() {
        // A null list and an empty one both show the empty layout; notifyDataSetChanged runs in
        // both cases so the adapter drops any old rows.
        if (getStories() == null || getStories().size() == 0) {
            setListVisible(View.GONE, View.VISIBLE);
        } else {
            setListVisible(View.VISIBLE, View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private int getSortTypeFromPrefs() {
        // A negative value means no choice was saved (-1 is the default for a missing key).
        // Purchases then default to reading progress ascending and subscriptions to date
        // ascending; for example, the first open of purchases with nothing saved gives 2.
        int sortType = App.get().mPrefs.getInt(keyForSort(), -1);
        if (sortType < 0) {
            if (isShowingPurchases) {
                sortType = MY_LIBRARY_SORT_READING_ASC;
            } else {
                sortType = MY_LIBRARY_SORT_DATE_ASC;
            }
        }
        return sortType;
    }

    private String keyForSort() {
        return isShowingPurchases ? SORT_KEY_PURCHASES : SORT_KEY_SUBSCRIPTIONS;
    }

    private void sortList(int sortType) {
        mSortType = sortType;
        // Saved before sorting, so the choice persists even when no list has loaded yet; commit
        // writes synchronously. A code no case matches is still saved but leaves the order
        // unchanged.
        App.get().mPrefs.edit().putInt(keyForSort(), sortType).commit();
        if (getStories() != null) {
            // Collections.sort reorders mLastResponse.stories itself, the same list the adapter
            // reads, and keeps equal items in their existing order.
            switch (sortType) {
                case MY_LIBRARY_SORT_DATE_ASC:
                    Collections.sort(mLastResponse.stories, new dateAscComparator());
                    break;
                case MY_LIBRARY_SORT_DATE_DESC:
                    Collections.sort(mLastResponse.stories, new dateDescComparator());
                    break;
                case MY_LIBRARY_SORT_READING_ASC:
                    Collections.sort(mLastResponse.stories, new readingAscComparator());
                    break;
                case MY_LIBRARY_SORT_READING_DESC:
                    Collections.sort(mLastResponse.stories, new readingDescComparator());
                    break;
                case MY_LIBRARY_SORT_NEW_EPISODES:
                    Collections.sort(mLastResponse.stories, new readingAscComparator());
                    break;
            }
        }
        refreshUI();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Maps each sort menu item to a sort code, applies it and logs the choice with a label;
        // any other item returns false so the caller can handle it.
        switch (menuItem.getItemId()) {
            case R.id.my_library_sort_date_asc:
                sortList(MY_LIBRARY_SORT_DATE_ASC);
                Stats.logMyLibraryReordered("subs_asc", getActivity().mFirebaseAnals);
                return true;
            case R.id.my_library_sort_date_desc:
                sortList(MY_LIBRARY_SORT_DATE_DESC);
                Stats.logMyLibraryReordered("subs_desc", getActivity().mFirebaseAnals);
                return true;
            case R.id.my_library_sort_reading_asc:
                sortList(MY_LIBRARY_SORT_READING_ASC);
                Stats.logMyLibraryReordered("progress_asc", getActivity().mFirebaseAnals);
                return true;
            case R.id.my_library_sort_reading_desc:
                sortList(MY_LIBRARY_SORT_READING_DESC);
                Stats.logMyLibraryReordered("progress_desc", getActivity().mFirebaseAnals);
                return true;
            case R.id.my_library_sort_new_episodes:
                sortList(MY_LIBRARY_SORT_NEW_EPISODES);
                Stats.logMyLibraryReordered("new_episodes", getActivity().mFirebaseAnals);
                return true;
        }
        return false;
    }

    private String getString(int stringResId) {
        return getContext().getString(stringResId);
    }

    /**
     * Rows mirror getStories() by position and the adapter keeps no copy, so every change to that
     * list needs a notify call to reach the screen.
     */
    public class MyLibraryAdapter extends RecyclerView.Adapter<MyLibraryAdapter.HolderLibrary> {
        /**
         * Read once when the adapter is built, with a trailing space so the author name can be
         * appended directly.
         */
        private final String stringBy = getString(R.string.my_library_item_by) + " ";
        private final String stringAdded = getString(R.string.my_library_item_added) + " ";

        private MyLibraryAdapter() {}

        @Override
        public int getItemCount() {
            return getStories() != null ? getStories().size() : 0;
        }

        @Override
        public HolderLibrary onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for layout parameters.
            View view = getActivity().getLayoutInflater().inflate(R.layout.row_story_in_library, parent, false);
            return new HolderLibrary(view);
        }

        @Override
        public void onBindViewHolder(final HolderLibrary holder, final int position) {
            // If any step throws, the exception is logged and the remaining setters are skipped,
            // so a recycled row can keep values from its previous story.
            try {
                StoryHeader s = getStories().get(position);
                holder.txtTitle.setText(s.getTitle());
                // A missing author still shows the prefix, with nothing after it.
                holder.txtAuthor.setText(stringBy + (s.getAuthor() != null ? s.getAuthor().getDisplayName() : ""));

                String contentType = s.getPublicationType() != null ? s.getPublicationType() : "";
                // Capitalises only the first letter. For example, "COMIC" becomes "Comic". An
                // empty or missing type is shown as empty text.
                String formatFirst = contentType.isEmpty() ? "" : contentType.substring(0, 1).toUpperCase();
                String formatSec = contentType.isEmpty() ? "" : contentType.substring(1).toLowerCase();
                String formatted = formatFirst + formatSec;

                holder.tvContentType.setText(formatted);
                holder.txtGenre.setText(s.genre != null ? s.genre.getName() : "");
                holder.imgCover.setImageURI(s.getStoryThumbnailUrl());
                LangUtils.setFlagDrawable(holder.imgCountry, s);
                holder.ratingBar.setRating(s.getRating().floatValue());
                int countEpRead = s.progress.readEpisodes;
                int countEpPublished = s.episodesCountPublished;
                int countEpPurchased = s.progress.purchasedEpisodes;

                String singularEpisode = getContext().getString(R.string.episode_singular);
                String pluralEpisodes = getContext().getString(R.string.episodes_plural);
                String singularUnlocked = getContext().getString(R.string.unlocked_singular);
                String pluralUnlocked = getContext().getString(R.string.unlocked_plural);

                // Exactly 1 uses the singular format, and 0 or any other count uses the plural
                // one; the count is passed as the format argument.
                if (countEpPublished == 1) {
                    holder.txtCountEpisodesPublished.setText(String.format(singularEpisode, countEpPublished));
                } else {
                    holder.txtCountEpisodesPublished.setText(String.format(pluralEpisodes, countEpPublished));
                }
                // The unlocked line appears only for premium stories with at least one purchased
                // episode; otherwise GONE hides it, which also resets a recycled row.
                if (countEpPurchased > 0 && s.isPremium()) {
                    holder.txtCountEpisodesUnlocked.setVisibility(View.VISIBLE);
                    if (countEpPurchased == 1) {
                        holder.txtCountEpisodesUnlocked.setText(String.format(singularUnlocked, countEpPurchased));
                    } else {
                        holder.txtCountEpisodesUnlocked.setText(String.format(pluralUnlocked, countEpPurchased));
                    }
                } else {
                    holder.txtCountEpisodesUnlocked.setVisibility(View.GONE);
                }

                // Clears any colour filter left on the cover of a recycled row.
                holder.imgCover.clearColorFilter(); 
                // Three cases: nothing read shows a red new badge, reading at least as many
                // episodes as published shows a green viewed badge, and anything else shows a
                // progress bar. For example, 3 read of 8 gives 3/8 = 0.375, so the bar gets 37 and
                // the text 3/8.
                if (countEpRead == 0) {
                    String badgeText = getString(R.string.episode_new).toUpperCase();
                    holder.layProgress.showBadge(badgeText, R.drawable.bg_rounded_red);
                } else if (countEpRead >= countEpPublished) {
                    String badgeText = getString(R.string.episode_viewed).toUpperCase();
                    holder.layProgress.showBadge(badgeText, R.drawable.bg_rounded_green);
                } else {
                    // Max with 1 keeps the divisor at least 1, so the division below can never be
                    // by zero.
                    int countEpPubSafe = Math.max(countEpPublished, 1);
                    double d0 = (double) countEpRead;
                    double d1 = (double) countEpPubSafe;
                    // The int cast truncates, so 99.9 percent shows as 99.
                    int percent = (int) ((d0 / d1) * 100);
                    String progressText = countEpRead + "/" + countEpPubSafe;
                    holder.layProgress.showProgress(percent, progressText);
                }

                // position is captured at bind time and the story is looked up again on click, so
                // the click uses whatever story sits at that index then.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // StarterForStory gets the story id, the two callbacks, the activity and
                        // the shared progress util. On success it opens the story screen with the
                        // id under storyKey and logs the view, but only while an activity is still
                        // present; on failure it shows a not-found alert.
                        new StarterForStory(getStories().get(position).id, new StarterForStory.SuccessRunnableStory() {
                            @Override
                            public void onSuccess(int storyId) {
                                if (getActivity() != null) {
                                    Intent intent = new Intent(getActivity(), StoryShowActivity.class);
                                    intent.putExtra("storyKey", storyId);
                                    getActivity().startActivity(intent);
                                    Stats.logStoryShown(storyId, "my_library", getActivity().mFirebaseAnals);
                                }
                            }
                        }, new StarterForStory.FailureRunnableStory() {
                            @Override
                            public void onError(Throwable ex) {
                                Utils.alert(App.get().getString(R.string.alert_story_not_found));
                            }
                        }, getActivity(), mProgressUtil).start();
                    }
                });
            } catch (Exception e) {
                Utils.logException(e);
            }
        }

        @Override
        public long getItemId(int position) {
            // Needs loaded stories, which holds whenever getItemCount is above zero and
            // RecyclerView asks for ids.
            return getStories().get(position).id;
        }

        private String formatDate(String iso8601) {
            // App's date setting chooses between the European and the US pattern for the ISO 8601
            // input.
            if (App.get().isEuroDateFormat()) {
                return UtilsDate.iso8601ToStringDate(iso8601, UtilsDate.EURO_DATE_FORMAT);
            } else {
                return UtilsDate.iso8601ToStringDate(iso8601, UtilsDate.US_DATE_FORMAT);
            }
        }

        /**
         * ButterKnife.bind in the constructor fills the annotated fields; view keeps the row root
         * so onBindViewHolder can attach the click listener.
         */
        class HolderLibrary extends RecyclerView.ViewHolder {
            View view;

            @BindView(R.id.imgCover)
            SimpleDraweeView imgCover;
            @BindView(R.id.imgCountry)
            ImageView imgCountry;

            @BindView(R.id.txtGenre)
            TextView txtGenre;
            @BindView(R.id.tv_content_type)
            TextView tvContentType;

            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtAuthor)
            TextView txtAuthor;
            @BindView(R.id.ratingStory)
            RatingBar ratingBar;

            @BindView(R.id.txtCountEpisodes)
            TextView txtCountEpisodesPublished;
            @BindView(R.id.txtCountEpisodesUnlocked)
            TextView txtCountEpisodesUnlocked;
            @BindView(R.id.lay_progress_or_badge)
            LayProgressOrBadge layProgress;

            HolderLibrary(View v) {
                super(v);
                ButterKnife.bind(this, v);
                this.view = v;
            }
        }
    }

    /**
     * Orders stories by progressAsFraction, lowest first; any exception while reading progress
     * makes the pair compare as equal.
     */
    private class readingAscComparator implements Comparator<StoryHeader> {
        @Override
        public int compare(StoryHeader left, StoryHeader right) {
            try {
                Float progressLeft = left.progressAsFraction();
                Float progressRight = right.progressAsFraction();

                return Float.valueOf(progressLeft).compareTo(progressRight);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Same as readingAscComparator with the operands swapped, so the highest progress comes first.
     */
    private class readingDescComparator implements Comparator<StoryHeader> {
        @Override
        public int compare(StoryHeader left, StoryHeader right) {
            try {
                Float progressLeft = left.progressAsFraction();
                Float progressRight = right.progressAsFraction();
                return Float.valueOf(progressRight).compareTo(progressLeft);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Orders by subscription creation date, earliest first.
     */
    private class dateAscComparator implements Comparator<StoryHeader> {
        @Override
        public int compare(StoryHeader left, StoryHeader right) {
            // Stories with no subscription sort after all stories that have one.
            if (left.subscription == null || right.subscription == null) {
                return left.subscription == null ? (right.subscription == null ? 0 : 1) : -1;
            }
            // The comparison uses each subscription's createdAt string, parsed in the API date format.
            Date dateLeft = UtilsDate.dateStringToDate(left.subscription.createdAt, UtilsDate.API_DATE_FORMAT);
            Date dateRight = UtilsDate.dateStringToDate(right.subscription.createdAt, UtilsDate.API_DATE_FORMAT);
            return dateLeft.compareTo(dateRight);
        }
    }

    /**
     * Same null handling as dateAscComparator, so stories without a subscription still come last;
     * only dated pairs are reversed, newest first.
     */
    private class dateDescComparator implements Comparator<StoryHeader> {
        @Override
        public int compare(StoryHeader left, StoryHeader right) {
            if (left.subscription == null || right.subscription == null) {
                return left.subscription == null ? (right.subscription == null ? 0 : 1) : -1;
            }
            Date dateLeft = UtilsDate.dateStringToDate(left.subscription.createdAt, UtilsDate.API_DATE_FORMAT);
            Date dateRight = UtilsDate.dateStringToDate(right.subscription.createdAt, UtilsDate.API_DATE_FORMAT);
            return dateRight.compareTo(dateLeft);
        }
    }

    /**
     * Orders by published episode count, fewest first; any exception makes the pair compare as
     * equal.
     */
    private class newEpisodesComparator implements Comparator<StoryHeader> {
        @Override
        public int compare(StoryHeader left, StoryHeader right) {
            try {
                Integer countLeft = left.episodesCountPublished;
                Integer countRight = right.episodesCountPublished;
                return countLeft.compareTo(countRight);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}

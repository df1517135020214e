/*
 * Shows one story's details and its paginated reader ratings in a single RecyclerView, and handles
 * rating, editing and subscribing from that screen. The story comes from the app-wide store by
 * mStoryId, so setStoryId must run before init(), which binds the list and sets up the adapter and
 * scroll tracking. Rating pages arrive through apiPaginate into mRatings. reloadData() rebuilds
 * mItems as one header followed by one entry per rating, and InfoAdapter renders mItems. Sending
 * or editing a rating updates mRatings locally, logs an event and asks the host StoryShowActivity
 * to reload.
 */
package pl.belsazo.popcomics.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.PaginationHelper;
import pl.belsazo.popcomics.network.dto.Rating;
import pl.belsazo.popcomics.network.dto.RatingsList;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RatingData;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

/**
 * The Context must be a StoryShowActivity, because several helpers cast getContext() to it and
 * fail with ClassCastException otherwise.
 */
public class StoryInfoView extends RelativeLayout {
    @BindView(R.id.main_list_view)
    public RecyclerView mRecyclerView;

    /**
     * Looked up in App on every getStory() call. The default 0 stays until setStoryId is called.
     */
    private Integer mStoryId = 0;
    private List<Rating> mRatings;
    /**
     * Page state for the ratings request. init() sets the page size to a single rating per
     * request.
     */
    public PaginationHelper mPagination;
    private InfoAdapter mAdapter;
    /**
     * Rows shown by the adapter, rebuilt only by reloadData(): the header first, then ratings in
     * mRatings order.
     */
    private List<ItemInfo> mItems;
    /**
     * Stays false until a first page is handled. onResume uses it to trigger the initial refresh,
     * so the first load repeats on each resume until a page is accepted.
     */
    private boolean mDidLoadFirstPage;
    /**
     * Running sum of vertical scroll deltas reported to the host activity. It is reset to zero at
     * the top of the list.
     */
    public double totalScrolled;


    public StoryInfoView(Context context) {
        super(context);
    }

    public StoryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run once after inflation and after setStoryId. It binds mRecyclerView, resets the lists
     * and paging state, and wires the adapter and scroll listener.
     */
    public void init() {
        ButterKnife.bind(this, this);
        mItems = new ArrayList<>();
        mRatings = new ArrayList<>();
        mDidLoadFirstPage = false;
        mPagination = new PaginationHelper();
        mPagination.mPerPage = 1;

        // reloadData runs here before mAdapter exists, which is why reloadData checks mAdapter for
        // null. The header row is therefore ready when the adapter is attached.
        if (getStoryHeader() != null)
            reloadData();

        mAdapter = new InfoAdapter();
        // Stable ids come from getItemId, which uses the story id for the header and rating ids
        // for the other rows.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down, so the sum approximates how far the content
                // is scrolled from the top.
                totalScrolled += dy;

                // At the top of the list the sum is forced to zero, discarding any accumulated
                // error so the activity sees exactly 0 there.
                if (!mRecyclerView.canScrollVertically(-1))
                    totalScrolled = 0;

                // Reported on every scroll event, including the reset-to-zero case.
                getStoryShowActivity().didScroll(StoryInfoView.this, (float) totalScrolled);
            }
        });
    }

    private StoryShowActivity getStoryShowActivity() {
        return ((StoryShowActivity) getActivity());
    }

    /**
     * Casts the Context, so this view only works when created with an Activity as its context.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    private String getString(int resid) {
        return getActivity().getString(resid);
    }

    /**
     * Schedules a full refresh 300 ms later, posted on the list. This happens only while no first
     * page has been handled; later resumes do nothing.
     */
    public void onResume() {
        if (!mDidLoadFirstPage)
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    apiRefresh();
                }
            }, 300);
    }

    /**
     * Starts over from the first page, so handlePagination then replaces mRatings rather than
     * appending.
     */
    public void apiRefresh() {
        mPagination.resetPages();
        apiPaginate();
    }

    public void apiPaginate() {
        // Does nothing when the helper reports no further pages, so calls after the last page are
        // ignored.
        if (mPagination.isThereANextPage()) {
            try {
                // Requests the next page number with mPerPage items for the current story. A null
                // story header throws here and lands in the catch below, which only logs it.
                ApiBuilder.getApi().getRatings(getStoryHeader().getId(), mPagination.getNextPage(), mPagination.mPerPage)
                        .compose(((StoryShowActivity) getActivity()).defaultCompose())
                        .subscribe(new Action1<RatingsList>() {
                            @Override
                            public void call(RatingsList ratings) {

                                stopProgress();

                                handlePagination(ratings);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                UtilsRetro.handleThrowable(throwable, true);

                                stopProgress();
                                ((StoryShowActivity) getActivity()).stopProgress();
                            }
                        });

                // Marked after the request is set up. If building the request throws, this step is
                // skipped and the pagination state is unchanged.
                mPagination.didStartPagination();
            } catch (Exception e) {
                Utils.logException(e);
            }
        }
    }

    /**
     * Both progress helpers log any failure and swallow it, so the callbacks that call them keep
     * running.
     */
    private void startProgress() {
        try {
            getActivityStory().showProgress();
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void stopProgress() {
        try {
            getActivityStory().stopProgress();
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private StoryShowActivity getActivityStory() {
        return (StoryShowActivity) getActivity();
    }

    /**
     * Drops any result that isThisPageExpected rejects. When the next page is 1 the list is
     * replaced; otherwise the page is appended. In both cases reloadData rebuilds every row.
     */
    private void handlePagination(RatingsList ratings) {
        if (mPagination.isThisPageExpected(ratings)) {
            if (mPagination.getNextPage() == 1) {
                // Marking the first page as loaded stops onResume from scheduling further
                // automatic refreshes.
                mDidLoadFirstPage = true;
                mRatings.clear();
                mRatings.addAll(ratings.getRatings());
                reloadData();
            } else {
                mRatings.addAll(ratings.getRatings());
                reloadData();
            }
            // Recorded only after the rows are rebuilt and only for accepted pages, so rejected
            // results leave the paging state as it was.
            mPagination.setLastResult(ratings);
            ((StoryShowActivity) getActivity()).updateSwipeForPage();
        }
    }

    private void apiSendRating(final RatingData data) {
        startProgress();

        ApiBuilder.getApi().postRating(data)
                .compose(((StoryShowActivity) getActivity()).defaultCompose())
                .subscribe(new Action1<Rating>() {
                    @Override
                    public void call(Rating rating) {
                        stopProgress();

                        if (rating != null) {
                            // Index 0 of mRatings is adapter position 1, because the header
                            // occupies position 0.
                            mRatings.add(0, rating);
                            reloadData();
                            mAdapter.notifyDataSetChanged();
                            // Scrolls to the new rating at index 1.
                            mRecyclerView.smoothScrollToPosition(1);
                        }

                        // Note length is 0 for a note that Utils.isGoodString rejects, otherwise
                        // its character count. For example, a 12-character note logs 12.
                        int noteLength = 0;

                        if (Utils.isGoodString(data.getNote()))
                            noteLength = data.getNote().length();

                        // The false flag marks a new rating; apiUpdateRating passes true for the
                        // same event.
                        Stats.logStoryRated(mStoryId, data.getValue(), noteLength, false, ((StoryShowActivity) getActivity()).mFirebaseAnals);

                        ((StoryShowActivity) getActivity()).apiReloadData(true, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);

                        stopProgress();
                    }
                });
    }

    /**
     * After the server accepts the edit, replaces the rating with ratingID in place, keeping its
     * position, then scrolls to it.
     */
    private void apiUpdateRating(int ratingID, final RatingData body) {
        startProgress();

        ApiBuilder.getApi().updateRating(ratingID, body)
                .compose(((StoryShowActivity) getActivity()).defaultCompose())
                .subscribe(new Action1<Rating>() {
                    @Override
                    public void call(Rating rating) {

                        stopProgress();
                        int noteLength = 0;
                        if (Utils.isGoodString(body.getNote()))
                            noteLength = body.getNote().length();

                        Stats.logStoryRated(mStoryId, body.getValue(), noteLength, true, ((StoryShowActivity) getActivity()).mFirebaseAnals);

                        try {

                            // Stays 0, the header position, when no rating in mRatings has
                            // ratingID.
                            int scrollPosition = 0;

                            if (rating != null) {
                                for (int i = 0; i < mRatings.size(); i++) {
                                    Rating existingRating = mRatings.get(i);
                                    // Matching by id keeps the edited rating at the same index i.
                                    // Removing it and then adding at i swaps in the server's copy.
                                    if (existingRating.getId() == ratingID) {
                                        mRatings.remove(existingRating);
                                        mRatings.add(i, rating);

                                        // The adapter position is the list index plus one for the
                                        // header row. For example, the third rating (i = 2) is
                                        // scrolled to position 3.
                                        scrollPosition = i + 1;

                                        reloadData();
                                    }
                                }
                                mRecyclerView.smoothScrollToPosition(scrollPosition);
                            }

                            ((StoryShowActivity) getActivity()).apiReloadData(true, false);
                        } catch (Exception e) {
                            // Any failure while updating the local list or requesting the reload
                            // is reported to the user as the story no longer being available.
                            Utils.alert(getString(R.string.story_no_longer_available));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);

                        stopProgress();
                    }
                });
    }

    /**
     * Opens the author's profile through the host, which this cast requires to be a
     * BasePoPActivity.
     */
    private void clickAuthor(Story story) {
        ((BasePoPActivity) getActivity()).startUserProfile(story.getStoryHeader().getAuthor());
    }

    /**
     * isChecked is the switch's new state. Turning it on subscribes at once, and turning it off
     * asks for confirmation first. A user who is not logged in is sent to login instead.
     */
    private void clickSubscribeToggle(final CompoundButton button, boolean isChecked) {
        if (isLoggedIn()) {
            startProgress();
            if (isChecked) {
                ((StoryShowActivity) getActivity()).apiPostSubscription(false);
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                // The story title fills the placeholder in the unsubscribe message.
                alert.setTitle(R.string.reader_unsub_title)
                        .setMessage(getActivity().getString(R.string.reader_unsub_desc, getStoryHeader().getTitle()))
                        .setPositiveButton(R.string.dialog_sub_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    startProgress();
                                    ((StoryShowActivity) getActivity()).apiDeleteSubscription();
                                } catch (Exception e) {
                                    Utils.logException(e);
                                }
                            }
                        })
                        .setNegativeButton(R.string.dialog_sub_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing cancel puts the switch back on, since the user's toggle
                                // already turned it off.
                                button.setChecked(true);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without choosing a button is treated like
                                // cancel and also restores the switch.
                                button.setChecked(true);
                            }
                        });

                AlertDialog dialog = alert.create();

                dialog.show();
            }
        } else {
            ((StoryShowActivity) getActivity()).startLoginForSubscription();
        }
    }

    /**
     * Converts an ISO 8601 date string into the European or US display format. The format is
     * chosen from the app-wide setting on each call.
     */
    private String formatDate(String jsonDate) {
        if (App.get().isEuroDateFormat()) {
            return UtilsDate.iso8601ToStringDate(jsonDate, UtilsDate.EURO_DATE_FORMAT);
        } else {
            return UtilsDate.iso8601ToStringDate(jsonDate, UtilsDate.US_DATE_FORMAT);
        }
    }

    /**
     * Null when App has no story for mStoryId. reloadData then shows no rows.
     */
    private StoryHeader getStoryHeader() {
        return (getStory() != null) ? getStory().getStoryHeader() : null;
    }

    /**
     * Looked up fresh on each call, so rows reflect whatever App currently holds for this id.
     */
    private Story getStory() {
        return App.get().getStoryForId(mStoryId);
    }

    private boolean isLoggedIn() {
        return App.get().isLoggedIn();
    }

    public void setStoryId(Integer mStoryId) {
        this.mStoryId = mStoryId;
    }

    /**
     * Opens the rate dialog. isEdit pre-fills the text and stars; otherwise they start as in the
     * layout. Saving chooses between update and create by whether the story already has the user's
     * own rating, not by isEdit.
     */
    public void showDialogRate(boolean isEdit, String text, float rating) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_story);

        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtDialogCancel);
        TextView txtSave = (TextView) dialog.findViewById(R.id.txtDialogSave);
        final EditText editText = (EditText) dialog.findViewById(R.id.editDialogText);
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);

        // Tints the text field's background with the black_15 color.
        editText.getBackground().setColorFilter(getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);

        if (isEdit) {
            editText.setText(text);
            ratingBar.setRating(rating);
        }

        txtCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RatingData body = new RatingData();
                    body.setNote(editText.getText().toString());
                    // Stars are rounded to the nearest whole number. For example, 3.5 becomes 4
                    // and 2.4 becomes 2.
                    body.setValue(Math.round(ratingBar.getRating()));
                    body.setStoryId(getStoryHeader().getId());

                    // A story that carries an own rating gets an update of that rating's id;
                    // otherwise a new rating is posted.
                    if (getStory().getOwnRating() != null)
                        apiUpdateRating(getStory().getOwnRating().getId(), body);
                    else
                        apiSendRating(body);

                    // Dismissed only after a request is started. If anything above throws, the
                    // dialog stays open and an alert is shown instead.
                    dialog.dismiss();

                } catch (Exception e) {
                    Utils.alert(getString(R.string.story_no_longer_available));
                }
            }
        });

        dialog.show();
    }

    /**
     * Rebuilds every row from the current story and mRatings: the header at position 0, then one
     * row per rating in list order. With no story header the list becomes empty, even when ratings
     * are held.
     */
    public void reloadData() {
        mItems.clear();

        if (getStoryHeader() != null) {
            ItemInfo info = new ItemInfo();
            info.mStory = getStory();
            info.type = InfoAdapter.TYPE_HEADER;

            mItems.add(info);

            if (mRatings != null)
                for (int i = 0; i < mRatings.size(); i++) {
                    ItemInfo ratingInfo = new ItemInfo();
                    ratingInfo.type = InfoAdapter.TYPE_RATING;
                    ratingInfo.mRating = mRatings.get(i);

                    mItems.add(ratingInfo);
                }
        }

        // Null only during the first call from init(), before the adapter is created.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * One adapter row. type selects the holder; mStory is set only on header rows and mRating only
     * on rating rows.
     */
    static class ItemInfo {
        int type = InfoAdapter.TYPE_HEADER;
        Rating mRating;
        Story mStory;
    }

    /**
     * Renders mItems. The view type, stable id and binding all read the row at the same position
     * in that list.
     */
    class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Stored in ItemInfo.type and returned as the RecyclerView view type.
         */
        private final static int TYPE_HEADER = 0;
        private final static int TYPE_RATING = 1;

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            if (viewType == TYPE_HEADER) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.row_story_info_header, parent, false);
                holder = new HolderHeader(view);
            } else if (viewType == TYPE_RATING) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.row_story_info_rating, parent, false);
                holder = new HolderRating(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Any failure while binding, such as a missing category or author, is logged and
            // leaves the row partly filled rather than stopping the list.
            try {

                ItemInfo info = mItems.get(position);
                int type = getItemViewType(position);

                if (type == TYPE_HEADER) {
                    HolderHeader header = (HolderHeader) holder;
                    final Story story = info.mStory;
                    StoryHeader storyHeader = story.getStoryHeader();

                    // The description section is made visible only for a description that
                    // Utils.isGoodString accepts. Otherwise its layout keeps its inflated
                    // visibility.
                    if (storyHeader != null && Utils.isGoodString(storyHeader.getDescription())) {
                        String incomingText = getStoryHeader().getDescription();
                        header.txtDesc.setText(Utils.makeHttpDowncased(incomingText, true));

                        // Only web URLs become links.
                        header.txtDesc.setAutoLinkMask(Linkify.WEB_URLS);
                        header.txtDesc.setText(incomingText);

                        header.layDesc.setVisibility(View.VISIBLE);
                        header.viewDesc.setVisibility(View.VISIBLE);
                    }

                    header.txtGenre.setText(storyHeader.getCategory().getName());
                    header.txtAuthor.setText(storyHeader.getAuthor().getDisplayName());
                    Utils.setUnderlined(header.txtAuthor);

                    header.txtAuthor.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAuthor(story);
                        }
                    });

                    // The old listener is removed first. Setting the checked state for this story
                    // then cannot fire a subscribe or unsubscribe through a recycled row's
                    // listener.
                    header.switchSubscribe.setOnCheckedChangeListener(null);
                    header.switchSubscribe.setChecked(getStory().getSubscribed());

                    final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                        // Guards against re-entry, because the revert below calls setChecked,
                        // which would otherwise invoke this listener again.
                        private boolean ignoreSwitch = false;

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (ignoreSwitch)
                                return;

                            // The toggle is acted on only when the host reports didNotClickHeader.
                            // Otherwise the switch is flipped back to its previous state.
                            if (getStoryShowActivity().didNotClickHeader()) {
                                clickSubscribeToggle(buttonView, isChecked);
                            } else {
                                ignoreSwitch = true;
                                buttonView.setChecked(!isChecked);
                                ignoreSwitch = false;
                            }
                        }
                    };

                    header.switchSubscribe.setOnCheckedChangeListener(listener);

                    header.txtPublished.setText(formatDate(getStoryHeader().getPublishedOn()));

                    if (story.getRatingCount() != null) {
                        // Shown as the count, then a space, then the localized label. For example,
                        // a count of 12 appears as 12 followed by the label.
                        String allTxt = getStory().getRatingCount().toString() + " " + getResources().getString(R.string.episode_ratings_count_text);
                        header.txtRatingCount.setText(allTxt);
                    } else
                        header.txtRatingCount.setVisibility(GONE);

                    if (getStoryHeader().getRating() != null) {
                        // String concatenation prints the Double as it is: 4.5 shows as 4.5 and 4
                        // as 4.0. The bar gets the same value as a float.
                        final String rating = "" + getStoryHeader().getRating();
                        header.txtTotalRating.setText(rating);
                        header.mBarRating.setRating((float) getStoryHeader().getRating().doubleValue());
                    } else
                        header.txtTotalRating.setVisibility(GONE);
                } else {
                    HolderRating holderRating = (HolderRating) holder;

                    holderRating.author.setText(info.mRating.getUser().getDisplayName());
                    holderRating.date.setText(formatDate(info.mRating.getCreatedAt()));
                    holderRating.content.setText(info.mRating.getNote());
                    holderRating.ratingBar.setRating(info.mRating.getValue());

                    // A null URL clears the image, so a recycled row does not keep the previous
                    // user's avatar.
                    if (info.mRating.getUser().getAvatarUrl() != null) {
                        holderRating.roundedIV.setImageURI(info.mRating.getUser().getAvatarUrl());
                    } else {
                        holderRating.roundedIV.setImageURI((String) null);
                    }
                }
            } catch (Exception ignore) {
                Utils.logException(ignore);
            }
        }

        /**
         * Header rows use the story id and rating rows their rating id. If that lookup throws, the
         * position serves as the id.
         */
        @Override
        public long getItemId(int position) {
            long id;

            ItemInfo item = mItems.get(position);

            try {
                // Relies on the header being at position 0, which reloadData ensures whenever the
                // list is not empty.
                if (position == 0) {
                    id = item.mStory.getStoryHeader().getId();
                } else {
                    id = item.mRating.getId();
                }
            } catch (Exception e) {
                id = position;
            }

            return id;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the type stored by reloadData, so it always matches the ItemInfo at that
            // position.
            ItemInfo item = mItems.get(position);
            return item.type;
        }


        /**
         * Header row views. ButterKnife.bind in the constructor fills the annotated fields by id
         * from the row.
         */
        class HolderHeader extends RecyclerView.ViewHolder {
            private final View view;

            @BindView(R.id.txt_desc)
            TextView txtDesc;

            @BindView(R.id.txtGenre)
            TextView txtGenre;

            @BindView(R.id.txtAuthor)
            TextView txtAuthor;

            @BindView(R.id.txt_published)
            TextView txtPublished;

            @BindView(R.id.subscribeSwitch)
            SwitchCompat switchSubscribe;

            @BindView(R.id.txtRatingTotal)
            TextView txtTotalRating;

            @BindView(R.id.txtRatingCount)
            TextView txtRatingCount;

            @BindView(R.id.ratingBar)
            RatingBar mBarRating;

            @BindView(R.id.dscLayout)
            RelativeLayout layDesc;

            @BindView(R.id.dscView)
            View viewDesc;

            HolderHeader(View view) {
                super(view);
                this.view = view;
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Rating row views, filled from the row layout the same way as the header holder.
         */
        class HolderRating extends RecyclerView.ViewHolder {
            private final View view;

            @BindView(R.id.rate_item_author)
            TextView author;

            @BindView(R.id.rate_item_date)
            TextView date;

            @BindView(R.id.rate_item_content)
            TextView content;

            @BindView(R.id.ratingBar)
            RatingBar ratingBar;

            @BindView(R.id.rate_item_image)
            SimpleDraweeView roundedIV;

            HolderRating(View view) {
                super(view);
                this.view = view;
                ButterKnife.bind(this, view);
            }
        }
    }
}

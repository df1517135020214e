/*
 * Shows the signed-in author's stories as a swipe-refreshable list, keeping either published or
 * in-progress stories according to isPublished. onCreateView binds the views, starts with an empty
 * list and hides every state view. onResume then starts a single fetch, and swipe refresh can
 * start more. Whether a fetch succeeds or fails, the answer clears needsFetchData, stops the
 * spinner and calls reloadData, which chooses between the list and the empty hint and message. The
 * inner adapter reads the outer mStories field on every call rather than keeping its own list. Add
 * and row clicks are passed to fragPortfolio when it is set.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.PortfolioStories;
import pl.belsazo.popcomics.network.dto.StoryHeaderP;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class StoryListInPortfolioFragment extends BasePopFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Receives add-story and story clicks. While it is null, those clicks do nothing.
     */
    public PortfolioMainFragment fragPortfolio;

    @BindView(R.id.list_story_list_in_portfolio) RecyclerView recyclerView;
    @BindView(R.id.fab_portfolio) FloatingActionButton btnAdd;
    @BindView(R.id.emptyPortfolioImageView) ImageView btnClose;
    @BindView(R.id.lay_hint_window) RelativeLayout layHintNoStories;
    @BindView(R.id.nothingTextView) TextView txtNotFound;
    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeLayout;


    /**
     * Replaced by setStories after each successful fetch. The adapter reads this field directly,
     * so after the next notify it draws whichever list is current.
     */
    private List<StoryHeaderP> mStories;
    /**
     * Read on every fetch to choose the filter. It is also passed to the adapter once, when the
     * view is created.
     */
    private boolean isPublished = false;
    private PortfolioListAdapter mAdapter;
    /**
     * True from view creation until the first fetch answers. While it is true, reloadData keeps
     * the hint and the not-found text hidden, so they do not flash before any data has arrived.
     */
    private boolean needsFetchData;
    /**
     * Once the user taps the hint, it stays hidden for the rest of this fragment instance, even if
     * the list becomes empty again.
     */
    private boolean didDismissHint = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_story_list_in_portfolio, container, false);
        ButterKnife.bind(this, rootView);

        // The fetch itself waits for onResume. This flag makes the reloadData call below leave the
        // empty-state views hidden.
        needsFetchData = true;
        mStories = new ArrayList<>();

        mSwipeLayout.setOnRefreshListener(this);

        recyclerView.setVisibility(View.INVISIBLE);
        layHintNoStories.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);


        recyclerView.setHasFixedSize(true);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(gridLayoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        mAdapter = new PortfolioListAdapter(getContext(), R.layout.row_story_in_portfolio, isPublished);
        // Ids come from getItemId, which returns the story id when it can be read.
        mAdapter.setHasStableIds(true);

        recyclerView.setAdapter(mAdapter);

        setupListeners();

        // At this point the list is empty and needsFetchData is true, so this only makes
        // txtNotFound invisible.
        reloadData();

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Swipe refresh always refetches, whatever the state of needsFetchData.
        apiGetCreatedStories();
    }


    @Override public void onResume() {
        super.onResume();

        // Fetches only once per view creation. Later resumes do not refetch until onCreateView
        // sets the flag again.
        if (needsFetchData) {
            needsFetchData = false;
            apiGetCreatedStories();
        }
    }

    public void reloadData() {
        // A null list counts as empty. Example: a fetch that returns no matching stories leaves
        // needsFetchData false, so the hint appears (unless it was dismissed), the not-found text
        // appears and the list becomes GONE.
        if (mStories == null || mStories.size() == 0) {
            if (!didDismissHint && !needsFetchData) {
                layHintNoStories.setVisibility(View.VISIBLE);
            }

            if (!needsFetchData) {
                txtNotFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                txtNotFound.setVisibility(View.INVISIBLE);
            }
        } else {
            // With at least one story, both empty-state views are GONE and every row is redrawn
            // from mStories.
            layHintNoStories.setVisibility(View.GONE);
            txtNotFound.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            mAdapter.notifyDataSetChanged();
        }

    }



    private void setupListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (fragPortfolio != null) {
                    fragPortfolio.clickAddStory();
                }
            }
        });

        layHintNoStories.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                clickCloseHint();
            }
        });

    }


    /**
     * The dismissal is recorded before hiding, so later reloadData calls will not show the hint
     * again.
     */
    private void clickCloseHint() {
        didDismissHint = true;
        if (layHintNoStories.getVisibility() == View.VISIBLE) {
            layHintNoStories.setVisibility(View.GONE);
        }
    }

    private void onStoryClick(int id) {
        if (fragPortfolio != null) {
            fragPortfolio.clickStory(id);

        }
    }


    public List<StoryHeaderP> getStories() {
        return mStories;
    }

    /**
     * Only swaps the reference. The screen changes only when reloadData runs afterwards.
     */
    public void setStories(List<StoryHeaderP> mStories) {
        this.mStories = mStories;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * Requests all of the author's stories and applies the fragment's compose transformer. It then
     * keeps the created subset when isPublished is true and the in-progress subset otherwise.
     */
    private void apiGetCreatedStories() {
        ApiBuilder.getApi().getStoriesByAuthor()
                .compose(defaultComposeForFrag())
                .subscribe(new Action1<PortfolioStories>() {
                    @Override public void call(PortfolioStories portfolioStories) {
                        needsFetchData = false;

                        if (isPublished) {
                            setStories(PortfolioMainFragment.filterStoriesCreated(portfolioStories.getStories()));
                        } else {
                            setStories(PortfolioMainFragment.filterStoriesInProgress(portfolioStories.getStories()));
                        }
                        mSwipeLayout.setRefreshing(false);
                        reloadData();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        // On error mStories keeps its earlier contents, so reloadData shows either
                        // the previous rows or the empty state.
                        needsFetchData = false;
                        UtilsRetro.handleThrowable(throwable, true);
                        mSwipeLayout.setRefreshing(false);
                        reloadData();
                    }
                });
    }


    /**
     * ADAPTER
     */
    public class PortfolioListAdapter extends RecyclerView.Adapter<PortfolioListAdapter.HolderStory> {


        private final Context context;
        private final Integer resourceId;
        private final LayoutInflater layoutInflater;
        private final boolean isCreated;

        /**
         * With a null context no inflater is kept, and onCreateViewHolder then returns null.
         */
        private PortfolioListAdapter(Context context, int layoutResId, boolean isCreated) {
            this.context = context;
            this.resourceId = new Integer(layoutResId);
            if (context != null) {
                layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } else {
                layoutInflater = null;
            }

            this.isCreated = isCreated;

        }

        /**
         * Using the story id lets stable ids follow stories across refreshes. If the lookup
         * throws, the position is used instead, so row 3 would get id 3.
         */
        @Override public long getItemId(int position) {
            StoryHeaderP item = mStories.get(position);
            long id = position;
            try {
                id = item.getStoryHeader().getId();
            } catch (Exception ex) {
                // falls back to the position
            }
            return id;
        }

        @Override
        public HolderStory onCreateViewHolder(ViewGroup parent, int viewType) {
            if (layoutInflater != null) {
                // The stored inflater only serves as the null check above; rows are inflated from
                // the parent's context.
                View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new HolderStory(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(HolderStory holder, int position) {
            final StoryHeaderP item = mStories.get(position);

            final Resources res = context.getResources();

            holder.id = item.getStoryHeader().getId();

            holder.title.setText(item.getStoryHeader().getTitle());
            LangUtils.setFlagDrawable(holder.imgCountry, item.getStoryHeader());

            // Released shows the published count and WIP shows the rest. For example, 7 episodes
            // with 5 published gives 5 released and 2 WIP, each followed by its localized label.
            holder.released.setText(item.getPublishedEpisodesCount() + " " + res.getString(R.string.my_portfolio_released));
            int wip = item.getEpisodesCount() - item.getPublishedEpisodesCount();
            holder.WIP.setText(wip + " " + res.getString(R.string.my_portfolio_WIP));

            holder.viewCount.setText(item.getViewsCount() + "");
            holder.likeCount.setText(item.getLikesCount() + "");
            holder.commentCount.setText(item.getCommentsCount() + "");

            holder.txtGenre.setText(item.getStoryHeader().getCategory().getName());
            // The colour is reset to the layout's default first, so a recycled holder does not
            // keep the dark colour from an earlier row with a zero count.
            holder.released.setTextColor(holder.releasedColors);
            holder.WIP.setTextColor(holder.wipColors);
            setDarkColorIfCount0(item.getPublishedEpisodesCount(), holder.released);
            setDarkColorIfCount0(wip, holder.WIP);

            // A missing thumbnail URL falls back to the episode placeholder drawable.
            if (mStories.get(position).getStoryHeader().getStoryThumbnailUrl() != null) {
                holder.image.setImageURI(item.getStoryHeader().getStoryThumbnailUrl());
            } else {
                holder.image.setImageResource(R.drawable.placeholder_episode);
            }

            // A new listener is set on every bind, so a click reports the story currently shown in
            // this recycled holder.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onStoryClick(item.getStoryHeader().getId());
                }
            });

        }

        /**
         * Changes the colour only when the count is zero, leaving any other count with the colour
         * the caller just restored.
         */
        private void setDarkColorIfCount0(int count, TextView field) {
            if (count == 0) {
                field.setTextColor(context.getResources().getColor(R.color.black_38));
            }
        }

        @Override
        public int getItemCount() {
            // Reads the outer list every time, so mStories must be non-null whenever the list is
            // laid out.
            return mStories.size();
        }


        /**
         * Looks up its row views once. The two ColorStateList fields keep the layout's original
         * text colours so each bind can restore them.
         */
        class HolderStory extends RecyclerView.ViewHolder {
            SimpleDraweeView image;
            TextView title;
            TextView released;
            TextView WIP;
            TextView viewCount;
            TextView likeCount;
            ImageView imgCountry;
            TextView commentCount;
            private final View view;
            /**
             * Story id of the row most recently bound to this holder.
             */
            int id;
            TextView txtGenre;
            final ColorStateList releasedColors;
            final ColorStateList wipColors;

            HolderStory(View itemView) {
                super(itemView);
                image = (SimpleDraweeView) itemView.findViewById(R.id.img_portfolio_item);
                title = (TextView) itemView.findViewById(R.id.txtTitle);
                released = (TextView) itemView.findViewById(R.id.txtPagesCount);
                WIP = (TextView) itemView.findViewById(R.id.txt_portfolio_wip);
                viewCount = (TextView) itemView.findViewById(R.id.txt_portfolio_views);
                likeCount = (TextView) itemView.findViewById(R.id.txt_like_count);
                view = itemView.findViewById(R.id.portfolioItemRoot);
                commentCount = (TextView) itemView.findViewById(R.id.txt_comment_count);
                imgCountry = (ImageView) itemView.findViewById(R.id.imgCountry);
                txtGenre = (TextView) itemView.findViewById(R.id.txtStoryGenreInPortfolio);
                releasedColors = released.getTextColors();
                wipColors = WIP.getTextColors();
            }
        }


    }


}

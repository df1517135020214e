/*
 * Shows author search results. Each query change is delayed briefly, then fetched page by page
 * from the API and listed in a RecyclerView as a header row, author rows, a progress row or a
 * no-result row. The query and the started/completed search counters come from ViewSearchBase.
 * Every request carries the started id it was issued with, and a response whose id is no longer
 * current is dropped, so only the latest request changes the list. reloadItems rebuilds mItems
 * from this state, and each caller then notifies the adapter. init must run before any query so
 * that the adapter, the pagination helper and the item list exist.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.PaginationHelper;
import pl.belsazo.popcomics.network.dto.AuthorProfile;
import pl.belsazo.popcomics.network.dto.ResponseAuthors;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class ViewSearchAuthors extends ViewSearchBase {

    /**
     * Filled by the ButterKnife.bind call in init.
     */
    @BindView(R.id.resultListAuthors)
    RecyclerView mRecyclerView;
    private AdapterResults mAdapter;

    private PaginationHelper mPaginationHelper;
    /**
     * Authors from every page loaded so far for mLastQuery. Null means no results are held.
     */
    private List<AuthorProfile> mResultLive;

    public ViewSearchAuthors(Context context) {
        super(context);
    }

    public ViewSearchAuthors(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSearchAuthors(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stable ids make the adapter use getItemId, so an author keeps its row identity when the
     * whole list is reloaded. Both scroll callbacks check whether to load the next page, and a
     * scroll-state change also tells SearchActivity.
     */
    public void init() {
        ButterKnife.bind(this, this);
        mPaginationHelper = new PaginationHelper();
        mPaginationHelper.mPerPage = 15;
        mItems = new ArrayList<>();
        mAdapter = new AdapterResults();
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                didScroll();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                getSearchActivity().didScrollResults(ViewSearchAuthors.this);
                didScroll();
            }
        });
    }

    /**
     * When the pagination helper decides the last visible row is near enough to the end, this
     * requests the next page of mLastQuery under a new started id. That makes any older request in
     * flight stale.
     */
    private void didScroll() {
        final LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        int currentSize = mAdapter.getItemCount();
        if (mPaginationHelper.shouldPaginateOnScroll(lastVisiblePosition, currentSize)) {
            apiGetAuthorsLive(mLastQuery, ++startedSearchId);
        }
    }

    private class AdapterResults extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Maps an author slug to the id it was first given, so the same author keeps one id across
         * reloads and pages.
         */
        private final HashMap<String, Long> mIds = new HashMap<>();
        private long mNextId = 7L; // Offset so author ids differ from plain item type ids

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        /**
         * Type 3 gets the author row and type 0 the header row. Every other type uses the
         * no-result layout with a HolderSearchPrompt.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 3) {
                final View rowView = getLayoutInflater().inflate(R.layout.row_search_result_author, parent, false);
                return new viewHolderAuthor(rowView);
            } else if (viewType == 0) {
                final View rowView = getLayoutInflater().inflate(R.layout.row_search_result_header, parent, false);
                return new HolderSearchPrompt(rowView);
            } else {
                final View rowView = getLayoutInflater().inflate(R.layout.row_search_no_result, parent, false);
                return new HolderSearchPrompt(rowView);
            }
        }

        /**
         * Type 1 also fills the subtitle. Types other than 3, 0 and 1 keep the texts already on
         * the layout.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ItemSearch item = mItems.get(position);
            if (item.type == 3) {
                final viewHolderAuthor holder = (viewHolderAuthor) viewHolder;
                final AuthorProfile author = item.mAuthor;

                holder.txtTitle.setText(author.getDisplayName());
                holder.txtWebsite.setText(author.websiteUrl);
                holder.imgCover.setImageURI(author.getThumbnailUrl());
                holder.txtCountStories.setText(Utils.smartStringForCount(author.countStories));
                holder.txtCountEpisodes.setText(Utils.smartStringForCount(author.countEpisodes));
                holder.txtCountSubscriptions.setText(Utils.smartStringForCount(author.countSubs));

                if(author.isFounder){
                    holder.imgFounder.setVisibility(View.VISIBLE);
                } else  {
                    holder.imgFounder.setVisibility(View.GONE);
                }

                if (Utils.isGoodString(author.websiteUrl)) {
                    holder.txtWebsite.setVisibility(View.VISIBLE);
                } else {
                    holder.txtWebsite.setVisibility(View.GONE);
                }

                // The click listener is set again on every bind, so a recycled row always opens
                // the author it now shows.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSearchActivity().showAuthorForSlug(author.slug);
                    }
                });

            } else if (item.type == 0) {
                final HolderSearchPrompt holder = (HolderSearchPrompt) viewHolder;
                holder.txtTitle.setText(item.itemSearchText);
            } else if (item.type == 1) {
                final HolderSearchPrompt holder = (HolderSearchPrompt) viewHolder;
                holder.txtTitle.setText(item.itemSearchText);
                holder.txtSubtitle.setText(item.itemSearchText2);
            }
        }

        /**
         * Example: a header row gets id 0, the first new author slug gets 3 + 7 = 10 and the next
         * 3 + 8 = 11, and a slug seen before returns its stored id. Rows without an author slug
         * fall back to their type, so such rows of the same type share an id.
         */
        @Override
        public long getItemId(int position) {
            final ItemSearch item = mItems.get(position);

            long finalId = item.type;
            if (item.mAuthor != null && item.mAuthor.slug != null) {
                if (mIds.containsKey(item.mAuthor.slug)) {
                    finalId = mIds.get((item.mAuthor.slug));
                } else {
                    finalId = item.type + mNextId++;
                    mIds.put(item.mAuthor.slug, finalId);
                }
            }
            return finalId;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    class viewHolderAuthor extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.img_founder)
        ImageView imgFounder;

        @BindView(R.id.txt_website)
        TextView txtWebsite;

        @BindView(R.id.img_cover)
        SimpleDraweeView imgCover;

        @BindView(R.id.txt_count_stories)
        TextView txtCountStories;

        @BindView(R.id.txt_count_episodes)
        TextView txtCountEpisodes;

        @BindView(R.id.txt_count_subscriptions)
        TextView txtCountSubscriptions;

        viewHolderAuthor(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }

    }

    /**
     * A null query is treated as "", and the same query as last time is ignored, so a repeated
     * text does not restart the search. Increasing startedSearchId makes older responses stale and
     * makes reloadItems show the progress row. A non-empty query waits 500 ms, and a newer query
     * removes the pending run first. For example, typing "ab" then "abc" within 500 ms fetches
     * only "abc". An empty query runs at once and clears the results.
     */
    private void apiGetAuthorsDelayed(String query) {
        if (query == null) {
            query = "";
        }
        if (query.equals(mLastQuery)) {
            return;
        }
        mLastQuery = query;
        mPaginationHelper.resetPages();
        if (mRunnableOnHint != null) {
            mHandler.removeCallbacks(mRunnableOnHint);
        }
        startedSearchId++;
        final long id = startedSearchId;
        final String search = query;
        mRunnableOnHint = new Runnable() {
            @Override
            public void run() {
                apiGetAuthorsLive(search, id);
            }
        };
        reloadItems();
        mAdapter.notifyDataSetChanged();
        if (Utils.isGoodString(query)) {
            mHandler.postDelayed(mRunnableOnHint, 500);
        } else {
            apiGetAuthorsLive(search, id);
        }
    }

    /**
     * An empty query makes no request. It marks this search completed and clears the results and
     * pages. Otherwise the next page number and the page size are sent as strings.
     */
    private void apiGetAuthorsLive(final String query, final long startedId) {
        Utils.log("querying for %s", query);
        if (!Utils.isGoodString(query)) {
            completedSearchId = startedId;
            mResultLive = null;
            reloadItems();
            mPaginationHelper.resetPages();
            mAdapter.notifyDataSetChanged();
            return;
        }

        mPaginationHelper.didStartPagination();
        Utils.log("starting search");
        ApiBuilder.getApi()
                .getAuthorsQuery("" + mPaginationHelper.getNextPage(), "" + mPaginationHelper.mPerPage, query)
                .compose(getSearchActivity().<ResponseAuthors>defaultCompose())
                .subscribe(new Action1<ResponseAuthors>() {
                    @Override
                    public void call(ResponseAuthors responseAuthors) {
                        Utils.log("success search");
                        // A response for a search that is no longer the latest started one is
                        // ignored.
                        if (startedId != startedSearchId) {
                            return;
                        }
                        completedSearchId = startedId;

                        // The search is already marked completed, but a page the helper did not
                        // expect, or one for a different query, is discarded without changing the
                        // list.
                        if (!mPaginationHelper.isThisPageExpected(responseAuthors) || !query.equals(mLastQuery)) {
                            return;
                        }
                        mPaginationHelper.setLastResult(responseAuthors);
                        // Page 1 starts a new result list, and later pages are appended to the one
                        // already held.
                        boolean pageExists = (responseAuthors.meta.getPaginationInfo().getCurrentPage() > 1);
                        if (!pageExists) {
                            mResultLive = new ArrayList<>();
                        }
                        mResultLive.addAll(responseAuthors.users);

                        reloadItems();
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Utils.log("failure search search");
                        UtilsRetro.handleThrowable(throwable, true);
                        if (startedId != startedSearchId) {
                            return;
                        }
                        completedSearchId = startedId;
                        // A failure while the next page is still the first clears the results, so
                        // the no-result row appears. A failure on a later page keeps the authors
                        // already loaded.
                        if (mPaginationHelper.getNextPage() == PaginationHelper.FIRST_PAGE) {
                            mResultLive = null;
                        }
                        reloadItems();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void didChangeQuery(String query) {
        apiGetAuthorsDelayed(query);
    }

    /**
     * While a search is running, the progress row is the only item. Otherwise a non-empty query
     * gets a header, followed by the held authors. It gets the no-result row instead when a search
     * has completed and returned nothing. Example: "xyz" completed with an empty list gives a
     * header and the no-result row. With no completed search, or an empty query, only the authors
     * held are listed, if any.
     */
    private void reloadItems() {
        mItems.clear();
        if (startedSearchId > completedSearchId) {
            final ItemSearch itemPrompt = ItemSearch.initItemProgress(getString(R.string.prompt_searching));
            mItems.add(itemPrompt);
        } else {
            if (Utils.isGoodString(mLastQuery)) {
                final ItemSearch itemPrompt = ItemSearch.initItemResultHeaderForQuery(mLastQuery, getActivity());
                mItems.add(itemPrompt);
            }

            if ((mResultLive != null && mResultLive.size() != 0)
                    || (completedSearchId <= 0 || !Utils.isGoodString(mLastQuery))) {
                if (mResultLive != null) {
                    for (final AuthorProfile author : mResultLive) {
                        mItems.add(new ItemSearch(author));
                    }
                }
            } else {
                final ItemSearch itemPrompt = ItemSearch.initItemNoResult(getActivity());
                mItems.add(itemPrompt);
            }
        }
    }
}

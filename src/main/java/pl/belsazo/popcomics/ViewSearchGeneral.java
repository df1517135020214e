/*
 * Shows live search results for one publication type in a RecyclerView, loading pages of story
 * headers as the query changes and as the user scrolls. A non-empty query change is delayed by 500
 * ms and then goes to apiGetStoriesLive, whose callbacks fill mResultLive. reloadItems then turns
 * that list and the search state into the row list mItems that AdapterResults draws. The counters
 * startedSearchId and completedSearchId decide both which responses are still current and whether
 * a progress row is shown. init must run before any query or scroll reaches the view.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.PaginationHelper;
import pl.belsazo.popcomics.network.dto.ResponseStories;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class ViewSearchGeneral extends ViewSearchBase {
    @BindView(R.id.resultList)
    RecyclerView mRecyclerView;

    /**
     * Stories gathered across loaded pages for the current query; null means there is no result
     * set, and reloadItems then adds no story rows.
     */
    private List<StoryHeader> mResultLive;

    private PaginationHelper mPaginationHelper;

    private AdapterResults mAdapter;

    /**
     * Publication type sent to the API with every query, set once in init.
     */
    private Constants.PublicationType type;

    public ViewSearchGeneral(Context context) {
        super(context);
    }

    public ViewSearchGeneral(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSearchGeneral(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any query arrives, since every other method uses the pagination helper and
     * adapter created here; the helper is set to 10 results per page.
     */
    public void init(Constants.PublicationType type){
        // Binding this view's own children fills mRecyclerView, which the lines below use at once.
        ButterKnife.bind(this, this);
        mPaginationHelper = new PaginationHelper();

        mPaginationHelper.mPerPage = 10;
        this.type = type;

        mItems = new ArrayList<>();

        mAdapter = new AdapterResults();
        // Stable ids come from getItemId in AdapterResults, so the list can keep rows in place
        // across the frequent notifyDataSetChanged calls.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                getSearchActivity().didScrollResults(ViewSearchGeneral.this);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                didScroll();
            }
        });
    }


    /**
     * Passes the last visible position and the row count to the pagination helper, which decides
     * whether another page of the current query should be loaded.
     */
    private void didScroll() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition() ;
        int totalCount = mAdapter.getItemCount()  ;

        if (mPaginationHelper.shouldPaginateOnScroll(lastVisibleItem, totalCount)) {
            // Bumping startedSearchId first makes this request the only current one, so callbacks
            // from any earlier request are ignored, and reloadItems shows the progress row until
            // it completes.
            apiGetStoriesLive(mLastQuery, ++startedSearchId);
        }
    }

    /**
     * A null query counts as empty and a repeat of the last query is ignored; any other query
     * resets paging, cancels a pending run and schedules a new fetch.
     */
    private void apiGetStoriesDelayed(String query) {
        if (query == null)
            query = "";

        if (query.equals(mLastQuery))
            return;

        mLastQuery = query;

        mPaginationHelper.resetPages();

        // Only the latest typed query may fire; an earlier pending run is dropped.
        if (mRunnableOnHint != null)
            mHandler.removeCallbacks(mRunnableOnHint);

        // Example: with both counters at 3, started becomes 4, so the reloadItems call below shows
        // the searching row until a callback records 4 as completed.
        startedSearchId++;

        // Copies captured by the delayed run; its id lets the callbacks detect that a newer search
        // has started in the meantime.
        long startedCopy = startedSearchId;
        String queryCopy = query;
        mRunnableOnHint = new Runnable() {
            @Override
            public void run() {
                apiGetStoriesLive(queryCopy, startedCopy);
            }
        };

        reloadItems();
        mAdapter.notifyDataSetChanged();

        if (Utils.isGoodString(query)) {
            mHandler.postDelayed(mRunnableOnHint, 500);
        }
        else
        {
            // An empty query is not delayed; apiGetStoriesLive clears the results at once.
            apiGetStoriesLive(query, startedCopy);
        }
    }

    /**
     * Fetches the next page for the query and merges it into mResultLive; completedSearchId is the
     * id this request started with, and each callback compares it with the current
     * startedSearchId.
     */
    private void apiGetStoriesLive(String query, final long completedSearchId) {
        try {
            Utils.log("querying for %s", query);

            // An empty query means no search: it is marked complete right away, and with no query
            // and no results reloadItems leaves the list empty.
            if (!Utils.isGoodString(query)) {
                this.completedSearchId = completedSearchId;
                mResultLive = null;
                mPaginationHelper.resetPages();

                reloadItems();
                mAdapter.notifyDataSetChanged();
                return;
            }

            // Tells the helper a page request is in flight before the request is built.
            mPaginationHelper.didStartPagination();

            Utils.log("starting search");

            // Page number and page size are sent as strings.
            ApiBuilder.getApi().getStoriesQuery(""+mPaginationHelper.getNextPage(), ""+mPaginationHelper.mPerPage, query, type.getApiName())
                    .compose(getSearchActivity().<ResponseStories>defaultCompose())
                    .subscribe(new Action1<ResponseStories>() {
                        @Override
                        public void call(ResponseStories stories) {
                            Utils.log("success search");
                            // A response for a search that has since been superseded is dropped
                            // without touching any state.
                            if (completedSearchId != startedSearchId)
                                return;
                            ViewSearchGeneral.this.completedSearchId = completedSearchId;
                            // The page must be the one the helper expects and the query must still
                            // be the latest; otherwise the response is ignored, though the search
                            // still counts as complete.
                            if ( mPaginationHelper.isThisPageExpected(stories)
                                    && query.equals(mLastQuery)) {

                                mPaginationHelper.setLastResult(stories);

                                // A current page above 1 means this page extends the existing
                                // list, while page 1 replaces it; e.g. a page 2 response appends
                                // its stories to the page 1 list.
                                boolean hasMore = stories.meta.getPaginationInfo().getCurrentPage().intValue() > 1;
                                if (!hasMore) {//if first time
                                    mResultLive = new ArrayList<>();
                                }

                                // The null checks leave the list unchanged when there is no list
                                // to append to or the page carries no stories.
                                if (mResultLive != null
                                        && stories.getStories() != null)
                                    mResultLive.addAll(stories.getStories());
                                reloadItems();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Utils.log("failure search search");
                            // Only the current search updates the list; results are cleared when
                            // the helper's next page is still the first page, otherwise the loaded
                            // pages are kept.
                            if (completedSearchId == startedSearchId) {
                                ViewSearchGeneral.this.completedSearchId = completedSearchId;
                                if (mPaginationHelper.getNextPage() == PaginationHelper.FIRST_PAGE)
                                    mResultLive = null;
                                reloadItems();
                                mAdapter.notifyDataSetChanged();
                            }
                            // The error goes to the shared handler even for a superseded search.
                            UtilsRetro.handleThrowable(throwable, true);
                        }
                    });
        }catch(Exception e){
            Utils.logException(e);
        }
    }

    @Override
    public void didChangeQuery(String query) {
        apiGetStoriesDelayed(query);
    }

    /**
     * Rebuilds mItems from scratch out of the search counters, mLastQuery and mResultLive; callers
     * follow it with notifyDataSetChanged.
     */
    private  void reloadItems()
    {
        mItems.clear();

        // A search that has started but not completed shows a single progress row and nothing
        // else.
        if (startedSearchId > completedSearchId)
        {
            ItemSearch itemSearching = ItemSearch.initItemProgress(getString(R.string.prompt_searching));
            mItems.add(itemSearching);
        }
        else
        {
            if (Utils.isGoodString(mLastQuery)) {
                ItemSearch item = ItemSearch.initItemResultHeaderForQuery(mLastQuery, getActivity());
                mItems.add(item);
            }

            // The no-result row needs at least one completed search and a non-empty query, so an
            // empty result before the first search adds no row.
            if ((mResultLive == null || mResultLive.size() == 0)
                    && completedSearchId > 0
                    && Utils.isGoodString(mLastQuery))
            {
                ItemSearch item = ItemSearch.initItemNoResult(getActivity());
                mItems.add(item);
            }
            else if (mResultLive != null) {
                for (StoryHeader story : mResultLive) {
                    ItemSearch item = new ItemSearch(story);
                    mItems.add(item);
                }
            }
        }
    }


    private class AdapterResults extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public long getItemId(int position) {
            ItemSearch item = mItems.get(position);
            long type = item.type;
            // Story rows use the story id plus 6 and other rows their type value; e.g. story 3
            // gets id 9 while a header row gets 0.
            return item.mStory != null ? item.mStory.getId().intValue() + 6 : type;
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        // view types: 0 = header, 1 = no results, 2 = story result
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than 2 or 0 falls through to the no-result layout.
            if (viewType == 2)
            {
                View view = getLayoutInflater().inflate(R.layout.row_search_result_story, parent, false);
                return new HolderStoryInSearch(view);
            }
            else if (viewType == 0)
            {
                View view = getLayoutInflater().inflate(R.layout.row_search_result_header, parent, false);
                return new HolderSearchPrompt(view);
            }
            else {
                View view = getLayoutInflater().inflate(R.layout.row_search_no_result, parent, false);
                return new HolderSearchPrompt(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemSearch item = mItems.get(position);

            if (item.type == 2)
            {
                HolderStoryInSearch holderStoryInSearch = (HolderStoryInSearch) holder;

                final StoryHeader sh = item.mStory;
                holderStoryInSearch.reloadWithStory(sh);
                holderStoryInSearch.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The story opens 200 ms after the keyboard is told to hide, not at once.
                        Utils.hideKeyboard(getActivity());
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getSearchActivity().showStoryForId(sh.getId(), sh.getTitle());
                            }
                        },200);
                    }
                });

            }
            else if (item.type == 0)
            {
                // Header rows bind only the title.
                HolderSearchPrompt holderSearchPrompt = (HolderSearchPrompt) holder;
                holderSearchPrompt.txtTitle.setText(item.itemSearchText);
            }
            else if (item.type == 1)
            {
                HolderSearchPrompt holderSearchPrompt = (HolderSearchPrompt) holder;
                holderSearchPrompt.txtTitle.setText(item.itemSearchText);
                holderSearchPrompt.txtSubtitle.setText(item.itemSearchText2);
            }

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}

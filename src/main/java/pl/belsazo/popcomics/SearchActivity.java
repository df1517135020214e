/*
 * Runs the search screen: each text change from the toolbar SearchView goes through
 * didChangeQuery, which trims it, drops repeats and passes it to the four result views in
 * mResultViews, then switches between the recent-searches list and the tabbed pager. A query is
 * committed, meaning logged and moved to the front of App's hint list, only when it is submitted
 * or when a story or creator is opened through showStoryForId or showAuthorForSlug. The result
 * views call back into didScrollResults and those two methods. mSearchView exists only after
 * onCreateOptionsMenu runs, so the hint click and the scroll handler check it for null.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import pl.belsazo.popcomics.adapters.HintsListAdapter;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.Utils;

/**
 * Search from Discover: the query field sits in the toolbar (menu_search_results). While it is
 * empty the recent searches show; otherwise four tabs show results for the query: comics, novels
 * and indie stories (ViewSearchGeneral) and creators (ViewSearchAuthors). Each tab asks the API
 * itself, debounced, when told the query changed; an empty query sends nothing.
 */
public class SearchActivity extends BasePoPActivity {

    /** The query as typed, trimmed; read by the result views (ViewSearchBase.getQuery). */
    String mQuery = "";
    /** The last query logged and put in the recent searches, so one search is counted once. */
    private String mCommittedQuery;

    /**
     * Order matters: view i here is pager page i and takes title i in ResultsPagerAdapter, so both
     * lists must change together.
     */
    private final ArrayList<ViewSearchBase> mResultViews = new ArrayList<>();
    /**
     * Local copy of App's hint list that backs mHintsAdapter; reloadHints refills it in place, so
     * the adapter keeps the same list object.
     */
    private final ArrayList<String> mHints = new ArrayList<>();
    private HintsListAdapter mHintsAdapter;
    private ListView mListHints;
    private View mLayResults;
    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_search);
        setProgressBarAndToolbar(R.id.progress_bar, com.popcomics.R.id.toolbar, R.string.search_menu_title);

        // results: one page per publication type, then creators
        ViewPager pager = findViewById(R.id.pager_search);
        // Each page view is inflated once and kept for the life of the activity; the pager only
        // attaches and detaches these instances.
        ViewSearchGeneral comics = inflateGeneral(pager, Constants.PublicationType.COMICS);
        ViewSearchGeneral novels = inflateGeneral(pager, Constants.PublicationType.NOVELS);
        ViewSearchGeneral indies = inflateGeneral(pager, Constants.PublicationType.INDIES);
        ViewSearchAuthors authors = (ViewSearchAuthors) getLayoutInflater().inflate(R.layout.view_search_authors, pager, false);
        authors.init();
        mResultViews.add(comics);
        mResultViews.add(novels);
        mResultViews.add(indies);
        mResultViews.add(authors);
        // The limit equals the page count, so every page stays within the offscreen range and
        // keeps its loaded results while the user switches tabs.
        pager.setOffscreenPageLimit(mResultViews.size());
        // Titles are given in the same order as the views added to mResultViews above.
        pager.setAdapter(new ResultsPagerAdapter(new String[]{
                getString(R.string.search_comics_tab),
                getString(R.string.search_novels_tab),
                getString(R.string.search_indie_tab),
                getString(R.string.search_creators_tab)}));
        SlidingTabLayout tabs = findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setViewPager(pager);
        mLayResults = findViewById(R.id.lay_search_results);

        // recent searches
        mListHints = findViewById(R.id.list_hints);
        View header = getLayoutInflater().inflate(R.layout.row_search_last_used_header, mListHints, false);
        new HolderSearchPrompt(header).txtTitle.setText(R.string.recent_searches);
        // The header is added as not selectable, so tapping it does not count as a hint click.
        mListHints.addHeaderView(header, null, false);
        mHintsAdapter = new HintsListAdapter(this, R.layout.row_search_last_used, mHints);
        mListHints.setAdapter(mHintsAdapter);
        mListHints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include the header row, so position 1 maps to mHints index 0;
                // the header itself would give -1, which is ignored.
                int index = position - mListHints.getHeaderViewsCount();
                if (index >= 0 && index < mHints.size() && mSearchView != null) {
                    // Submitting with true runs the same path as pressing search, so the tabs get
                    // the hint and commitQuery moves it back to the front of the list.
                    mSearchView.setQuery(mHints.get(index), true);
                }
            }
        });

        // The SearchView does not exist yet, so only the hint list and visibility are prepared;
        // with mQuery empty, the hints show if any are stored.
        reloadHints();
        reloadVisibility();
    }

    private ViewSearchGeneral inflateGeneral(ViewGroup parent, Constants.PublicationType type) {
        ViewSearchGeneral view = (ViewSearchGeneral) getLayoutInflater().inflate(R.layout.view_search_general, parent, false);
        view.init(type);
        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_results, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // From here on mSearchView is non-null; earlier callers must check for null.
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setQueryHint(getString(R.string.search_hint));
        // Restores the current query if the menu is rebuilt, without submitting; if this fires a
        // text change, the equality check in didChangeQuery makes it a no-op.
        mSearchView.setQuery(mQuery, false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // didChangeQuery runs first so mQuery holds the trimmed, submitted text by the
                // time commitQuery reads it.
                didChangeQuery(query);
                commitQuery();
                Utils.hideKeyboard(SearchActivity.this);
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                didChangeQuery(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Fade on close too, so the exit animation matches.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hands the new query to every result tab.
     */
    void didChangeQuery(String query) {
        // Trimming makes " cat " and "cat" the same query, so adding a trailing space sends no new
        // request; null becomes empty and brings the hints back.
        String trimmed = query != null ? query.trim() : "";
        if (trimmed.equals(mQuery)) {
            return;
        }
        mQuery = trimmed;
        for (ViewSearchBase view : mResultViews) {
            view.didChangeQuery(mQuery);
        }
        reloadVisibility();
    }

    /**
     * The query was searched for (submitted, or a result opened): logged and put first in the
     * recent searches.
     */
    private void commitQuery() {
        // Skips queries that fail Utils.isGoodString and a repeat of the last committed one, so
        // submitting "cat" and then opening a result logs one search.
        if (!Utils.isGoodString(mQuery) || mQuery.equals(mCommittedQuery)) {
            return;
        }
        mCommittedQuery = mQuery;
        Stats.logSearch(mQuery, mFirebaseAnals);
        ArrayList<String> hints = App.get().getHintList();
        // Remove then insert at 0 keeps each query once and moves a repeat to the front: hints [b,
        // a, c] with query a become [a, b, c].
        hints.remove(mQuery);
        hints.add(0, mQuery);
        App.get().setHintList(hints);
        reloadHints();
    }

    private void reloadHints() {
        mHints.clear();
        mHints.addAll(App.get().getHintList());
        mHintsAdapter.notifyDataSetChanged();
    }

    private void reloadVisibility() {
        // Results show for any good query, even before they arrive; without one, the list shows
        // only when it has entries, otherwise both areas are hidden.
        boolean showHints = !Utils.isGoodString(mQuery);
        mListHints.setVisibility(showHints && !mHints.isEmpty() ? View.VISIBLE : View.GONE);
        mLayResults.setVisibility(showHints ? View.GONE : View.VISIBLE);
    }

    // Called by the result views

    void didScrollResults(ViewSearchBase view) {
        Utils.hideKeyboard(this);
        if (mSearchView != null) {
            mSearchView.clearFocus();
        }
    }

    /**
     * The query is committed before the story lookup, so it is recorded even when the story turns
     * out not to be found.
     */
    void showStoryForId(Integer storyId, final String title) {
        commitQuery();
        new StarterForStory(storyId, new StarterForStory.SuccessRunnableStory() {
            @Override
            public void onSuccess(int id) {
                Intent intent = new Intent(SearchActivity.this, StoryShowActivity.class);
                intent.putExtra("storyKey", id);
                intent.putExtra("titleKey", title);
                startActivity(intent);
                Stats.logStoryShown(id, "search", mFirebaseAnals);
            }
        }, new StarterForStory.FailureRunnableStory() {
            @Override
            public void onError(Throwable throwable) {
                Utils.alert(App.get().getString(R.string.alert_story_not_found));
            }
        }, this, mProgressUtil).start();
    }

    void showAuthorForSlug(String slug) {
        commitQuery();
        Intent intent = new Intent(this, AuthorShowActivity.class);
        intent.putExtra(AuthorShowActivity.PARAM_USER_SLUG, slug);
        startActivity(intent);
    }

    /**
     * Serves the prebuilt views instead of creating pages; each page's key object is its view,
     * hence the identity check in isViewFromObject.
     */
    private class ResultsPagerAdapter extends PagerAdapter {
        private final String[] mTitles;

        ResultsPagerAdapter(String[] titles) {
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mResultViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mResultViews.get(position);
            // A view can have only one parent, so destroyItem must remove it before the pager
            // attaches the same instance again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}

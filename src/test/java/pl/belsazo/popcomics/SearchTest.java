/*
 * Drives a search from the main screen's toolbar into SearchActivity. It checks that one query
 * fills four result pages, that a story row and an author row each open their screen, and that
 * blank queries send no request and show the recent searches instead. The pages helper orders the
 * pager's children by horizontal position so they can be addressed in tab order. The list helper
 * picks the authors list or the stories list depending on the page's type.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belsazo.popcomics.fragments.DiscoverTest;

/** Searching stories and authors (SearchActivity from Discover). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The result pages in tab order: comics, novels, indies, creators. */
    private static List<View> pages(SearchActivity search) {
        ViewGroup pager = search.findViewById(R.id.pager_search);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        // Child order in a pager can differ from tab order; sorting by left edge puts the pages in
        // visual order: comics, novels, indies, creators.
        pages.sort(Comparator.comparingInt(View::getLeft));
        return pages;
    }

    private static RecyclerView list(View page) {
        // The creators page is a ViewSearchAuthors with its own list id; the story pages all use
        // resultList.
        return page instanceof ViewSearchAuthors ? page.findViewById(R.id.resultListAuthors) : page.findViewById(R.id.resultList);
    }

    @Test
    public void aQueryShowsStoriesPerTypeAndAuthors_aRowOpensThem_anEmptyQuerySendsNothing() {
        MainActivity main = Screens.start(MainActivity.class);
        Toolbar toolbar = main.findViewById(com.popcomics.R.id.toolbar);
        // Fires the search menu action as a tap would; Screens.follow then starts the
        // SearchActivity intent it launched.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchActivity search = Screens.follow(main);
        Toolbar searchBar = search.findViewById(com.popcomics.R.id.toolbar);
        SearchView searchView = (SearchView) searchBar.getMenu().findItem(R.id.action_search).getActionView();
        EditText field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        // The query is entered through the SearchView's inner text field; results arrive
        // asynchronously, so the test polls until all four pages hold what it expects.
        field.setText("Writer");
        String none = search.getString(R.string.no_search_result_line_0);
        // Only the novels page should hold Night Shift and only the creators page Wanda Writer;
        // the comics and indies pages show the no-results line.
        Screens.waitUntil(() -> pages(search).size() == 4
                && Screens.texts(pages(search).get(0)).contains(none)
                && Screens.texts(pages(search).get(1)).contains("Night Shift")
                && Screens.texts(pages(search).get(2)).contains(none)
                && Screens.texts(pages(search).get(3)).contains("Wanda Writer"));
        List<View> pages = pages(search);

        StoryShowTest.row(list(pages.get(1)), "Night Shift").performClick();
        Intent story = DiscoverTest.nextStarted(search);
        assertEquals(StoryShowActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(3, story.getIntExtra("storyKey", -1));
        // By this point the query is stored as the only recent-search hint.
        assertEquals("[Writer]", App.get().getHintList().toString());

        StoryShowTest.row(list(pages.get(3)), "Wanda Writer").performClick();
        Intent author = shadowOf(search).getNextStartedActivity();
        assertEquals(AuthorShowActivity.class.getName(), author.getComponent().getClassName());
        // The author screen receives the author by slug, not by numeric key.
        assertEquals("wanda-writer", author.getStringExtra(AuthorShowActivity.PARAM_USER_SLUG));

        // an empty query sends nothing: the recent searches show instead
        long calls = App.mHttpCalls;
        // Whitespace-only text and empty text are both treated as empty; the HTTP call count must
        // not move across either one.
        field.setText("   ");
        Screens.settle();
        field.setText("");
        Screens.settle();
        assertEquals(calls, App.mHttpCalls);
        // The results block hides, and the hint list shows the earlier query instead.
        assertEquals(View.GONE, search.findViewById(R.id.lay_search_results).getVisibility());
        assertTrue(Screens.texts(search.findViewById(R.id.list_hints)).contains("Writer"));
    }
}

package pl.belsazo.popcomics.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.HostApp;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.Screens;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.adapters.StoryGridAdapter;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeEditBody;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NewStoryData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PageR;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PagesRequest;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PublishEpisodeData;

/** The Discover tabs of MainActivity, by publication type, stream and genre. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** The texts of the discover page that holds the grid: its tiles, or its empty state. */
    public static List<String> page(MainActivity main, int gridId) {
        return Screens.texts((View) main.findViewById(gridId).getParent().getParent());
    }

    /** Taps a row of the list dialog that is showing (the stream and genre choosers). */
    public static void pick(int index) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        Screens.settle();
    }

    /** Waits until the discover page of the grid shows these texts. */
    private static void showsExactly(MainActivity main, int gridId, String texts) {
        Screens.waitUntil(() -> page(main, gridId).toString().equals(texts));
    }

    /** The activity that the given one starts, once it has started one (after its requests). */
    public static Intent nextStarted(Activity from) {
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static View tile(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screens.texts(grid.getChildAt(i)).contains(title)) return grid.getChildAt(i);
        }
        throw new AssertionError(title + " not in the grid");
    }

    /**
     * Publishes comics in English, one page each, through the creator endpoints as the logged-in
     * user, as a creator would; returns their ids.
     */
    public static List<Integer> publishComics(int count) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            NewStoryData story = new NewStoryData();
            story.setTitle("Comic " + i);
            story.setCategoryId(1);
            story.setLanguageIso("en");
            story.setPublicationType("comic");
            StoryHeader header = App.api().postNewStory(story).toBlocking().first();
            EpisodeEditBody episode = new EpisodeEditBody();
            episode.setStoryId(header.getId());
            episode.setTitle("Episode 1");
            EpisodeHeader ep = App.api().postNewEpisode(episode).toBlocking().first();
            PagesRequest pages = new PagesRequest();
            pages.setEpisodeId(ep.getId());
            PageR page = new PageR();
            page.setPageNumber(1);
            page.setOriginalUrl(HostApp.backend.baseUrl() + "media/page_1.png");
            pages.pages.add(page);
            App.api().createNewPages(pages).toBlocking().first();
            App.api().publishEpisode(ep.getId(), new PublishEpisodeData()).toBlocking().first();
            ids.add(header.getId());
        }
        return ids;
    }

    @Test
    public void theTabsShowTheStoriesOfTheTypeStreamAndGenre_aTileOpensTheStory() {
        MainActivity main = Screens.start(MainActivity.class);
        // featured comics in English, the default language filter
        Screens.waitUntil(() -> page(main, R.id.recycler_featured).contains("Sky Pirates"));
        assertFalse(page(main, R.id.recycler_featured).contains("Night Shift"));
        // the toolbar leaves room for its title and the search action beside the language filter
        Toolbar toolbar = main.findViewById(com.popcomics.R.id.toolbar);
        assertTrue(toolbar.findViewById(R.id.action_search).getWidth() > 0);
        int titleWidth = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
                titleWidth = child.getWidth();
            }
        }
        assertTrue(titleWidth > 0);

        main.findViewById(R.id.tv_toolbar_novels).performClick();
        Screens.waitUntil(() -> page(main, R.id.recycler_featured).contains("Night Shift"));
        assertFalse(page(main, R.id.recycler_featured).contains("Sky Pirates"));

        main.findViewById(R.id.ll_stream).performClick();
        pick(1); // popular: numbered tiles
        showsExactly(main, R.id.recycler_popular, "[1, Night Shift, Wanda Writer, Comedy]");
        main.findViewById(R.id.tv_toolbar_comics).performClick();
        showsExactly(main, R.id.recycler_popular, "[1, Sky Pirates, Arthur Artist, Adventure]");

        // a genre without an English comic: the empty state, whose portfolio link needs a user
        main.findViewById(R.id.ll_genres).performClick();
        pick(2); // Comedy
        showsExactly(main, R.id.recycler_popular, "[" + main.getString(R.string.discovery_no_stories_message) + "]");
        View pageView = (View) main.findViewById(R.id.recycler_popular).getParent().getParent();
        TextView message = pageView.findViewById(R.id.noSubTextView);
        Spanned text = (Spanned) message.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals(main.getString(R.string.error_only_for_registered), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.ll_genres).performClick();
        pick(0); // all genres
        Screens.waitUntil(() -> page(main, R.id.recycler_popular).contains("Sky Pirates"));
        tile(main.findViewById(R.id.recycler_popular), "Sky Pirates").performClick();
        Intent next = nextStarted(main);
        assertEquals(StoryShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("storyKey", -1));
        assertEquals("Sky Pirates", next.getStringExtra("titleKey"));
    }

    @Test
    public void aPullRefreshesTheGrid_scrollingDownLoadsTheNextPage() {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.ll_stream).performClick();
        pick(2); // newest
        RecyclerView grid = main.findViewById(R.id.recycler_newest);
        StoryGridAdapter tiles = (StoryGridAdapter) grid.getAdapter();
        Screens.waitUntil(() -> tiles.getItemCount() == 1);

        // meanwhile a creator publishes 31 comics: more than a page of 30
        Screens.logIn("artist@example.com", "secret2");
        publishComics(31);
        TabNewestFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.layFragContainer)
                .getChildFragmentManager().getFragments()) {
            if (f.getClass() == TabNewestFragment.class) tab = (TabNewestFragment) f;
        }
        tab.onRefresh(); // what the pull on its SwipeRefreshLayout calls
        Screens.waitUntil(() -> tiles.getItemCount() == 30);
        for (StoryHeader story : tiles.mStories) assertTrue(story.getTitle().startsWith("Comic "));

        // scrolled down to the end (again, until the pause between two pages has passed)
        Screens.waitUntil(() -> {
            grid.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            grid.scrollToPosition(tiles.getItemCount() - 1);
            return tiles.getItemCount() == 32;
        });
        // the oldest comes last
        assertEquals("Sky Pirates", tiles.mStories.get(31).getTitle());
    }
}

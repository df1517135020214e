/*
 * Exercises the story page under Robolectric on a fixed phone-sized screen: its header, the
 * episodes and info tabs, opening an episode in the reader that fits the story's mode, a page
 * shown before its story is cached, and the drawer's recently viewed list. The static helpers are
 * shared; StorySocialTest uses tap. row and rows walk a RecyclerView position by position,
 * scrolling and idling the main looper so each holder is bound before its texts are read. Tests
 * set up data through blocking App.api() calls and log in or out before opening screens.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import pl.belsazo.popcomics.fragments.DiscoverTest;
import pl.belsazo.popcomics.fragments.StoryEpisodesView;
import pl.belsazo.popcomics.fragments.StoryInfoView;
import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeReaderData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PagesDeleteData;

/** The story page (StoryShowActivity); the recently viewed stories of the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StoryShowTest {

    /** A finger's tap on the view, through the window (the story page tells taps on its header apart). */
    static void tap(Activity activity, View view) {
        // The view's centre in window coordinates: a view at (20, 100) sized 200×60 is tapped at
        // (120, 130).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the same point, sent through the activity so its own touch
        // handling sees the tap, unlike performClick.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work started by the tap run before the caller checks its effects.
        Screens.settle();
    }

    /** The row of the list that shows the text, scrolled into view as a user would. */
    static View row(RecyclerView list, String text) {
        // Rows are checked from the top, each scrolled into view; the first row with an entry
        // equal to the text wins.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = rowAt(list, position);
            if (row != null && Screens.texts(row).contains(text)) return row;
        }
        // The failure message carries every row's texts.
        throw new AssertionError(text + " not in " + rows(list));
    }

    static View rowAt(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets layout bind the holder; a position that
        // is still not laid out gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /** The texts of every row of the list, in order. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            rows.add(Screens.texts(rowAt(list, position)));
        }
        // Back to the top, so later lookups start from the first row.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /** Opens the story page as StarterForStory does: the story fetched and cached first. */
    static StoryShowActivity openStory(int id) {
        // toBlocking().first() waits for the fetch, so the cache is filled before the activity
        // starts.
        App.get().cacheStory(App.api().getSpecificStory(id).toBlocking().first());
        Intent intent = new Intent(App.get(), StoryShowActivity.class);
        intent.putExtra("storyKey", id);
        return Screens.start(StoryShowActivity.class, intent);
    }

    /**
     * Finds a tab by the type of the pager's child rather than by index: page 0 is the episodes
     * view, page 1 the info view, and any other number fails.
     */
    static RecyclerView list(StoryShowActivity story, int page) {
        ViewGroup pager = story.findViewById(R.id.pager_story_show);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // && binds tighter than ||, so this reads (page 0 and an episodes view) or (page 1 and
            // an info view).
            if (page == 0 && child instanceof StoryEpisodesView || page == 1 && child instanceof StoryInfoView) {
                return child.findViewById(R.id.main_list_view);
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static View lock(View row) {
        return row.findViewById(R.id.img_lock);
    }

    @Test
    public void theHeaderEpisodesWithTheirStateAndRatings_anEpisodeOpensTheFlipReader() {
        // a reader who follows the story and stopped on page 2 of its first episode
        Screens.logIn("reader@example.com", "secret1");
        // Subscribes the logged-in reader to story 1 and records page 2 as read in episode 1,
        // which the first row shows as 2/3.
        App.api().postNewSubscription(1).toBlocking().first();
        App.api().readEpisode(1, new EpisodeReaderData(2)).toBlocking().first();

        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.ll_stream).performClick();
        DiscoverTest.pick(1); // popular
        Screens.waitUntil(() -> DiscoverTest.page(main, R.id.recycler_popular).contains("Sky Pirates"));
        DiscoverTest.tile(main.findViewById(R.id.recycler_popular), "Sky Pirates").performClick();
        // The story page is started asynchronously after the tile's click, so the test waits for
        // the started intent before following it.
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        StoryShowActivity story = Screens.follow(main);

        // "Great start" is a rating on the info tab, so seeing it means the ratings have loaded
        // too.
        Screens.waitUntil(() -> Screens.texts(story).contains("Great start"));
        List<String> texts = Screens.texts(story);
        for (String shown : new String[]{"Sky Pirates", "by Arthur Artist", "Adventure", "PREMIUM", "2 episodes", "Info"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // free and two thirds read; paid, locked and new (the third episode is not published)
        RecyclerView episodes = list(story, 0);
        assertEquals(2, episodes.getAdapter().getItemCount());
        View first = row(episodes, "Take Off");
        // The row's texts in order: title, page count, two numbers and the progress 2/3 from the
        // page recorded above; it has no lock.
        assertEquals("[Take Off, 3 pages, 0, 1, 2/3]", Screens.texts(first).toString());
        assertEquals(View.GONE, lock(first).getVisibility());
        View second = row(episodes, "Storm Front");
        // The second row has no progress but NEW and 50 instead, and its lock shows.
        assertEquals("[Storm Front, 2 pages, 0, 0, NEW, 50]", Screens.texts(second).toString());
        assertEquals(View.VISIBLE, lock(second).getVisibility());
        // the info tab: the story and its ratings
        assertEquals("[[Adventure, Arthur Artist, Subscribed, 4.0, 1 ratings, A crew of pirates sails the clouds., 01/10/2024],"
                + " [Rita Reader, 01/12/2024, Great start]]", rows(list(story, 1)).toString());

        // A tap rather than performClick, so the row's touch handling runs.
        tap(story, row(episodes, "Take Off"));
        Intent reader = DiscoverTest.nextStarted(story);
        assertEquals(ReaderFlipActivity.class.getName(), reader.getComponent().getClassName());
        // Story 1 opens in the flip reader with episodeKey 1.
        assertEquals(1, reader.getIntExtra("episodeKey", -1));
    }

    @Test
    public void anEpisodeOpensTheReaderOfItsMode_anEpisodeWithoutPagesShowsAToast() {
        // Story 2 opens its episode 3 in the scroll reader; story 3, the novel, opens episode 4 in
        // the EPUB reader, which takes its id under EPISODE_ID_KEY instead.
        StoryShowActivity scroll = openStory(2);
        tap(scroll, row(list(scroll, 0), "Erstes Feuer"));
        Intent scrollReader = DiscoverTest.nextStarted(scroll);
        assertEquals(ReaderScrollActivity.class.getName(), scrollReader.getComponent().getClassName());
        assertEquals(3, scrollReader.getIntExtra("episodeKey", -1));

        StoryShowActivity novel = openStory(3);
        tap(novel, row(list(novel, 0), "Chapter One"));
        Intent epub = DiscoverTest.nextStarted(novel);
        assertEquals(EpubReaderActivity.class.getName(), epub.getComponent().getClassName());
        assertEquals(4, epub.getIntExtra("EPISODE_ID_KEY", -1));

        // its creator takes the pages off the published episode
        Screens.logIn("artist@example.com", "secret2");
        PagesDeleteData pages = new PagesDeleteData();
        pages.setEpisodeId(3);
        List<Integer> ids = new ArrayList<>();
        // The creator fetches episode 3's pages and deletes them all by id, then logs out so the
        // page below opens logged out.
        for (Page page : App.api().getSpecificEpisodeAsCreator(3).toBlocking().first().pages) ids.add(page.getId());
        pages.setPageIds(ids);
        App.api().deletePage(pages).toBlocking().first();
        App.get().logout();

        // Opened again, so the story is fetched anew with the episode now empty.
        StoryShowActivity empty = openStory(2);
        tap(empty, row(list(empty, 0), "Erstes Feuer"));
        // An episode without pages shows a toast and starts no reader.
        assertEquals(empty.getString(R.string.reader_episode_no_pages_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void aPageShownBeforeItsStoryIsCachedListsTheEpisodesOnceTheStoryArrives() {
        // nothing cached, as in a new process, and the story's first requests are held (their io
        // work never runs) while the page first shows
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());
        ActivityController<StoryShowActivity> screen;
        try {
            // Built directly instead of through openStory, so no story is cached.
            screen = Robolectric.buildActivity(StoryShowActivity.class,
                    new Intent(App.get(), StoryShowActivity.class).putExtra("storyKey", 2)).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so io work runs normally again even if setup throws.
            RxJavaHooks.reset();
        }
        // Pause and resume run the page's resume work again with io restored; the episode must
        // then show as the first row.
        screen.pause().resume();
        Screens.settle();
        assertTrue(Screens.texts(rowAt(list(screen.get(), 0), 0)).contains("Erstes Feuer"));
    }

    @Test
    public void recentlyViewedStoriesShowNewestFirst_atMostTen_andOpenAgain() {
        Screens.logIn("artist@example.com", "secret2");
        List<Integer> ids = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        // As the artist, publishes seven comics after stories 1 to 4, then opens all eleven
        // stories logged out, in that order.
        ids.addAll(DiscoverTest.publishComics(7));
        App.get().logout();
        for (int id : ids) openStory(id);

        MainActivity main = Screens.start(MainActivity.class);
        // Only the ten most recent show, newest first; story 1, opened first, has dropped off.
        assertEquals("[[Comic 7], [Comic 6], [Comic 5], [Comic 4], [Comic 3], [Comic 2], [Comic 1], [Ogrodowe krasnale],"
                + " [Night Shift], [Der kleine Drache]]", rows(main.findViewById(R.id.list_drawer_recently)).toString());

        // Opening story 2 again moves it to the top instead of adding a duplicate, and Night Shift
        // is now the last of the ten.
        openStory(2); // seen again: first
        main = Screens.start(MainActivity.class);
        RecyclerView recent = main.findViewById(R.id.list_drawer_recently);
        assertEquals("[[Der kleine Drache], [Comic 7], [Comic 6], [Comic 5], [Comic 4], [Comic 3], [Comic 2], [Comic 1],"
                + " [Ogrodowe krasnale], [Night Shift]]", rows(recent).toString());
        row(recent, "Night Shift").performClick();
        Intent next = DiscoverTest.nextStarted(main);
        assertEquals(StoryShowActivity.class.getName(), next.getComponent().getClassName());
        // A click on a recent row opens that story's page with its id, 3 for Night Shift.
        assertEquals(3, next.getIntExtra("storyKey", -1));
    }
}

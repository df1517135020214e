/*
 * Robolectric tests drive MainActivity's library screen against a backend that seedLibrary fills
 * through the app's own API: a login, three subscriptions, two paid unlocks and two reads. The
 * tests then open the library from the drawer and read rows back. rowsOf finds a tab's pager page
 * by its isShowingPurchases flag, rows collects the texts of each laid-out row, and titles keeps
 * the third text of each row. sort and clickTab act on the toolbar menu and tabs, then settle the
 * UI before the next assertion.
 */
package pl.belsazo.popcomics.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.HostApp;
import pl.belsazo.popcomics.LoginActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.Screens;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeReaderData;

/**
 * The library (drawer "My library"): the user's subscribed and purchased stories in their tabs,
 * with reading progress and badges, sorted by the menu's orders, kept per tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LibraryTest {

    /**
     * Their story ids follow from seedLibrary's loop order {1, 3, 2}: Sky Pirates is 1, Night
     * Shift is 3 and Der kleine Drache is 2.
     */
    private static final String SKY = "Sky Pirates", NIGHT = "Night Shift", DRACHE = "Der kleine Drache";

    @Test
    public void libraryNeedsLoginThenShowsBothTabsWithProgressAndARowOpensItsStory() {
        // No one is logged in at this point, so the drawer's library item must start LoginActivity
        // for a result instead of showing the library.
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.layDrawerLibrary).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(LoginActivity.REQUEST_LOGIN_FOR_LIBRARY, login.requestCode);

        // Seeding logs in and creates the data before the login result is delivered, so the
        // library has something to load when MainActivity handles RESULT_OK.
        seedLibrary();
        shadowOf(main).receiveResult(login.intent, MainActivity.RESULT_OK, null);
        Screens.settle();

        // subscriptions, oldest subscription first: 1/2 read with the paid episode unlocked, none
        // read, all read
        assertEquals(Arrays.asList(
                Arrays.asList("Adventure", "Comic", SKY, "by Arthur Artist", "2 episodes", "1 unlocked", "1/2"),
                Arrays.asList("Comedy", "Novel", NIGHT, "by Wanda Writer", "2 episodes", "1 unlocked", "NEW"),
                Arrays.asList("Comedy", "Comic", DRACHE, "by Arthur Artist", "1 episode", "READ")), rows(main, false));
        // purchases, least read first
        assertEquals(Arrays.asList(NIGHT, SKY), titles(main, true));

        // Child 2 is the third row in the default oldest-first order, Der kleine Drache, whose
        // story id is 2; hence storyKey 2.
        rowsOf(main, false).getChildAt(2).performClick();
        Screens.settle();
        Intent story = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryShowActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(2, story.getIntExtra("storyKey", 0));
    }

    @Test
    public void eachSortOrderReordersItsTabAndIsKept() {
        seedLibrary();
        MainActivity main = openLibrary();
        // The default order is the subscription date, oldest first, which is the order of the
        // seeding loop.
        assertEquals(Arrays.asList(SKY, NIGHT, DRACHE), titles(main, false));
        sort(main, R.id.my_library_sort_date_desc);
        assertEquals(Arrays.asList(DRACHE, NIGHT, SKY), titles(main, false));
        sort(main, R.id.my_library_sort_reading_asc);
        // Reading ascending by the seeded progress: Night Shift 0 of 2, Sky Pirates 1 of 2, Der
        // kleine Drache 1 of 1.
        assertEquals(Arrays.asList(NIGHT, SKY, DRACHE), titles(main, false));
        sort(main, R.id.my_library_sort_reading_desc);
        assertEquals(Arrays.asList(DRACHE, SKY, NIGHT), titles(main, false));
        sort(main, R.id.my_library_sort_new_episodes);
        // With this data the new-episodes order gives the same list as reading ascending.
        assertEquals(Arrays.asList(NIGHT, SKY, DRACHE), titles(main, false));
        // This leaves date descending as the subscriptions tab's last choice, which the reopened
        // library is expected to restore.
        sort(main, R.id.my_library_sort_date_desc);

        // The toolbar menu sorts whichever tab is showing, so the purchases tab must be selected
        // before its sort.
        clickTab(main, "Purchased");
        assertEquals(Arrays.asList(NIGHT, SKY), titles(main, true));
        sort(main, R.id.my_library_sort_reading_desc);
        assertEquals(Arrays.asList(SKY, NIGHT), titles(main, true));

        // the library opened again keeps each tab's order
        MainActivity again = openLibrary();
        // A new MainActivity instance still shows each tab's last chosen order, so the choice must
        // be kept outside the activity.
        assertEquals(Arrays.asList(DRACHE, NIGHT, SKY), titles(again, false));
        assertEquals(Arrays.asList(SKY, NIGHT), titles(again, true));
    }

    /**
     * The reader subscribes to Sky Pirates, Night Shift and Der kleine Drache in that order (each
     * in its own second), unlocks a paid episode of Sky Pirates and of Night Shift with coins that
     * the test put in the wallet, and reads episode 1 of Sky Pirates and the one of Der kleine Drache.
     */
    private static void seedLibrary() {
        Screens.logIn("reader@example.com", "secret1");
        // Subscribing in the order 1, 3, 2 makes Sky Pirates the oldest and Der kleine Drache the
        // newest subscription.
        for (int storyId : new int[]{1, 3, 2}) {
            long second = Instant.now().getEpochSecond();
            // Blocks until the epoch second ticks past the one read above, so each subscription
            // falls in a later second than the previous one and the date orders have no ties.
            Screens.waitUntil(() -> Instant.now().getEpochSecond() > second);
            App.api().postNewSubscription(storyId).toBlocking().first();
        }
        // Coins go straight into the in-process backend's wallet, so the two unlocks below can be
        // paid for.
        HostApp.backend.addCoins("reader@example.com", 80);
        App.api().unlockEpisode(2).toBlocking().first();
        App.api().unlockEpisode(5).toBlocking().first();
        // The second argument's value is used as given; per the seeding comment, these two calls
        // mark Sky Pirates' episode 1 and Der kleine Drache's episode as read.
        App.api().readEpisode(1, new EpisodeReaderData(1)).toBlocking().first();
        App.api().readEpisode(3, new EpisodeReaderData(1)).toBlocking().first();
    }

    private static MainActivity openLibrary() {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.layDrawerLibrary).performClick();
        Screens.settle();
        return main;
    }

    /** Picks the item of the sort menu that the toolbar shows for the current tab. */
    private static void sort(MainActivity main, int itemId) {
        // The toolbar id comes from com.popcomics.R, not the app package's R.
        Toolbar toolbar = main.findViewById(com.popcomics.R.id.toolbar);
        // performIdentifierAction returns false when the menu has no such item or nothing handles
        // it, so the assert fails if the current tab's menu lacks that order.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        Screens.settle();
    }

    private static void clickTab(MainActivity main, String title) {
        // getTouchables yields the clickable views under the tab layout, and a tab is matched by
        // the text it shows.
        for (View tab : main.findViewById(R.id.tabs_library).getTouchables()) {
            if (tab instanceof TextView && title.contentEquals(((TextView) tab).getText())) {
                tab.performClick();
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static RecyclerView rowsOf(MainActivity main, boolean purchases) {
        ViewPager pager = main.findViewById(R.id.pager_library);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each pager child is cast to ViewLibrary; only pages that the ViewPager has already
            // created are searched.
            ViewLibrary page = (ViewLibrary) pager.getChildAt(i);
            if (page.isShowingPurchases == purchases) return page.findViewById(R.id.listview_my_library);
        }
        throw new AssertionError("no tab");
    }

    private static List<List<String>> rows(MainActivity main, boolean purchases) {
        RecyclerView list = rowsOf(main, purchases);
        List<List<String>> out = new ArrayList<>();
        // Only laid-out children are read, not every adapter item; the tall screen in the class's
        // Config keeps all seeded rows on screen.
        for (int r = 0; r < list.getChildCount(); r++) out.add(Screens.texts(list.getChildAt(r)));
        return out;
    }

    private static List<String> titles(MainActivity main, boolean purchases) {
        List<String> out = new ArrayList<>();
        // Index 2 is the title, after the genre and kind texts, as the expected rows in the first
        // test show.
        for (List<String> row : rows(main, purchases)) out.add(row.get(2));
        return out;
    }
}

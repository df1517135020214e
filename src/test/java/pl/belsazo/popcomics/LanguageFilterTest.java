/*
 * Checks that the language filter changes Discover's newest grid and that the choice is stored
 * outside memory. openFilter opens the filter from the main toolbar and returns the for-result
 * record, so the test can start the filter screen and deliver its result back to MainActivity.
 * After submitting, the test clears App's in-memory filter and reopens everything to show the
 * ticks come back from stored settings.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pl.belsazo.popcomics.fragments.DiscoverTest;

/** The content-language filter of Discover (LanguageFilterActivity). */
@RunWith(RobolectricTestRunner.class)
public class LanguageFilterTest {

    /**
     * Taps the toolbar action and checks that it started LanguageFilterActivity for a result.
     */
    private static ShadowActivity.IntentForResult openFilter(MainActivity main) {
        Toolbar toolbar = main.findViewById(com.popcomics.R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_filter_language).getActionView().performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LanguageFilterActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Finds the row by its language name and reads its checkbox.
     */
    private static boolean ticked(RecyclerView list, String language) {
        return ((CheckBox) StoryShowTest.row(list, language).findViewById(R.id.check_language)).isChecked();
    }

    @Test
    public void doneReloadsTheGridWithTheTickedLanguages_theChoiceSurvivesARestart() throws Exception {
        // With the default filter, the English story is in the newest grid and the German one is
        // not.
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.ll_stream).performClick();
        DiscoverTest.pick(2); // newest
        Screens.waitUntil(() -> DiscoverTest.page(main, R.id.recycler_newest).contains("Sky Pirates"));
        assertFalse(DiscoverTest.page(main, R.id.recycler_newest).contains("Der kleine Drache"));

        ShadowActivity.IntentForResult started = openFilter(main);
        LanguageFilterActivity filter = Screens.start(LanguageFilterActivity.class, started.intent);
        RecyclerView list = filter.findViewById(R.id.list_categories);
        String nothingTicked = filter.getString(R.string.header_no_languages_selected_for_filter);
        // The list fills asynchronously; the five rows appear in this order once loaded.
        Screens.waitUntil(() -> Screens.texts(list).toString().equals("[English, Deutsch, Polski, Français, Other]"));
        assertTrue(ticked(list, "English"));
        // Unticking the only ticked language makes the "none selected" header the first text in
        // the list.
        StoryShowTest.row(list, "English").performClick();
        Screens.settle();
        assertEquals(nothingTicked, Screens.texts(list).get(0));
        // Ticking Deutsch removes that header again.
        StoryShowTest.row(list, "Deutsch").performClick();
        Screens.settle();
        assertFalse(Screens.texts(list).contains(nothingTicked));
        filter.findViewById(R.id.btn_submit_language_filter).performClick();
        assertTrue(filter.isFinishing());
        // Delivering the result reloads the grid with German stories only.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Screens.waitUntil(() -> DiscoverTest.page(main, R.id.recycler_newest).contains("Der kleine Drache"));
        assertFalse(DiscoverTest.page(main, R.id.recycler_newest).contains("Sky Pirates"));

        // a restart: nothing stays in memory, the settings stay
        Field inMemory = App.class.getDeclaredField("langFilter");
        // Clearing App's langFilter field leaves only stored settings able to supply the choice
        // after the restart.
        inMemory.setAccessible(true);
        inMemory.set(App.get(), null);
        MainActivity restarted = Screens.start(MainActivity.class);
        LanguageFilterActivity again = Screens.start(LanguageFilterActivity.class, openFilter(restarted).intent);
        RecyclerView list2 = again.findViewById(R.id.list_categories);
        // Waits for all five rows before reading their checkboxes.
        Screens.waitUntil(() -> list2.getAdapter().getItemCount() == 5);
        assertTrue(ticked(list2, "Deutsch"));
        assertFalse(ticked(list2, "English"));
    }
}

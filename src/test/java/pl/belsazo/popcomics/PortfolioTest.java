/*
 * Tests the creator's side: the portfolio's two tabs, the story editor, the creator's story view
 * and the pricing screens. Screens are driven through CreatorSteps and Screens helpers, with
 * results checked both in screen texts and in what App.api() returns, read with blocking calls. A
 * child screen is reached with Screens.follow. Its result goes back to its parent through
 * returnResult, together with the intent that started it, so parents and children must be paired
 * in that order. freshProcess resets static fields of StarterForStoryP and
 * StoryPremiumEditActivity before each test, and once more inside the pricing test.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belsazo.popcomics.CreatorSteps.answer;
import static pl.belsazo.popcomics.CreatorSteps.openPortfolio;
import static pl.belsazo.popcomics.CreatorSteps.openStory;
import static pl.belsazo.popcomics.CreatorSteps.returnResult;
import static pl.belsazo.popcomics.CreatorSteps.select;
import static pl.belsazo.popcomics.CreatorSteps.started;
import static pl.belsazo.popcomics.CreatorSteps.tab;
import static pl.belsazo.popcomics.CreatorSteps.tap;
import static pl.belsazo.popcomics.CreatorSteps.tapText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import pl.belsazo.popcomics.fragments.PortfolioMainFragment;
import pl.belsazo.popcomics.multipleImagePick.ImagePickerActivity;
import pl.belsazo.popcomics.network.dto.Pricing;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.StoryHeaderP;

/** The portfolio, the story editor, the creator's story view and pricing. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    /**
     * Static fields outlive a screen and a test within one run. Without this reset, a pricing
     * choice or story from an earlier test would leak into the next one. The pricing test also
     * calls it directly, so that the pricing screen must reload from the server.
     */
    @Before
    public void freshProcess() {
        // what a new app process starts with
        StarterForStoryP.mStoryP = null;
        StoryPremiumEditActivity.mPrice = StoryPremiumEditActivity.mCountFirst = StoryPremiumEditActivity.mCountLast = -1;
    }

    /**
     * Titles of the logged-in author's stories, in the order the server lists them, from the first
     * emission of the blocking observable.
     */
    private static List<String> ownTitles() {
        List<String> titles = new ArrayList<>();
        for (StoryHeaderP story : App.api().getStoriesByAuthor().toBlocking().first().getStories()) {
            titles.add(story.getStoryHeader().getTitle());
        }
        return titles;
    }

    /**
     * Reads one of the author's stories from the server, so assertions see saved data rather than
     * what the screen shows.
     */
    private static StoryHeader ownStory(int id) {
        return App.api().getSpecificStoryByAuthor(id).toBlocking().first().getStory().getStoryHeader();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void portfolioShowsOwnStoriesByTabAndOpensTheCreatorsView() {
        Screens.logIn("artist@example.com", "secret2");
        MainActivity main = openPortfolio();

        // tab(main, true) is the created-stories tab and tab(main, false) the in-progress tab;
        // texts collects every text shown in each.
        List<String> created = Screens.texts(tab(main, true).getView());
        List<String> inProgress = Screens.texts(tab(main, false).getView());
        assertTrue(created.toString(), created.contains("Sky Pirates") && created.contains("Der kleine Drache"));
        // The created tab shows counts per story, such as "2 released" and "1 in progress", among
        // its texts.
        assertTrue(created.toString(), created.contains("2 released") && created.contains("1 in progress"));
        // only Sky Pirates has an unpublished episode; other authors' stories stay out
        assertTrue(inProgress.toString(), inProgress.contains("Sky Pirates"));
        assertFalse(inProgress.toString(), inProgress.contains("Der kleine Drache"));
        assertFalse(created.toString(), created.contains("Night Shift"));

        StoryShowPActivity story = openStory(main, true, "Der kleine Drache");
        // Der kleine Drache travels as storyKey 2, the same id that ownStory(2) reads elsewhere.
        assertEquals(2, story.getIntent().getIntExtra("storyKey", -1));
        assertTrue(Screens.texts(story).contains("Erstes Feuer"));
    }

    @Test
    public void aTurnedScreenKeepsEachTabsStoriesAndTheAddButton() {
        Screens.logIn("artist@example.com", "secret2");
        // setup runs the activity through create, start and resume. recreate then rebuilds it as a
        // turned screen would, and settle lets both tabs reload before they are read.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tap(screen.get(), R.id.layDrawerPortfolio);
        screen.recreate();
        Screens.settle();
        MainActivity main = screen.get();

        assertTrue(Screens.texts(tab(main, true).getView()).contains("Der kleine Drache"));
        assertFalse(Screens.texts(tab(main, false).getView()).contains("Der kleine Drache"));
        tab(main, true).getView().findViewById(R.id.fab_portfolio).performClick();
        // The add button on the created tab must still start the editor after the rebuild.
        assertEquals(StoryEditActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutPortfolioAsksForLoginAndOpensAfterIt() {
        // Nobody is logged in, so opening the portfolio starts LoginActivity for a result instead
        // of showing PortfolioMainFragment.
        MainActivity main = openPortfolio();

        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(LoginActivity.REQUEST_LOGIN_FOR_PORTFOLIO, login.requestCode);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.layFragContainer) instanceof PortfolioMainFragment);

        Screens.logIn("artist@example.com", "secret2");
        // The login result is delivered with the intent recorded above, so it arrives under
        // REQUEST_LOGIN_FOR_PORTFOLIO and opens the portfolio.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Screens.settle();
        assertTrue(Screens.texts(tab(main, true).getView()).contains("Sky Pirates"));
    }

    @Test
    public void createAStoryWithACroppedCover() throws Exception {
        // Puts an image where the picker finds it, so picking index 0 selects it.
        DeviceImages.add("cover_3.png");
        Screens.logIn("artist@example.com", "secret2");
        MainActivity main = openPortfolio();
        tab(main, true).getView().findViewById(R.id.fab_portfolio).performClick();
        Intent toEditor = started(main);
        StoryEditActivity editor = Screens.follow(main);

        type(editor, R.id.edit_story_title, "Moon Diver");
        type(editor, R.id.edit_story_desc, "A diver on the moon.");
        type(editor, R.id.edit_story_tags, "moon,sea");
        select((Spinner) editor.findViewById(R.id.spinner_story_genre), "Comedy");
        select((Spinner) editor.findViewById(R.id.spinner_story_language), "Deutsch");

        // the cover: picked on the device, then cropped square
        tap(editor, R.id.txtAddCover);
        Intent toPicker = started(editor);
        // Picking index 0 leads on to a cropper; results are handed back innermost first, from the
        // cropper to the picker and then from the picker to the editor.
        ImagePickerActivity picker = CreatorSteps.pick(editor, 0);
        Intent toCropper = started(picker);
        Activity cropper = Screens.follow(picker);
        tapText(cropper.getWindow().getDecorView(), "Save");
        returnResult(picker, toCropper, cropper);
        returnResult(editor, toPicker, picker);
        // Once a cover is set, the editor offers "Change cover" in place of adding one.
        assertTrue(Screens.texts(editor).contains("Change cover"));

        // Triggers the save menu item directly; the toast is checked only after settle has let the
        // upload and save finish.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        Screens.settle();
        assertEquals("Story saved", ShadowToast.getTextOfLatestToast());
        returnResult(main, toEditor, editor);

        // a story without episodes is work in progress
        assertTrue(Screens.texts(tab(main, false).getView()).contains("Moon Diver"));
        // The first listed story is taken as the one just saved.
        StoryHeaderP saved = App.api().getStoriesByAuthor().toBlocking().first().getStories().get(0);
        StoryHeader header = saved.getStoryHeader();
        assertEquals("Moon Diver", header.getTitle());
        assertEquals("A diver on the moon.", header.getDescription());
        assertEquals("moon,sea", header.getTags());
        assertEquals("Comedy", header.getCategory().getName());
        // Picking "Deutsch" is stored as the language code "de".
        assertEquals("de", header.getLanguage());
        // This author's story is saved as "comic", while the indie account's story in a later test
        // is saved as "indie".
        assertEquals("comic", header.getPublicationType());
        // The cropped cover was uploaded and is served from the backend's media path.
        assertTrue(header.getStoryCoverUrl(), header.getStoryCoverUrl().startsWith(HostApp.backend.baseUrl() + "media/"));
    }

    @Test
    public void editAStoryThenDeleteItWithTheConfirm() {
        Screens.logIn("artist@example.com", "secret2");
        MainActivity main = openPortfolio();
        StoryShowPActivity story = openStory(main, true, "Der kleine Drache");

        story.onOptionsItemSelected(new RoboMenuItem(R.id.edit_series_menu));
        Intent toEditor = started(story);
        StoryEditActivity editor = Screens.follow(story);
        assertTrue(Screens.texts(editor).containsAll(java.util.Arrays.asList("Der kleine Drache", "Comedy", "Deutsch")));
        type(editor, R.id.edit_story_title, "Der grosse Drache");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        Screens.settle();
        // The editor's result goes back to the story view, which must show the new title that the
        // server now holds for story 2.
        returnResult(story, toEditor, editor);
        assertEquals("Der grosse Drache", ownStory(2).getTitle());
        assertTrue(Screens.texts(story).contains("Der grosse Drache"));

        story.onOptionsItemSelected(new RoboMenuItem(R.id.edit_series_menu));
        toEditor = started(story);
        editor = Screens.follow(story);
        // removing the cover keeps the story's own delete button
        tapText(editor.getWindow().getDecorView(), editor.getString(R.string.new_story_delete_cover));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.newStoryDeleteBtn).getVisibility());
        tap(editor, R.id.newStoryDeleteBtn);
        // Answering "No" to the confirm keeps the editor open and the story in place.
        answer("No");
        assertFalse(editor.isFinishing());
        tap(editor, R.id.newStoryDeleteBtn);
        // "Yes" deletes the story; the editor's result then closes the story view as well.
        answer("Yes");
        returnResult(story, toEditor, editor);

        // the story view closes with it and the portfolio no longer holds it
        assertTrue(story.isFinishing());
        // Only the author's other story is left on the server.
        assertEquals(java.util.Collections.singletonList("Sky Pirates"), ownTitles());
    }

    @Test
    public void savingAStoryWithoutTitleGenreOrLanguageShowsTheValidationMessage() {
        Screens.logIn("indie@example.com", "secret4");
        MainActivity main = openPortfolio();
        tab(main, true).getView().findViewById(R.id.fab_portfolio).performClick();
        StoryEditActivity editor = Screens.follow(main);
        Spinner genre = editor.findViewById(R.id.spinner_story_genre);
        Spinner language = editor.findViewById(R.id.spinner_story_language);
        String message = "Give the story a title, a genre and a language.";

        // Three saves follow, each missing one of title, genre and language. A placeholder entry
        // such as "Pick a genre" counts as missing. Every attempt must show the same toast.
        select(genre, "Adventure");
        select(language, "English");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        type(editor, R.id.edit_story_title, "Gnome Garden");
        select(genre, "Pick a genre");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        select(genre, "Adventure");
        select(language, "Pick a language");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // After settle the editor is still open, and the server still holds only the author's
        // earlier story, so none of the three attempts saved anything.
        Screens.settle();
        assertFalse(editor.isFinishing());
        assertEquals(java.util.Collections.singletonList("Ogrodowe krasnale"), ownTitles());

        // with all three the indie's story is saved, as an indie story
        select(language, "English");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_story));
        Screens.settle();
        assertTrue(editor.isFinishing());
        assertEquals("indie", App.api().getStoriesByAuthor().toBlocking().first().getStories().get(0).getStoryHeader().getPublicationType());
    }

    @Test
    public void creatorsStoryViewShowsEpisodesAndInfoAndOpensTheEpisodeScreens() {
        Screens.logIn("artist@example.com", "secret2");
        // Sky Pirates is opened from the in-progress tab, since it has an unpublished episode.
        StoryShowPActivity story = openStory(openPortfolio(), false, "Sky Pirates");

        List<String> texts = Screens.texts(story);
        // The creator's view lists every episode, including the unpublished one marked "WIP", next
        // to the pricing badge and the info text.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("PREMIUM", "3 episodes", "Info",
                "Take Off", "Storm Front", "Homecoming", "WIP", "A crew of pirates sails the clouds.")));

        tapText(story.getWindow().getDecorView(), "Homecoming");
        // Tapping an episode's title starts EpisodeShowActivity with that episode's id, which is 7
        // for Homecoming.
        assertEquals(7, started(story).getIntExtra("episodeKey", -1));
        assertEquals(EpisodeShowActivity.class, Screens.follow(story).getClass());

        tap(story, R.id.btnFloating);
        Intent toEditor = started(story);
        assertEquals(EpisodeEditActivity.class.getName(), toEditor.getComponent().getClassName());
        assertEquals(1, toEditor.getIntExtra(EpisodeEditActivity.PARAM_STORY_ID, -1));
        // The new episode's editor gets story 1 and a count of 4, while the view showed "3
        // episodes".
        assertEquals(4, toEditor.getIntExtra(EpisodeEditActivity.PARAM_EPISODE_COUNT, -1));
    }

    @Test
    public void aTapOnAddEpisodeBeforeTheStoryArrivesDoesNothing_andALoadCutByAPauseRunsAgain() {
        Screens.logIn("artist@example.com", "secret2");
        // the story's request is held (its io work never runs) while the screen first shows
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());
        ActivityController<StoryShowPActivity> screen;
        try {
            screen = Robolectric.buildActivity(StoryShowPActivity.class,
                    new Intent(App.get(), StoryShowPActivity.class).putExtra("storyKey", 1)).setup();
        } finally {
            RxJavaHooks.reset();
        }
        // The story has not arrived yet, so the add-episode tap must start no activity.
        screen.get().findViewById(R.id.btnFloating).performClick();
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());

        // Pausing drops the held load; on resume a new load runs on the normal scheduler, and
        // settle lets it fill the screen.
        screen.pause().resume();
        Screens.settle();
        assertTrue(Screens.texts(screen.get()).contains("3 episodes"));
    }

    @Test
    public void publisherSetsPremiumPricingSeesItAgainAndSetsFree() {
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Der kleine Drache");
        // A story with free pricing shows the INDIE badge.
        assertTrue(Screens.texts(story).contains("INDIE"));

        story.onOptionsItemSelected(new RoboMenuItem(R.id.action_price_strategy));
        Intent toPricing = started(story);
        StoryPriceEditActivity pricing = Screens.follow(story);
        View free = pricing.findViewById(R.id.row_strategy_free);
        View premium = pricing.findViewById(R.id.row_strategy_premium);
        // For a free story, the free row's radio button starts checked.
        assertTrue(((android.widget.RadioButton) free.findViewById(R.id.radio_select_price_strategy)).isChecked());

        premium.performClick();
        Intent toPremium = started(pricing);
        StoryPremiumEditActivity details = Screens.follow(pricing);
        // Saving before a price and free counts are picked is refused with a toast.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_pricing_strategy));
        assertEquals("Pick a price and how many episodes stay free.", ShadowToast.getTextOfLatestToast());
        // Picks 100 coins, the first 2 episodes free and the last 1 free. The pricing screen then
        // shows this as one summary line.
        tapText(details.getWindow().getDecorView(), "100 PopCoins");
        select((Spinner) details.findViewById(R.id.spinner_episodes_free_first), "2");
        select((Spinner) details.findViewById(R.id.spinner_episodes_free_last), "1");
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_pricing_strategy));
        returnResult(pricing, toPremium, details);
        assertTrue(Screens.texts(pricing).contains("100 coins per episode, first 2 and last 1 free"));

        // The server is changed only when the pricing screen itself is saved; the premium details
        // screen alone only returned its choice.
        pricing.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_pricing_strategy));
        Screens.settle();
        returnResult(story, toPricing, pricing);
        assertTrue(Screens.texts(story).contains("PREMIUM"));
        Pricing saved = ownStory(2).getPricingStrategy();
        assertEquals(100, saved.episode_price);
        assertEquals(2, saved.free_episodes_count_first);
        assertEquals(1, saved.free_episodes_count_last);

        // opened again in a new process, the pricing screen shows what the server holds
        freshProcess();
        story.onOptionsItemSelected(new RoboMenuItem(R.id.action_price_strategy));
        toPricing = started(story);
        pricing = Screens.follow(story);
        premium = pricing.findViewById(R.id.row_strategy_premium);
        assertTrue(((android.widget.RadioButton) premium.findViewById(R.id.radio_select_price_strategy)).isChecked());
        assertTrue(Screens.texts(pricing).contains("100 coins per episode, first 2 and last 1 free"));

        // Switching back to free and saving makes the story INDIE again on screen and on the
        // server.
        pricing.findViewById(R.id.row_strategy_free).performClick();
        pricing.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_pricing_strategy));
        Screens.settle();
        returnResult(story, toPricing, pricing);
        assertTrue(Screens.texts(story).contains("INDIE"));
        assertTrue(ownStory(2).getPricingStrategy().isFree());
    }

    @Test
    public void pricingIsOfferedToPublishersOnly() {
        // The writer's account gets no pricing item in the story's menu but still gets the edit
        // item.
        Screens.logIn("writer@example.com", "secret3");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Night Shift");
        RoboMenu menu = new RoboMenu(story);
        story.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.action_price_strategy));
        assertTrue(menu.findItem(R.id.edit_series_menu) != null);
    }
}

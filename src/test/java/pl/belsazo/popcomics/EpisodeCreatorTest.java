/*
 * Robolectric tests that walk a creator through the episode screens: the story's editor, the
 * creator's episode view, publishing now and publishing on a schedule. Each test logs in, opens a
 * story from the portfolio through CreatorSteps, and moves between activities with Screens.follow.
 * It captures a started intent before following it whenever a result must be handed back later
 * with returnResult. After each step it checks the screen's texts, and it also reads the backend
 * afresh through App.api(). That way the assertions see what the server stored rather than what
 * the app cached.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belsazo.popcomics.CreatorSteps.answer;
import static pl.belsazo.popcomics.CreatorSteps.dialog;
import static pl.belsazo.popcomics.CreatorSteps.openPortfolio;
import static pl.belsazo.popcomics.CreatorSteps.openStory;
import static pl.belsazo.popcomics.CreatorSteps.returnResult;
import static pl.belsazo.popcomics.CreatorSteps.started;
import static pl.belsazo.popcomics.CreatorSteps.tap;
import static pl.belsazo.popcomics.CreatorSteps.tapText;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Page;

/** The episode editor, the creator's episode view, publishing now or on a schedule. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeCreatorTest {

    @Before
    public void freshProcess() {
        // Cleared before every test so each one starts with no story held in this static field, as
        // a fresh process would.
        StarterForStoryP.mStoryP = null;
    }

    private static Episode asCreator(int episodeId) {
        // Blocks on the first emission of a new request, so every call returns the server's
        // current state of the episode rather than an earlier copy.
        return App.api().getSpecificEpisodeAsCreator(episodeId).toBlocking().first();
    }

    private static List<Integer> pageIds(Episode episode) {
        // Keeps the order of the episode's pages list, so comparing these lists checks both which
        // pages remain and their order after a drag or a delete.
        List<Integer> ids = new ArrayList<>();
        for (Page page : episode.pages) ids.add(page.getId());
        return ids;
    }

    /** The titles of the story's episodes that readers see. */
    private static List<String> readersSee(int storyId) {
        List<String> titles = new ArrayList<>();
        // Uses getSpecificStory, not the creator's call, so unpublished and still-scheduled
        // episodes are absent from the titles.
        for (EpisodeHeader episode : App.api().getSpecificStory(storyId).toBlocking().first().getEpisodes()) {
            titles.add(episode.getTitle());
        }
        return titles;
    }

    /** Press and hold a cell, move the finger onto another cell and let go. */
    private static void drag(DynamicGridView grid, int from, int to) {
        // Cells are taken by child index; in the editor index 0 is the cover, so page n sits at
        // index n.
        View cell = grid.getChildAt(from);
        View target = grid.getChildAt(to);
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0));
        // The finger stays down for a simulated second on the main looper, longer than the
        // long-press timeout, so the grid enters its drag mode before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = target.getLeft() + target.getWidth() / 2f;
        float y = target.getTop() + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Move and up share the gesture's down time and land on the target's centre, so the grid
        // drops the cell there.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** The creator's view of an episode, from the story's episode list in the portfolio. */
    private static EpisodeShowActivity openEpisode(StoryShowPActivity story, String title) {
        // Searching the whole decor view finds the episode's row wherever the list places it.
        tapText(story.getWindow().getDecorView(), title);
        return Screens.follow(story);
    }

    @Test
    public void episodeEditorUploadsSortsAndDeletesPagesAndChangesTheReadingMode() throws Exception {
        // The picker lists newest first, so cells 0, 1 and 2 below are these three images.
        DeviceImages.add("page_7.png", "page_8.png", "page_9.png");
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Der kleine Drache");
        tap(story, R.id.btnFloating);
        // Taken before following, because returnResult at the end needs the same intent the story
        // started.
        Intent toEditor = started(story);
        EpisodeEditActivity editor = Screens.follow(story);

        ((EditText) editor.findViewById(R.id.editEpisodeTitle)).setText("Zweites Feuer");
        tap(editor, R.id.addPagesTextView);
        Intent toPicker = started(editor);
        // pick waits for the grid, taps three cells and OK; returning its result to the editor is
        // what starts the upload.
        returnResult(editor, toPicker, CreatorSteps.pick(editor, 0, 1, 2));

        // the new episode holds the three uploaded images, one page each, in the picked order
        Episode episode = App.get().getCurrEpisode();
        assertEquals("Zweites Feuer", episode.episodeHeader.getTitle());
        // The server's order after upload; the later expectations are written in terms of these
        // ids.
        List<Integer> uploaded = pageIds(asCreator(episode.episodeHeader.getId()));
        assertEquals(3, uploaded.size());
        assertTrue(asCreator(episode.episodeHeader.getId()).pages.get(0).getReaderOrMainImageUrl()
                .startsWith(HostApp.backend.baseUrl() + "media/"));
        List<String> texts = Screens.texts(editor);
        // The grid labels the cover and then numbers the pages from 1.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Cover", "1", "2", "3")));

        // the first page (cell 1, after the cover) is dragged onto the third
        DynamicGridView grid = editor.findViewById(R.id.pagesGridView);
        // Cell 1 holds uploaded[0]; dropping it on cell 3 moves it to the end, giving [u1, u2,
        // u0].
        drag(grid, 1, 3);
        assertEquals(Arrays.asList(uploaded.get(1), uploaded.get(2), uploaded.get(0)), pageIds(asCreator(episode.episodeHeader.getId())));

        // After the drag cell 1 holds uploaded[1], which the dialog calls page 1; deleting it
        // leaves [u2, u0].
        grid.getChildAt(1).findViewById(R.id.btn_delete_page).performClick();
        Screens.settle();
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains("Delete page 1?"));
        answer("Yes");
        assertEquals(Arrays.asList(uploaded.get(2), uploaded.get(0)), pageIds(asCreator(episode.episodeHeader.getId())));

        // The menu item is passed straight to the handler instead of tapping the toolbar.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_read_mode));
        Screens.settle();
        // The read-mode dialog is a DialogFragment, found by the tag the editor shows it under.
        DialogFragment modes = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("dialog_change_read_mode");
        View modesView = modes.getDialog().getWindow().getDecorView();
        tapText(modesView, "Scroll down");
        tapText(modesView, "Horizontal");
        tapText(modesView, "OK");
        // Read back from the server, so both choices must have been saved, not just shown.
        EpisodeHeader saved = asCreator(episode.episodeHeader.getId()).episodeHeader;
        assertTrue(saved.prefersScrollReader());
        assertTrue(saved.isHorizontal);

        // saved with pages and not published: publishing comes next
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_episode));
        Screens.settle();
        // Only peeked: the publish screen is not opened, the test just checks that saving with
        // pages leads there.
        assertEquals(PublishIntroActivity.class.getName(), started(editor).getComponent().getClassName());
        // Leaving the editor lets returnResult pass its finishing check and gives the story its
        // result, which refreshes the episode list.
        editor.onBackPressed();
        returnResult(story, toEditor, editor);
        assertTrue(Screens.texts(story).contains("Zweites Feuer"));
    }

    @Test
    public void anEmptyEpisodeTitleShowsItsErrorLabel() {
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Der kleine Drache");
        tap(story, R.id.btnFloating);
        EpisodeEditActivity editor = Screens.follow(story);
        View error = editor.findViewById(R.id.txtErrorMessage);
        assertEquals(View.GONE, error.getVisibility());

        // No settle: the error label becomes visible synchronously on save.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_episode));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.img_error_episode_name).getVisibility());
        ((EditText) editor.findViewById(R.id.editEpisodeTitle)).setText("   ");
        tap(editor, R.id.addPagesTextView);
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Still one episode for author 2, so the rejected saves reached no server.
        assertEquals(1, App.api().getSpecificStoryByAuthor(2).toBlocking().first().getStory().getEpisodes().size());

        // a title clears the label; without pages the saved episode is done
        ((EditText) editor.findViewById(R.id.editEpisodeTitle)).setText("Zweites Feuer");
        // With a title and no pages, saving finishes the editor and adds a second episode.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_episode));
        Screens.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(editor.isFinishing());
        assertEquals(2, App.api().getSpecificStoryByAuthor(2).toBlocking().first().getStory().getEpisodes().size());
    }

    @Test
    public void creatorsEpisodeViewShowsPagesAndCommentsPreviewsAndUnpublishes() {
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Sky Pirates");
        // Take Off is episode 1 of story 1, as asCreator(1) and readersSee(1) below rely on.
        EpisodeShowActivity episode = openEpisode(story, "Take Off");

        List<String> texts = Screens.texts(episode);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Take Off", "Published", "3 pages", "1 comments")));
        ((ViewPager) episode.findViewById(R.id.pager)).setCurrentItem(1);
        Screens.settle();
        assertTrue(Screens.texts(episode).contains("Love the colours!"));

        // the preview opens the reader in the creator's blue theme
        episode.onOptionsItemSelected(new RoboMenuItem(R.id.publishEpisodeView));
        // the first page is fetched into the image cache before the reader opens
        Screens.waitUntil(() -> shadowOf(episode).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek in waitUntil.
        Intent reader = shadowOf(episode).getNextStartedActivity();
        assertEquals(ReaderFlipActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("episodeKey", -1));
        assertTrue(reader.getBooleanExtra("setBlueThemeKey", false));

        // unpublishing asks first; "No" leaves it published
        tap(episode, R.id.publishSeekBar);
        // The switch asks before unpublishing; the dialog's text names the episode.
        assertTrue(Screens.texts(dialog().getWindow().getDecorView())
                .contains("Unpublish Take Off? Readers will not see it any more."));
        answer("No");
        // The server still marks it published after "No".
        assertTrue(asCreator(1).isEpisodePublished());
        // backing out of the question leaves the switch on too
        tap(episode, R.id.publishSeekBar);
        // Cancelling the dialog, as the back key would, must leave the switch checked.
        dialog().cancel();
        Screens.settle();
        assertTrue(((CompoundButton) episode.findViewById(R.id.publishSeekBar)).isChecked());
        tap(episode, R.id.publishSeekBar);
        answer("Yes");
        // Only "Yes" unpublishes: the server, the screen and the readers' list all change.
        assertFalse(asCreator(1).isEpisodePublished());
        assertTrue(Screens.texts(episode).contains("Not published"));
        // Readers of story 1 now see only the remaining published episode.
        assertEquals(Arrays.asList("Storm Front"), readersSee(1));
    }

    @Test
    public void previewOrPublishOfAnEpisodeWithoutPagesIsRefused() {
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), true, "Der kleine Drache");
        tap(story, R.id.btnFloating);
        Intent toEditor = started(story);
        EpisodeEditActivity editor = Screens.follow(story);
        ((EditText) editor.findViewById(R.id.editEpisodeTitle)).setText("Leere Seiten");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_episode));
        Screens.settle();
        // Saving without pages finishes the editor, so its result can be handed back and the new
        // title listed.
        returnResult(story, toEditor, editor);
        EpisodeShowActivity episode = openEpisode(story, "Leere Seiten");

        episode.onOptionsItemSelected(new RoboMenuItem(R.id.publishEpisodeView));
        assertEquals("No pages to show", ShadowToast.getTextOfLatestToast());
        tap(episode, R.id.publishTextView);
        assertEquals("Add pages before publishing.", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity from the episode view.
        assertNull(shadowOf(episode).getNextStartedActivity());
    }

    @Test
    public void publishNowShowsTheEpisodeToReaders() {
        Screens.logIn("artist@example.com", "secret2");
        // false selects the work-in-progress tab, where the unpublished Homecoming is listed.
        StoryShowPActivity story = openStory(openPortfolio(), false, "Sky Pirates");
        EpisodeShowActivity episode = openEpisode(story, "Homecoming");
        assertTrue(Screens.texts(episode).contains("Not published"));
        assertFalse(readersSee(1).contains("Homecoming"));

        tap(episode, R.id.publishTextView);
        // Captured before following so the publish screen's result can go back to the episode
        // view.
        Intent toPublish = started(episode);
        PublishIntroActivity publish = Screens.follow(episode);
        assertTrue(Screens.texts(publish).contains("Homecoming is ready. When should readers see it?"));
        tap(publish, R.id.btn_publish_now);
        assertEquals("Episode published", ShadowToast.getTextOfLatestToast());
        // The returned result makes the episode view show its new state.
        returnResult(episode, toPublish, publish);

        assertTrue(Screens.texts(episode).contains("Published"));
        // Homecoming is appended after the story's already published episodes.
        assertEquals(Arrays.asList("Take Off", "Storm Front", "Homecoming"), readersSee(1));
    }

    /** Picks a day in the date dialog and confirms it. */
    private static void pickDate(PublishScheduleActivity schedule, int year, int month, int day) {
        tap(schedule, R.id.btn_pick_date);
        // The date dialog is found under the tag "pick time", as the schedule screen registers it.
        DatePickerDialog picker = (DatePickerDialog) schedule.getSupportFragmentManager().findFragmentByTag("pick time");
        // The month is zero-based, so 4 selects May and shows as "05".
        picker.onDayOfMonthSelected(year, month, day);
        tapText(picker.getDialog().getWindow().getDecorView(), "OK");
    }

    /** Confirms the time dialog at the hour it offers. */
    private static void pickTime(PublishScheduleActivity schedule) {
        tap(schedule, R.id.btn_pick_time);
        // The time dialog is found under the tag "pick date"; OK keeps whatever hour it offers.
        TimePickerDialog picker = (TimePickerDialog) schedule.getSupportFragmentManager().findFragmentByTag("pick date");
        tapText(picker.getDialog().getWindow().getDecorView(), "OK");
    }

    private static void pickZone(PublishScheduleActivity schedule, String zone) {
        tap(schedule, R.id.btn_pick_zone);
        ListView zones = ((androidx.appcompat.app.AlertDialog) dialog()).getListView();
        for (int i = 0; i < zones.getCount(); i++) {
            // Every row whose text equals the zone is clicked; the screen settles once after the
            // loop.
            if (zone.equals(zones.getItemAtPosition(i))) shadowOf(zones).performItemClick(i);
        }
        Screens.settle();
    }

    private static PublishScheduleActivity openSchedule(EpisodeShowActivity episode) {
        // No intents are captured here, because the tests leave the schedule screen by its own
        // finishing.
        tap(episode, R.id.publishTextView);
        PublishIntroActivity publish = Screens.follow(episode);
        tap(publish, R.id.btn_set_publish_date);
        return Screens.follow(publish);
    }

    @Test
    public void aScheduledEpisodeWaitsForItsDate() {
        Screens.logIn("artist@example.com", "secret2");
        StoryShowPActivity story = openStory(openPortfolio(), false, "Sky Pirates");
        EpisodeShowActivity episode = openEpisode(story, "Homecoming");
        PublishScheduleActivity schedule = openSchedule(episode);

        // Year 2031, month index 4, day 20 shows as "20-05-2031".
        pickDate(schedule, 2031, 4, 20);
        pickTime(schedule);
        pickZone(schedule, "(GMT+05:30) India Standard Time");
        // The hour comes from the time dialog's preset, so it is read from the screen rather than
        // fixed.
        String hour = ((TextView) schedule.findViewById(R.id.txt_value_time_schedule)).getText().toString();
        assertEquals("20-05-2031", ((TextView) schedule.findViewById(R.id.txt_value_date_schedule)).getText().toString());
        tap(schedule, R.id.btn_schedule);
        // The toast joins the date, "T", the hour and the picked zone's offset.
        assertEquals("The episode will be published on 20-05-2031T" + hour + "+05:30", ShadowToast.getTextOfLatestToast());
        assertTrue(schedule.isFinishing());

        // Compared as instants: for example, 10:00 at +05:30 is 04:30 UTC, so any server
        // representation of that moment passes. Episode 7 is Homecoming.
        assertEquals(OffsetDateTime.parse("2031-05-20T" + hour + ":00+05:30").toInstant(),
                Instant.parse(asCreator(7).episodeHeader.getPublishedOn()));
        // A future date keeps it hidden from readers.
        assertFalse(readersSee(1).contains("Homecoming"));
        // Calling onResume directly makes the episode view reload its state, since no result is
        // returned to it from the schedule screen.
        episode.onResume();
        Screens.settle();
        assertTrue(Screens.texts(episode).contains("Scheduled"));
    }

    @Test
    public void schedulingWithoutDateTimeOrZoneShowsTheDialog() {
        Screens.logIn("artist@example.com", "secret2");
        EpisodeShowActivity episode = openEpisode(openStory(openPortfolio(), false, "Sky Pirates"), "Homecoming");
        PublishScheduleActivity schedule = openSchedule(episode);
        String missing = "Pick a day, an hour and a time zone first.";

        // Nothing is picked yet, so scheduling shows the missing-value dialog.
        tap(schedule, R.id.btn_schedule);
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains(missing));
        answer("OK");
        // A date alone is still refused.
        pickDate(schedule, 2031, 4, 20);
        tap(schedule, R.id.btn_schedule);
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains(missing));
        answer("OK");
        // the zone the screen presets for the device counts only once the user picks one
        pickTime(schedule);
        // Date and time are set but no zone has been picked, so the dialog appears a third time.
        tap(schedule, R.id.btn_schedule);
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains(missing));
        answer("OK");

        assertFalse(schedule.isFinishing());
        // No attempt reached the server: the screen stays open and the episode has no publish
        // date.
        assertNull(asCreator(7).episodeHeader.getPublishedOn());
    }
}

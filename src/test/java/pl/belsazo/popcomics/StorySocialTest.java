/*
 * Exercises the social actions on story 1's page (Sky Pirates): subscribing from the page and
 * unsubscribing with the info tab's switch, rating, reporting and sharing, checked through
 * dialogs, toasts and the library drawer. When the user is logged out, an action starts the login
 * screen for a result; logInThroughLoginScreen signs in there and hands the result back, after
 * which the page carries on with the action, and the tests check the request code it used. Dialogs
 * are read from Robolectric's record of the latest dialog, so each step acts on the one the
 * previous click opened.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.ui.SlidingTabLayout;

/**
 * On a story's page: subscribe, rate, report and share, with the login gate first. On a
 * phone's screen, so the info tab's switch shows between the story header and the Rate button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StorySocialTest {

    /** The story page as a Discover tile opens it, after StarterForStory has fetched and cached the story. */
    static StoryShowActivity openStory(int storyId) {
        // The story is fetched blocking and cached under its id, and its title and cover url go in
        // as extras before the page starts.
        Story story = App.api().getSpecificStory(storyId).toBlocking().first();
        App.get().cacheStory(storyId, story);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StoryShowActivity.class);
        intent.putExtra("storyKey", storyId);
        intent.putExtra("titleKey", story.getStoryHeader().getTitle());
        intent.putExtra("imageKey", story.getStoryHeader().getStoryCoverUrl());
        return Screens.start(StoryShowActivity.class, intent);
    }

    /**
     * The login screen that the activity opened for a result: the user signs in there, and its
     * result goes back to the activity as the system would deliver it. Returns the request code.
     */
    static int logInThroughLoginScreen(Activity from, String email, String password) {
        // The activity's recorded start for a result; it must target the login screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        // Started with that same intent, so the login screen sees any extras the caller set.
        LoginActivity login = Screens.start(LoginActivity.class, started.intent);
        ((EditText) login.findViewById(R.id.signInEmailEditText)).setText(email);
        ((EditText) login.findViewById(R.id.signInPasswordEditText)).setText(password);
        login.findViewById(R.id.signInLoginBtn).performClick();
        // The login screen finishes once sign-in succeeds, and by then its result code and data
        // are set.
        Screens.waitUntil(login::isFinishing);
        // Delivered with the original intent, so the shadow matches it to the request code the
        // activity used.
        shadowOf(from).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Screens.settle();
        // The request code tells which action the page resumes; in these tests 221 subscribes, 220
        // rates and 224 reports.
        return started.requestCode;
    }

    /** Frames as the device draws them for a while, so animated scrolls (a pager's page change) run to their end. */
    static void drawFrames(Activity activity) {
        // A 1×1 bitmap is enough: drawing the window moves animated scrolls on a frame at a time,
        // and what is drawn is never looked at.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms each, about 640 ms of animation time.
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void openInfoTab(StoryShowActivity page) {
        // The tab strip's child at index 1, the info tab, tapped through the window.
        StoryShowTest.tap(page, ((SlidingTabLayout) page.findViewById(R.id.tabs)).mTabStrip.getChildAt(1));
        drawFrames(page);
        // Once the animation has run, the pager is on page 1 and scrolled by exactly one page
        // width, so taps reach the info tab's views.
        assertEquals(1, page.mViewPager.getCurrentItem());
        assertEquals(page.mViewPager.getWidth(), page.mViewPager.getScrollX());
    }

    private static List<String> libraryTexts() {
        MainActivity main = Screens.start(MainActivity.class);
        // Each call starts a fresh main screen and opens the library, so the list reflects the
        // backend at that moment.
        main.findViewById(R.id.layDrawerLibrary).performClick();
        Screens.settle();
        return Screens.texts(main.findViewById(R.id.layFragContainer));
    }

    @Test
    public void subscribeFromThePageThenUnsubscribeOnTheInfoTab_theLibraryFollows() {
        Screens.logIn("writer@example.com", "secret3");
        StoryShowActivity page = openStory(1);

        // Logged in and not subscribed, the button asks first, with the story's title in the
        // message.
        page.btnSubscribeOrRate.performClick();
        AlertDialog ask = latestAlert();
        assertEquals(page.getString(R.string.reader_sub_desc, "Sky Pirates"), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // After the positive answer, a confirmation alert shows and the subscribe button is
        // hidden.
        assertEquals(page.getString(R.string.reader_sub_confirmation_desc, "Sky Pirates"), shadowOf(latestAlert()).getMessage().toString());
        assertEquals(View.GONE, page.btnSubscribeOrRate.getVisibility());
        assertTrue(libraryTexts().contains("Sky Pirates"));

        openInfoTab(page);
        CompoundButton subscribed = page.findViewById(R.id.subscribeSwitch);
        assertTrue(subscribed.isChecked());
        // Tapping the checked switch asks before unsubscribing.
        StoryShowTest.tap(page, subscribed);
        AlertDialog unsubscribe = latestAlert();
        assertEquals(page.getString(R.string.reader_unsub_desc, "Sky Pirates"), shadowOf(unsubscribe).getMessage().toString());
        unsubscribe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(page.getString(R.string.reader_unsub_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(subscribed.isChecked());
        assertFalse(libraryTexts().contains("Sky Pirates"));

        // turning the switch on again subscribes at once, without asking
        StoryShowTest.tap(page, subscribed);
        assertTrue(subscribed.isChecked());
        assertTrue(libraryTexts().contains("Sky Pirates"));
    }

    @Test
    public void cancellingTheUnsubscribeDialogKeepsTheSubscription() {
        Screens.logIn("writer@example.com", "secret3");
        // Subscribed through the api before the page opens, so the switch starts checked.
        App.api().postNewSubscription(1).toBlocking().first();
        StoryShowActivity page = openStory(1);
        openInfoTab(page);
        CompoundButton subscribed = page.findViewById(R.id.subscribeSwitch);

        StoryShowTest.tap(page, subscribed);
        // The negative button: the switch must stay checked and the library must still list the
        // story.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(subscribed.isChecked());
        assertTrue(libraryTexts().contains("Sky Pirates"));
    }

    @Test
    public void loggedOutSubscribeGoesToLoginFirst_andAnAlreadySubscribedUserGetsTheAlert() {
        StoryShowActivity page = openStory(1);
        page.btnSubscribeOrRate.performClick();
        // Logged out, subscribing asks for login first with request code 221; after login the page
        // asks for confirmation as usual.
        assertEquals(221, logInThroughLoginScreen(page, "writer@example.com", "secret3"));
        AlertDialog ask = latestAlert();
        assertEquals(page.getString(R.string.reader_sub_desc, "Sky Pirates"), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue(libraryTexts().contains("Sky Pirates"));

        // subscribing twice: the same user, logged out again, taps Subscribe and logs in
        App.get().logout();
        page = openStory(1);
        page.btnSubscribeOrRate.performClick();
        // Cleared here, so the null check below proves that no alert opened after this login.
        ShadowAlertDialog.reset();
        logInThroughLoginScreen(page, "writer@example.com", "secret3");
        // The backend already holds this subscription, so a toast shows instead of the question.
        assertEquals(page.getString(R.string.already_subscribed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateWithStarsAndANote_theRatingShowsFirst_andRatingAgainUpdatesIt() {
        StoryShowActivity page = openStory(1);
        openInfoTab(page);
        // On the info tab the same button reads as Rate.
        assertEquals(page.getString(R.string.episode_rate_btn), page.btnSubscribeOrRate.getText().toString());
        page.btnSubscribeOrRate.performClick();
        // Logged out, rating asks for login first with request code 220; the rating dialog opens
        // after login.
        assertEquals(220, logInThroughLoginScreen(page, "writer@example.com", "secret3"));

        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) rate.findViewById(R.id.editDialogText)).setText("Nice clouds");
        rate.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        List<String> info = Screens.texts(page.findViewById(R.id.main_list_view));
        // The new note shows before the earlier rating "Great start", but not first, since the
        // story row comes before the ratings.
        assertTrue(info.toString(), info.indexOf("Nice clouds") > 0 && info.indexOf("Nice clouds") < info.indexOf("Great start"));
        // Averaged with the earlier rating: (4 + 3) / 2 = 3.5 over 2 ratings.
        assertTrue(info.toString(), info.contains("2 ratings") && info.contains("3.5"));
        assertEquals(page.getString(R.string.episode_change_rate_btn), page.btnSubscribeOrRate.getText().toString());

        page.btnSubscribeOrRate.performClick();
        rate = ShadowDialog.getLatestDialog();
        EditText note = rate.findViewById(R.id.editDialogText);
        // The dialog reopens with the saved note and 3 stars.
        assertEquals("Nice clouds", note.getText().toString());
        assertEquals(3f, ((RatingBar) rate.findViewById(R.id.ratingBar)).getRating(), 0f);
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        note.setText("Even better later");
        rate.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        info = Screens.texts(page.findViewById(R.id.main_list_view));
        assertTrue(info.toString(), info.contains("Even better later") && !info.contains("Nice clouds"));
        // Rating again replaces the user's rating rather than adding one: (4 + 5) / 2 = 4.5, still
        // over 2 ratings.
        assertTrue(info.toString(), info.contains("2 ratings") && info.contains("4.5"));
    }

    @Test
    public void reportTheStory_saveWithoutACategoryKeepsTheDialogOpen() {
        StoryShowActivity page = openStory(1);
        // Called directly with a RoboMenuItem, since no options menu is opened.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_report_story));
        // Reporting also asks for login first, with request code 224.
        assertEquals(224, logInThroughLoginScreen(page, "reader@example.com", "secret1"));

        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(report.getWindow().getDecorView()).contains("Copyright violation"));
        // Saving with no category picked shows a toast and leaves the dialog open.
        report.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        assertEquals(page.getString(R.string.alert_no_report_category), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        ListView categories = report.findViewById(R.id.listview_report_category);
        // A click on the third row picks its category, and saving then closes the dialog.
        categories.getChildAt(2).performClick();
        report.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        assertFalse(report.isShowing());
        assertEquals(page.getString(R.string.alert_violation_report_sent), ShadowToast.getTextOfLatestToast());

        // a tap on a row's radio button picks that category too
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_report_story));
        Screens.settle();
        report = ShadowDialog.getLatestDialog();
        ((ListView) report.findViewById(R.id.listview_report_category)).getChildAt(1)
                .findViewById(R.id.radio_select_category).performClick();
        report.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        assertFalse(report.isShowing());
    }

    @Test
    public void shareTheStory_theChooserGetsItsTextAndLink() {
        StoryShowActivity page = openStory(1);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));

        // Sharing starts a chooser for a result, with the send intent under EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text carries the title, the author and a link made of the backend's base url plus
        // "stories/1-sky-pirates".
        assertEquals(page.getString(R.string.share_message_story, "Sky Pirates", "Arthur Artist",
                HostApp.backend.baseUrl() + "stories/1-sky-pirates"), share.getStringExtra(Intent.EXTRA_TEXT));

        // An OK result from the chooser makes the page show its success toast.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(page.getString(R.string.story_share_success), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the flip reader's social actions on episode 1: subscribing and rating from the end card,
 * reporting the episode, and sharing it. Each test opens the reader the way the story page does,
 * through openReader. The subscribe and report tests start logged out, so their first tap leads
 * through the login screen via StorySocialTest.logInThroughLoginScreen before the action
 * completes. Results are checked both on screen and by reading the backend back through App.api().
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.utils.ReaderHelper;

/** From the flip reader: its end card and bottom bar, with the login gate first. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSocialTest {

    /** The flip reader as the story page opens it for an episode (BasePoPActivity.apiGetEpisodeAndShow). */
    static ReaderFlipActivity openReader(int episodeId) {
        // The extras match the story page's: the episode key, vertical rather than horizontal
        // mode, and not viewed from the editor; Screens.start builds the activity and settles it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReaderFlipActivity.class);
        intent.putExtra("episodeKey", episodeId);
        intent.putExtra(ReaderHelper.PARAM_MODE_HORIZONTAL, false);
        intent.putExtra(ReaderHelper.PARAM_VIEWED_FROM_EDITOR, false);
        return Screens.start(ReaderFlipActivity.class, intent);
    }

    @Test
    public void subscribeAndRateFromTheEndCard_afterLoggingIn() {
        ReaderFlipActivity reader = openReader(1);
        // Page 3 carries the end card with the subscribe and rate buttons.
        reader.gotoPage(3);
        Screens.settle();
        Button subscribe = reader.findViewById(R.id.btn_subscribe);
        assertEquals(reader.getString(R.string.subscribe_to_this_story), subscribe.getText().toString());

        subscribe.performClick();
        // Tapping subscribe while logged out leads through the login screen; after that the
        // subscription completes without a second tap, as the toast and the button show.
        assertEquals(221, StorySocialTest.logInThroughLoginScreen(reader, "writer@example.com", "secret3"));
        assertEquals(reader.getString(R.string.reader_sub_confirmation_desc, "Sky Pirates"), ShadowToast.getTextOfLatestToast());
        // The button is looked up again rather than reused, so the asserts read the view now in
        // the layout.
        subscribe = reader.findViewById(R.id.btn_subscribe);
        assertEquals(reader.getString(R.string.already_subscribed), subscribe.getText().toString());
        assertFalse(subscribe.isEnabled());
        // Server-side check: the logged-in writer now has exactly one subscribed story.
        assertEquals(1, App.api().getUserSubscriptions().toBlocking().first().getStories().size());

        reader.findViewById(R.id.btn_rate_this_story).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.editDialogText)).setText("Fine ending");
        // Saving a rating of 4 with a note; the button's switch to the edit label and the note
        // read back from the story show that it reached the backend.
        rate.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        Button rated = reader.findViewById(R.id.btn_rate_this_story);
        assertEquals(reader.getString(R.string.edit_rate_of_story_in_reader), rated.getText().toString());
        assertEquals("Fine ending", App.api().getSpecificStory(1).toBlocking().first().getOwnRating().getNote());
    }

    @Test
    public void reportTheEpisode_afterLoggingIn_aCategorySendsIt() {
        ReaderFlipActivity reader = openReader(1);
        // The report button's id comes from the com.popcomics R class, not the app package's R.
        reader.findViewById(com.popcomics.R.id.btn_report).performClick();
        assertEquals(225, StorySocialTest.logInThroughLoginScreen(reader, "reader@example.com", "secret1"));

        Dialog report = ShadowDialog.getLatestDialog();
        // The report dialog's title text is what shows that the report flow resumed after login.
        assertTrue(Screens.texts(report.getWindow().getDecorView()).contains(reader.getString(R.string.action_report_episode)));
        ((ListView) report.findViewById(R.id.listview_report_category)).getChildAt(0).performClick();
        // The first category row is chosen before saving; the dialog closing and the sent toast
        // show that the report went out.
        report.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        assertFalse(report.isShowing());
        assertEquals(reader.getString(R.string.alert_violation_report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTheEpisode_theChooserGetsTheStorysTextAndLink() {
        ReaderFlipActivity reader = openReader(1);
        reader.findViewById(com.popcomics.R.id.btn_share).performClick();

        // Sharing starts a chooser for a result with request code 22, so it is taken from the
        // for-result queue rather than the plain started-activity one.
        ShadowActivity.IntentForResult chooser = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(22, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is built from the episode title, the story title and the story link,
        // which is the backend base URL plus the id-slug path.
        assertEquals(reader.getString(R.string.share_message_episode, "Take Off", "Sky Pirates",
                HostApp.backend.baseUrl() + "stories/1-sky-pirates"), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

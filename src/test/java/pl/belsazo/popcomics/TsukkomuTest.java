/*
 * Drives the flip reader's page comment bubbles under Robolectric with raw touch events, then
 * checks both what the page shows and what the server holds. The press and drag helpers send down,
 * move and up events to the page image and wait between them; the tests hold for 800 ms to add or
 * drag and for 50 ms to tap a bubble. Each onServer or byBody call fetches the server's state
 * again, so asserts see saves made since. Positions on the server are fractions of the image size,
 * which the tests compare against the pixel points they pressed.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.TsukkomuRequestPost;
import pl.belsazo.popcomics.ui.TsukkomuView;

/** Page comment bubbles in the flip reader: add by a long press, edit, move, delete, hide all. */
@RunWith(RobolectricTestRunner.class)
public class TsukkomuTest {

    /** A press on the page image at x, y of the image layout, held for holdMs. */
    static void press(View v, float x, float y, long holdMs) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ReaderFlipTest.idle(holdMs);
        // The up event is stamped t + holdMs, matching the wait before it, so the view sees a
        // gesture that lasted holdMs.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** A long press on the point, then a drag by dx, dy before the finger lifts. */
    static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ReaderFlipTest.idle(800);
        for (int i = 1; i <= 5; i++) {
            // Five moves of a fifth each, 10 ms apart after the 800 ms hold. For dx 40 the x
            // offsets are 8, 16, 24, 32 and 40, so the last move already sits where the up event
            // lands.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 800 + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Screens.settle();
    }

    static Dialog dialog(ReaderBaseActivity reader, String tag) {
        // Expects the fragment to be showing, because findFragmentByTag gives null otherwise;
        // callers wait or settle before calling it.
        return ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static List<Tsukkomu> onServer(int pageId) {
        // Fetches episode 1 again on every call, so the list reflects each save, move or delete
        // made so far.
        return ReaderFlipTest.fromServer(1).allTsukkomisForPageId(pageId);
    }

    /** Centre of a bubble view, in its page's image layout (both fill the same area). */
    static float[] centre(View bubble) {
        return new float[]{bubble.getX() + bubble.getWidth() / 2f, bubble.getY() + bubble.getHeight() / 2f};
    }

    @Test
    public void aGuestLogsInThenALongPressPinsTheTextThereAndTheToggleHidesAll() {
        ReaderFlipActivity reader = ReaderFlipTest.openEpisode(1);
        View page = reader.mFlipView.mCurrentPage.aView;
        View image = page.findViewById(R.id.wrapper_image);
        ViewGroup bubbles = page.findViewById(R.id.wraper_tsukkomis);
        int pageId = ReaderFlipTest.holder(reader).mItem.mPageId;

        press(image, 160, 200, 800);
        ShadowActivity.IntentForResult login = shadowOf(reader).getNextStartedActivityForResult();
        // A guest's long press starts login for a result instead of opening the add dialog. The
        // dialog appears only after RESULT_OK comes back with a logged-in user.
        assertEquals(226, login.requestCode);
        Screens.logIn("reader@example.com", "secret1");
        shadowOf(reader).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent());
        Screens.waitUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("dialog_new_tsukkomu") != null);

        Dialog add = dialog(reader, "dialog_new_tsukkomu");
        View save = add.findViewById(R.id.btn_dialog_save);
        EditText text = add.findViewById(R.id.edit_dialog_text);
        // Save follows the text: it is disabled while the text is empty, enabled once there is
        // text, and disabled again when the text is cleared.
        assertFalse(save.isEnabled());
        text.setText("Nice sky");
        assertTrue(save.isEnabled());
        text.setText("");
        assertFalse(save.isEnabled());
        text.setText("Nice sky");
        // a keyboard's Done key (no key event) leaves the dialog as it is
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        save.performClick();
        // Saving goes through the server, so the test waits for the bubble view instead of
        // asserting at once.
        Screens.waitUntil(() -> bubbles.getChildCount() == 1);

        float[] at = centre(bubbles.getChildAt(0));
        assertEquals(160f, at[0], 1f);
        assertEquals(200f, at[1], 1f);
        Tsukkomu saved = onServer(pageId).get(0);
        assertEquals("Nice sky", saved.body);
        // Positions are stored as fractions of the image. An x of 160 stored as 0.5 makes the
        // image about 320 wide, and y is checked as 200 over the measured height.
        assertEquals(0.5f, saved.posX, 0.01f);
        assertEquals(200f / image.getHeight(), saved.posY, 0.01f);

        ReaderFlipTest.holder(reader).layToolbar.btnToggleTsukkomu.performClick();
        Screens.settle();
        // The toolbar toggle removes every bubble view, and a second click brings them back.
        assertEquals(0, bubbles.getChildCount());
        ReaderFlipTest.holder(reader).layToolbar.btnToggleTsukkomu.performClick();
        Screens.settle();
        assertEquals(1, bubbles.getChildCount());
    }

    @Test
    public void onlyOnesOwnBubbleCanBeEditedMovedAndDeleted() {
        int pageId = ReaderFlipTest.fromServer(1).pages.get(0).getId();
        Screens.logIn("artist@example.com", "secret2");
        // Each user posts one pin through the API before the reader opens. The page therefore
        // loads with one bubble of another user and one of the reader's own.
        App.api().postTsukkomu(post("Arthur's pin", 0.25f, 0.25f, pageId)).toBlocking().first();
        Screens.logIn("reader@example.com", "secret1");
        App.api().postTsukkomu(post("Rita's pin", 0.5f, 0.5f, pageId)).toBlocking().first();

        ReaderFlipActivity reader = ReaderFlipTest.openEpisode(1);
        View page = reader.mFlipView.mCurrentPage.aView;
        View image = page.findViewById(R.id.wrapper_image);
        View actions = page.findViewById(R.id.lay_tsukkomu_tooltip_actions);
        HolderForPageInFlip holder = ReaderFlipTest.holder(reader);
        TsukkomuView others = holder.tsukkomiViewForId(byBody(pageId, "Arthur's pin").id);
        TsukkomuView mine = holder.tsukkomiViewForId(byBody(pageId, "Rita's pin").id);

        // someone else's bubble: its text, no actions, and a drag saves nothing
        float[] at = centre(others);
        press(image, at[0], at[1], 50);
        assertEquals("[Arthur's pin]", Screens.texts(page.findViewById(R.id.wrapper_tooltip_in_reader)).toString());
        assertEquals(View.GONE, actions.getVisibility());
        // App.mHttpCalls counts requests. An unchanged count after the drag shows that moving
        // another user's bubble sends nothing.
        long requests = App.mHttpCalls;
        drag(image, at[0], at[1], 40, 40);
        assertEquals(requests, App.mHttpCalls);

        // one's own: edited, moved, deleted
        at = centre(mine);
        press(image, at[0], at[1], 50);
        assertEquals(View.VISIBLE, actions.getVisibility());
        page.findViewById(R.id.img_action_tsukkomu_edit).performClick();
        Screens.settle();
        Dialog edit = dialog(reader, "dialog_edit_tsukkomu");
        ((EditText) edit.findViewById(R.id.edit_dialog_text)).setText("Rita's new pin");
        ((EditText) edit.findViewById(R.id.edit_dialog_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        edit.findViewById(R.id.btn_dialog_save).performClick();
        View tooltip = page.findViewById(R.id.wrapper_tooltip_in_reader);
        Screens.waitUntil(() -> Screens.texts(tooltip).contains("Rita's new pin"));
        // Editing changes only the body; the position stays at 0.5.
        assertEquals(0.5f, byBody(pageId, "Rita's new pin").posX, 0.001f);

        drag(image, at[0], at[1], 32, 0);
        // With the image about 320 px wide, a 32 px drag adds 0.1 and moves posX from 0.5 to 0.6.
        // The wait covers the save to the server.
        Screens.waitUntil(() -> byBody(pageId, "Rita's new pin").posX > 0.55f);
        assertEquals(0.6f, byBody(pageId, "Rita's new pin").posX, 0.01f);

        // The centre is recomputed because the bubble moved with the drag.
        at = centre(mine);
        press(image, at[0], at[1], 50);
        page.findViewById(R.id.img_action_tsukkomu_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> holder.tsukkomiViewForId(mine.mTsukkomuId) == null);
        // Only the other user's pin remains on the server.
        assertEquals(1, onServer(pageId).size());
    }

    static TsukkomuRequestPost post(String body, float x, float y, int pageId) {
        TsukkomuRequestPost post = new TsukkomuRequestPost();
        post.body = body;
        post.posX = x;
        post.posY = y;
        post.pageId = pageId;
        return post;
    }

    static Tsukkomu byBody(int pageId, String body) {
        for (Tsukkomu t : onServer(pageId)) {
            // Returns the first pin with this body, or null when no pin has it.
            if (body.equals(t.body)) return t;
        }
        return null;
    }
}

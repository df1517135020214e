/*
 * Robolectric tests of the episode comments screen, reached from the reader. openComments opens
 * the reader, clicks its comments button and starts CommentsActivity with the intent the reader
 * asked a result for. It keeps the reader and the request in fields so closeComments can hand the
 * screen's result back to the reader. The row helpers scroll the list to each position before
 * reading it, and server state is checked through blocking App.api() calls. Logged-out actions
 * pass through the login screen, after which the like or reply goes on.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.RequestReply;
import pl.belsazo.popcomics.utils.ReaderHelper;

/** The comments of an episode, opened from the reader's comments button. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Both are set by openComments and needed by closeComments; each test opens the screen once.
     */
    private ReaderFlipActivity reader;
    private ShadowActivity.IntentForResult commentsRequest;

    private CommentsActivity openComments(int episodeId) {
        reader = ReaderSocialTest.openReader(episodeId);
        reader.findViewById(com.popcomics.R.id.btn_comments).performClick();
        Screens.settle();
        // The reader starts the comments screen for a result; the first test checks its request
        // code.
        commentsRequest = shadowOf(reader).getNextStartedActivityForResult();
        return Screens.start(CommentsActivity.class, commentsRequest.intent);
    }

    /** Back to the reader, which gets the screen's result as the system delivers it. */
    private void closeComments(CommentsActivity comments) {
        comments.finish();
        // Delivers the result code as the system would on return, with no data intent; the first
        // test checks that the reader's count then rises.
        shadowOf(reader).receiveResult(commentsRequest.intent, shadowOf(comments).getResultCode(), null);
        Screens.settle();
    }

    private static RecyclerView list(CommentsActivity comments) {
        return comments.findViewById(R.id.recycler_comments);
    }

    /** The shown rows' texts, top to bottom, scrolling the list through. */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Scrolls to and reads one position at a time, because a row outside the laid-out window
        // has no view holder.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            out.add(((TextView) rowAt(list, p).findViewById(R.id.txt_comment_content)).getText().toString());
        }
        return out;
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper briefly lets the scroll lay out the row before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView list, String content) {
        // Takes the first row with that text; a missing one fails with the full list in the
        // message.
        int p = contents(list).indexOf(content);
        if (p < 0) throw new AssertionError(content + " not in " + contents(list));
        return rowAt(list, p);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void send(EditText field, String text) {
        field.setText(text);
        // The Done action is how the field sends its text, as the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.settle();
    }

    private static void fromMenu(RecyclerView list, String content, int actionId) {
        View row = row(list, content);
        row.findViewById(R.id.btn_menu).performClick();
        Screens.settle();
        // The action buttons sit in the same row view, inside the menu that the first click
        // opened.
        row.findViewById(actionId).performClick();
        Screens.settle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    private static DialogFragment replyDialog(CommentsActivity comments) {
        // The same tag serves the reply dialog and the edit dialog.
        return (DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("dialog_reply");
    }

    private static Comment seedComment() {
        // Takes the first comment of page 1 (up to 10 per page) of episode 1. The list comes
        // newest first, so after a post this is the new comment, not the seeded one.
        return App.api().getComments(1, 1, 10).toBlocking().first().comments.get(0);
    }

    @Test
    public void postACommentAfterLoggingIn_theReadersCountFollows() {
        CommentsActivity comments = openComments(1);
        // Nobody is logged in yet, so the reader used the guest request code.
        assertEquals(ReaderHelper.REQUEST_SHOW_COMMENTS_FOR_GUEST, commentsRequest.requestCode);
        assertEquals(List.of("Love the colours!", "Thanks, Rita!"), contents(list(comments)));
        String countBefore = ((TextView) reader.findViewById(R.id.txt_comments_and_tsukkomis_count)).getText().toString();

        EditText field = comments.findViewById(R.id.edit_comment_new);
        // Tapping the field while logged out goes to the login screen, which the next step fills
        // in.
        StoryShowTest.tap(comments, field);
        StorySocialTest.logInThroughLoginScreen(comments, "writer@example.com", "secret3");
        send(field, "Great storm!");
        assertEquals(comments.getString(R.string.alert_comment_added), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Great storm!", "Love the colours!", "Thanks, Rita!"), contents(list(comments)));
        assertEquals("", field.getText().toString());
        assertEquals("Great storm!", seedComment().getBody());

        closeComments(comments);
        String countAfter = ((TextView) reader.findViewById(R.id.txt_comments_and_tsukkomis_count)).getText().toString();
        // The reader's count, read as text before and after, rises by one once the result is
        // delivered.
        assertEquals(Integer.parseInt(countBefore) + 1, Integer.parseInt(countAfter));
    }

    @Test
    public void replyShowAllRepliesLikeDislikeAndEditAndDeleteOnesOwn() {
        Screens.logIn("artist@example.com", "secret2");
        // Posts two more replies to the first comment straight through the API as the artist. With
        // the seeded "Thanks, Rita!" that makes three.
        for (String body : new String[]{"Second thanks", "Third thanks"}) {
            RequestReply reply = new RequestReply();
            reply.body = body;
            reply.parent_id = seedComment().getId();
            reply.parent_type = "Comment";
            App.api().postReply(reply).toBlocking().first();
        }
        Screens.logIn("writer@example.com", "secret3");
        CommentsActivity comments = openComments(1);
        RecyclerView list = list(comments);

        // only the last two replies show, with a button for all three
        assertEquals(List.of("Love the colours!", "Second thanks", "Third thanks"), contents(list));
        View rita = row(list, "Love the colours!");
        // The button counts all three replies, not just the two shown.
        assertEquals(comments.getString(R.string.btn_show_all_replies) + " (3)", text(rita, R.id.label_show_more));
        rita.findViewById(R.id.btn_show_more).performClick();
        Screens.settle();
        assertEquals(List.of("Love the colours!", "Thanks, Rita!", "Second thanks", "Third thanks"), contents(list));

        // reply: Save stays disabled while the text is empty
        row(list, "Love the colours!").findViewById(R.id.btn_reply).performClick();
        Screens.settle();
        // Save is enabled only while the text is non-empty, checked both ways.
        Dialog dialog = replyDialog(comments).getDialog();
        View save = dialog.findViewById(R.id.btn_dialog_save);
        assertFalse(save.isEnabled());
        EditText replyText = dialog.findViewById(R.id.edit_dialog_text);
        replyText.setText("Me too");
        assertTrue(save.isEnabled());
        replyText.setText("");
        assertFalse(save.isEnabled());
        replyText.setText("Me too");
        assertTrue(save.isEnabled());
        // a keyboard's Done key (no key event) leaves the dialog as it is
        replyText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        save.performClick();
        Screens.settle();
        // Position 4 holds the new reply, after the comment and its three replies; the server now
        // counts four.
        assertEquals("Me too", contents(list).get(4));
        assertEquals(Integer.valueOf(4), seedComment().repliesCount);

        // like, then dislike: the counts follow here and on the server
        row(list, "Love the colours!").findViewById(R.id.btn_like).performClick();
        // A like sets the count to 1. The dislike that follows moves it to like 0, dislike 1, both
        // here and on the server.
        Screens.settle();
        assertEquals("1", text(row(list, "Love the colours!"), R.id.label_like));
        row(list, "Love the colours!").findViewById(R.id.btn_dislike).performClick();
        Screens.settle();
        rita = row(list, "Love the colours!");
        assertEquals("0", text(rita, R.id.label_like));
        assertEquals("1", text(rita, R.id.label_dislike));
        assertEquals(Integer.valueOf(1), seedComment().getDislikesCount());
        assertEquals(Integer.valueOf(0), seedComment().getLikesCount());

        // one's own comment and reply can be edited and deleted through their menu; others' cannot
        send((EditText) comments.findViewById(R.id.edit_comment_new), "Great storm!");
        // Posts the user's own comment. Another user's comment keeps its menu closed after the
        // click.
        View others = row(list, "Love the colours!");
        others.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.GONE, others.findViewById(R.id.lay_menu_opened).getVisibility());

        fromMenu(list, "Great storm!", R.id.btn_edit);
        // Edit reuses the reply dialog, filled with the current text.
        EditText edit = replyDialog(comments).getDialog().findViewById(R.id.edit_dialog_text);
        assertEquals("Great storm!", edit.getText().toString());
        edit.setText("Great storm indeed!");
        replyDialog(comments).getDialog().findViewById(R.id.btn_dialog_save).performClick();
        Screens.settle();
        assertEquals(comments.getString(R.string.alert_comment_edited), ShadowToast.getTextOfLatestToast());
        // The edited comment stays at the top, and the server returns the new body.
        assertEquals("Great storm indeed!", contents(list).get(0));
        assertEquals("Great storm indeed!", seedComment().getBody());

        fromMenu(list, "Me too", R.id.btn_edit);
        ((EditText) replyDialog(comments).getDialog().findViewById(R.id.edit_dialog_text)).setText("Me too, really");
        replyDialog(comments).getDialog().findViewById(R.id.btn_dialog_save).performClick();
        Screens.settle();
        assertEquals(comments.getString(R.string.alert_reply_edited), ShadowToast.getTextOfLatestToast());
        assertTrue(contents(list).contains("Me too, really"));

        // Deleting asks for confirmation first; a comment and a reply each have their own toast.
        fromMenu(list, "Great storm indeed!", R.id.btn_delete);
        confirm();
        assertEquals(comments.getString(R.string.alert_comment_deleted_2), ShadowToast.getTextOfLatestToast());
        fromMenu(list, "Me too, really", R.id.btn_delete);
        confirm();
        assertEquals(comments.getString(R.string.alert_reply_deleted), ShadowToast.getTextOfLatestToast());
        // After both deletions the list and the server are back where the test began: four rows,
        // three replies.
        assertEquals(List.of("Love the colours!", "Thanks, Rita!", "Second thanks", "Third thanks"), contents(list));
        assertEquals("Love the colours!", seedComment().getBody());
        assertEquals(Integer.valueOf(3), seedComment().repliesCount);
    }

    @Test
    public void loggedOutLikeAndReplyGoToLoginFirst_andAreReplayed() {
        CommentsActivity comments = openComments(1);
        RecyclerView list = list(comments);
        // Logged out, the like goes to the login screen first and is applied once login succeeds.
        row(list, "Love the colours!").findViewById(R.id.btn_like).performClick();
        StorySocialTest.logInThroughLoginScreen(comments, "writer@example.com", "secret3");
        assertEquals("1", text(row(list, "Love the colours!"), R.id.label_like));
        assertEquals(Integer.valueOf(1), seedComment().getLikesCount());

        App.get().logout();
        row(list, "Love the colours!").findViewById(R.id.btn_reply).performClick();
        // No reply dialog exists until the login is done; it then opens by itself.
        assertEquals(null, replyDialog(comments));
        StorySocialTest.logInThroughLoginScreen(comments, "writer@example.com", "secret3");
        assertTrue(replyDialog(comments).getDialog().isShowing());
    }

    @Test
    public void onAnUnpublishedEpisodeTheFieldShowsTheToast() {
        Screens.logIn("artist@example.com", "secret2");
        // Episode 7 is unpublished and the artist is logged in, so the refusal comes from the
        // episode, not from login.
        CommentsActivity comments = openComments(7);
        EditText field = comments.findViewById(R.id.edit_comment_new);
        field.setText("Draft note");
        StoryShowTest.tap(comments, field);
        // Tapping the field refuses with a toast and clears the typed text; nothing reaches the
        // server.
        assertEquals(comments.getString(R.string.no_comment_for_unpublished_episode), ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertTrue(App.api().getComments(7, 1, 10).toBlocking().first().comments.isEmpty());
    }
}

package pl.belsazo.popcomics.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.CartActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.Screens;
import pl.belsazo.popcomics.StoryShowPActivity;
import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.Notification;
import pl.belsazo.popcomics.network.dto.RequestReply;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.CommentData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PublishEpisodeData;

/** The notifications that actions of other users raise, in NotificationsFragment. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * As the writer's app would, then the other users': the writer comments on Sky Pirates and
     * subscribes to it; the reader comments on the writer's novel and replies to the writer's
     * comment; the artist publishes Sky Pirates' next episode. The writer is left logged in.
     */
    static void othersActOnTheWritersThings() {
        Screens.logIn("writer@example.com", "secret3");
        Comment writers = App.api().postCommentNewVersion(comment(1, "Great art")).toBlocking().first();
        App.api().postNewSubscription(1).toBlocking().first();
        Screens.logIn("reader@example.com", "secret1");
        App.api().postCommentNewVersion(comment(4, "Spooky!")).toBlocking().first();
        RequestReply reply = new RequestReply();
        reply.body = "Agreed";
        reply.parent_id = writers.getId();
        reply.parent_type = "Comment";
        App.api().postReply(reply).toBlocking().first();
        Screens.logIn("artist@example.com", "secret2");
        App.api().publishEpisode(7, new PublishEpisodeData()).toBlocking().first();
        Screens.logIn("writer@example.com", "secret3");
    }

    private static CommentData comment(int episodeId, String body) {
        CommentData comment = new CommentData();
        comment.setEpisodeId(episodeId);
        comment.setBody(body);
        return comment;
    }

    @Test
    public void othersActionsShowWithTheBadgeAndOpenWhatTheyAreAbout() {
        othersActOnTheWritersThings();
        MainActivity main = Screens.start(MainActivity.class);
        TextView badge = main.findViewById(R.id.txt_notif_count);
        assertEquals("3", badge.getText().toString());

        main.findViewById(R.id.lay_toolbar_notifs).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.list_notifs) != null
                && ((RecyclerView) main.findViewById(R.id.list_notifs)).getAdapter().getItemCount() == 3);
        Screens.settle();
        RecyclerView list = main.findViewById(R.id.list_notifs);
        assertEquals(Arrays.asList("New episode of Sky Pirates", "Rita Reader replied to your comment",
                "Rita Reader commented on Chapter One"), titles(list));

        // the comment on my novel: read, and my story opens in the creator's view
        row(list, 2).performClick();
        Intent opened = opened(main);
        assertEquals(StoryShowPActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("storyKey", -1));
        assertEquals("2", badge.getText().toString());

        // the new episode: read, and the episode opens through its unlock (a paid one: the cart)
        row(list, 0).performClick();
        opened = opened(main);
        assertEquals(CartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("param_episode_id", -1));
        assertEquals("1", badge.getText().toString());

        // swiped away: gone here and on the server; the badge still counts the unread one
        swipeLeft(list, row(list, 0));
        Screens.settle();
        assertEquals(Arrays.asList("Rita Reader replied to your comment", "Rita Reader commented on Chapter One"), titles(list));
        assertEquals("1", badge.getText().toString());

        Toolbar toolbar = main.findViewById(com.popcomics.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.main_check, 0);
        assertEquals(View.GONE, badge.getVisibility());
        Screens.waitUntil(() -> held().stream().allMatch(Notification::getRead));
        assertEquals(2, held().size());
    }

    /** The writer's notifications as the server holds them. */
    private static List<Notification> held() {
        return App.api().getNotifications().toBlocking().first().getNotifications();
    }

    /** The screen the activity opened, once it has. */
    private static Intent opened(MainActivity main) {
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Screens.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.txtNotifMessage)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewNotifInside);
    }

    /** A finger drawn from the right of the row across to its left. */
    private static void swipeLeft(RecyclerView list, View row) {
        View item = (View) row.getParent();
        long start = SystemClock.uptimeMillis();
        float y = item.getTop() + item.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
    }
}

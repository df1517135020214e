/*
 * Covers a Firebase data message from arrival to the screen it opens. A reader's comment makes the
 * server create a notification for the writer, and the test builds an FCM data message carrying
 * that notification's id. It feeds the message to FcmListenerServiceForPop and reads the system
 * notification posted under that id. Tapping it is replayed by starting NotificationActivity with
 * the saved intent, which hands on to MainActivity. MainActivity opens the story and marks the
 * notification read on the server.
 */
package pl.belsazo.popcomics.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.NotificationActivity;
import pl.belsazo.popcomics.Screens;
import pl.belsazo.popcomics.StoryShowPActivity;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.CommentData;

/** A push message becomes a system notification whose tap opens what it is about. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aDataMessagePostsANotificationWhoseTapOpensItsStory() {
        // the reader comments on the writer's novel: the server tells the writer, through FCM too
        Screens.logIn("reader@example.com", "secret1");
        CommentData comment = new CommentData();
        comment.setEpisodeId(4);
        comment.setBody("Spooky!");
        App.api().postCommentNewVersion(comment).toBlocking().first();
        Screens.logIn("writer@example.com", "secret3");
        // The writer's first listed notification is the one raised by the comment just posted.
        int id = App.api().getNotifications().toBlocking().first().getNotifications().get(0).getId();

        // create() runs the service's onCreate so it has a context before onMessageReceived is
        // called.
        FcmListenerServiceForPop service = Robolectric.buildService(FcmListenerServiceForPop.class).create().get();
        // A data-only message: the text and the server's notification id are carried as data
        // entries.
        service.onMessageReceived(new RemoteMessage.Builder("1234567890@gcm.googleapis.com")
                .addData("message", "Rita Reader commented on Chapter One")
                .addData("notification_id", String.valueOf(id)).build());

        NotificationManager manager = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the server's notification id.
        Notification posted = shadowOf(manager).getNotification(id);
        assertEquals("Rita Reader commented on Chapter One", shadowOf(posted).getContentText());
        // The saved intent is what a tap on the notification would start.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();

        NotificationActivity relay = Screens.start(NotificationActivity.class, tapped);
        // NotificationActivity finishes at once after handing the intent on.
        assertTrue(relay.isFinishing());
        MainActivity main = Screens.follow(relay);
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryShowPActivity.class.getName(), opened.getComponent().getClassName());
        // Story 3 is the writer's novel, the story that episode 4 belongs to.
        assertEquals(3, opened.getIntExtra("storyKey", -1));
        // Marking the notification read happens in the background, so the test polls the server
        // until it reports read.
        Screens.waitUntil(() -> App.api().getNotification(id).toBlocking().first().getRead());
    }
}

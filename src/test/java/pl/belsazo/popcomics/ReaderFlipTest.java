/*
 * Tests the flip reader: opening an episode the way its row would, turning pages with synthetic
 * swipes, the stored reading progress, the end card and the like button. readerIntent sets the
 * app's current episode and builds the intent. openEpisode starts the reader class chosen by
 * ReaderHelper, idles past the first-page peek and draws one frame. swipe sends one down, five
 * moves and one up event, then settles. progress and fromServer read the episode back from the
 * backend, so assertions check what was saved, not only what is shown.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.utils.ReaderHelper;

/** The flip reader: pages flipped by a swipe, reading progress, the end card, likes. */
@RunWith(RobolectricTestRunner.class)
public class ReaderFlipTest {

    /** The intent that a tap on the episode's row puts (BasePoPActivity.apiGetEpisodeAndShow). */
    static Intent readerIntent(int episodeId) {
        // The episode is loaded and set as the app's current episode before the reader starts, as
        // the reader expects.
        Episode episode = App.api().getSpecificEpisode(episodeId).toBlocking().first();
        App.get().setCurrentEpisode(episode);
        Intent intent = new Intent(App.get(), ReaderHelper.readerClassForEpisode(episode));
        intent.putExtra("episodeKey", episodeId);
        // Boolean.TRUE.equals turns a null isHorizontal into false rather than throwing while
        // unboxing.
        intent.putExtra(ReaderHelper.PARAM_MODE_HORIZONTAL, Boolean.TRUE.equals(episode.episodeHeader.isHorizontal));
        intent.putExtra(ReaderHelper.PARAM_VIEWED_FROM_EDITOR, false);
        return intent;
    }

    /** Opens the episode in the reader its reading mode asks for; waits out the first-page peek. */
    @SuppressWarnings("unchecked")
    static <T extends ReaderBaseActivity> T openEpisode(int episodeId) {
        Intent intent = readerIntent(episodeId);
        try {
            // The class is read back from the intent's component, so the caller's T matches the
            // reader that ReaderHelper chose. A class that cannot be found fails the test as an
            // AssertionError.
            T reader = Screens.start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            idle(2000);
            // the first frame drawn, as the screen would: the page images place their bubbles then
            View screen = reader.getWindow().getDecorView();
            // Draws the decor view once into an RGB_565 bitmap of its own size, so views that act
            // on their first draw do so.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.RGB_565)));
            return reader;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long ms) {
        // Advances the main looper's clock by the given time, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger drawn over the view from one height to another, in its middle. */
    static void swipe(View v, float fromY, float toY) {
        // From 400 to 100, the moves land at 340, 280, 220, 160 and 100, 10 ms apart, with the up
        // event at 60 ms. An upward swipe turns forward and a downward swipe turns back.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
        Screens.settle();
    }

    static HolderForPageInFlip holder(ReaderFlipActivity reader) {
        // The current page's view carries its HolderForPageInFlip as its tag.
        return (HolderForPageInFlip) reader.mFlipView.mCurrentPage.aView.getTag();
    }

    /** The "n / N" label of the page menu. */
    static String pageLabel(ReaderBaseActivity reader) {
        // The toolbar id comes from com.popcomics.R, while the menu item and label ids come from
        // this package's R.
        Toolbar toolbar = reader.findViewById(com.popcomics.R.id.toolbar);
        return ((TextView) toolbar.getMenu().findItem(R.id.action_goto_page).getActionView()
                .findViewById(R.id.txt_page_number)).getText().toString();
    }

    /** The page of the episode that the backend holds as the logged-in user's reading progress. */
    static int progress(int episodeId) {
        // The saved page number is 1-based, like the label: progress 2 goes with "2 / 3".
        return fromServer(episodeId).episodeHeader.getProgress().getCurrentPageNumber();
    }

    static Episode fromServer(int episodeId) {
        return App.api().getSpecificEpisode(episodeId).toBlocking().first();
    }

    @Test
    public void swipesTurnThePagesSaveTheProgressAndEndOnTheCard() {
        Screens.logIn("reader@example.com", "secret1");
        ReaderFlipActivity reader = openEpisode(1);
        List<String> texts = Screens.texts(reader);
        assertTrue(texts.toString(), texts.contains("Sky Pirates") && texts.contains("Take Off"));
        assertEquals("1 / 3", pageLabel(reader));

        swipe(reader.mFlipView, 400, 100);
        assertEquals("2 / 3", pageLabel(reader));
        // Progress is saved asynchronously after each turn, so the test polls the backend instead
        // of asserting at once.
        Screens.waitUntil(() -> progress(1) == 2);
        swipe(reader.mFlipView, 400, 100);
        Screens.waitUntil(() -> progress(1) == 3);
        swipe(reader.mFlipView, 400, 100);
        // Raw index 3 follows the three pages (0 to 2), so the third forward swipe reaches the end
        // card, which has no page label.
        assertEquals(3, reader.getCurrentRawIndex());
        swipe(reader.mFlipView, 100, 400);
        swipe(reader.mFlipView, 100, 400);
        assertEquals("2 / 3", pageLabel(reader));
        // Turning back also saves progress: after going from the card to page 2, the stored page
        // drops back to 2.
        Screens.waitUntil(() -> progress(1) == 2);

        // the end card: author, rate, subscribe, share, and the next episode
        swipe(reader.mFlipView, 400, 100);
        swipe(reader.mFlipView, 400, 100);
        View card = reader.mFlipView.mCurrentPage.aView;
        texts = Screens.texts(card);
        assertTrue(texts.toString(), texts.contains("Arthur Artist") && texts.contains("Change your rating")
                && texts.contains("Read next") && texts.contains("Storm Front"));
        card.findViewById(R.id.btn_subscribe).performClick();
        // The subscribe button is disabled once the server has taken the subscription, and the
        // story then reports subscribed.
        Screens.waitUntil(() -> !card.findViewById(R.id.btn_subscribe).isEnabled());
        assertTrue(App.api().getSpecificStory(1).toBlocking().first().getSubscribed());

        card.findViewById(R.id.btn_rate_this_story).performClick();
        // The rating dialog opens filled with the text of the user's earlier rating.
        assertEquals("Great start", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editDialogText)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        card.findViewById(com.popcomics.R.id.btn_share).performClick();
        ShadowActivity.IntentForResult share = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());

        // the next episode is paid: it goes to the unlock first
        RecyclerView next = card.findViewById(R.id.recycler_episodes_in_summary);
        // Finds the row whose texts include "Storm Front" and clicks its card.
        for (int i = 0; i < next.getChildCount(); i++) {
            if (Screens.texts(next.getChildAt(i)).contains("Storm Front")) {
                next.getChildAt(i).findViewById(R.id.card_view_episode).performClick();
            }
        }
        ShadowActivity.IntentForResult cart = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(CartActivity.class.getName(), cart.intent.getComponent().getClassName());
        // Storm Front is paid, so the tap opens CartActivity for episode 2 rather than the reader.
        assertEquals(2, cart.intent.getIntExtra("param_episode_id", 0));
    }

    @Test
    public void anEpisodeThatFailsToLoadShowsTheConnectionMessageAndGoesBack() {
        Intent intent = new Intent();
        // Episode 999 does not exist on the backend, so loading it fails; the reader shows the
        // connection message and finishes.
        intent.putExtra("episodeKey", 999);
        ReaderFlipActivity reader = Screens.start(ReaderFlipActivity.class, intent);
        assertEquals(reader.getString(R.string.connection_error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aRecreatedReaderWithoutAdsReopensOnThePageItShowed() {
        // the author reads his own paid episode: premium, so no ad pages
        Screens.logIn("artist@example.com", "secret2");
        ActivityController<ReaderFlipActivity> controller =
                Robolectric.buildActivity(ReaderFlipActivity.class, readerIntent(2)).setup();
        Screens.settle();
        idle(2000);
        // The author reading his own premium episode gets no ad adapter, so raw indexes match page
        // positions.
        assertNull(controller.get().mAdapterAds);
        swipe(controller.get().mFlipView, 400, 100);
        assertEquals(1, controller.get().getCurrentRawIndex());

        controller.recreate();
        Screens.settle();
        // After recreate the reader reopens on raw index 1, the second of the two pages.
        assertEquals(1, controller.get().getCurrentRawIndex());
        assertEquals("2 / 2", pageLabel(controller.get()));
    }

    @Test
    public void theLikeButtonTogglesTheLikeAndAGuestLogsInFirst() {
        ReaderFlipActivity reader = openEpisode(1);
        ReaderToolbarLayout bar = holder(reader).layToolbar;
        TextView count = bar.findViewById(R.id.txt_like);
        assertEquals("0", count.getText().toString());

        // A guest's like starts LoginActivity for a result with request code 223, instead of
        // sending the like.
        bar.btnLike.performClick();
        ShadowActivity.IntentForResult login = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(223, login.requestCode);
        Screens.logIn("reader@example.com", "secret1");
        // Returning RESULT_OK from the login sends the pending like: the count becomes 1 and the
        // server marks the episode liked.
        shadowOf(reader).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent());
        Screens.waitUntil(() -> "1".equals(count.getText().toString()));
        assertTrue(fromServer(1).liked);

        // A second tap removes the like, bringing the count and the server flag back.
        bar.btnLike.performClick();
        Screens.waitUntil(() -> "0".equals(count.getText().toString()));
        assertFalse(fromServer(1).liked);
    }

}

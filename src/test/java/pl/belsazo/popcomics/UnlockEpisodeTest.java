package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import pl.belsazo.popcomics.ui.DialogSimple;

/**
 * Unlocking a paid episode from its story: Sky Pirates' episode 2, "Storm Front", costs 50 coins.
 * Logged out, the login dialog comes first; the cart shows the shortfall of an empty wallet and
 * offers Buy coins; with coins that the test put in the wallet the unlock charges the price and
 * the reader opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class UnlockEpisodeTest {

    @Test
    public void paidEpisodeAsksForLoginThenCoinsThenUnlocksAndOpens() {
        // every caller opens the story screen as StarterForStory does: the story fetched and cached first
        App.get().cacheStory(1, App.api().getSpecificStory(1).toBlocking().first());
        StoryShowActivity story = Screens.start(StoryShowActivity.class,
                new Intent(App.get(), StoryShowActivity.class).putExtra("storyKey", 1));
        tap(story, find(story.getWindow().getDecorView(), "Storm Front"));
        DialogSimple login = (DialogSimple) story.getSupportFragmentManager().findFragmentByTag("dialog_login_for_episode");
        assertEquals(Arrays.asList("Sign in first", "Sign in to unlock premium episodes.", "Cancel", "LOG IN"),
                Screens.texts(login.getDialog().getWindow().getDecorView()));
        login.getDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(story).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        Screens.logIn("reader@example.com", "secret1");
        shadowOf(story).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        Screens.settle();
        ShadowActivity.IntentForResult toCart = shadowOf(story).getNextStartedActivityForResult();
        CartActivity cart = Screens.start(CartActivity.class, toCart.intent);
        assertEquals(Arrays.asList("UNLOCK EPISODE", "Storm Front", "50 PopCoins", "Your balance", "0", "Buy coins",
                "NOT ENOUGH COINS: 50 PopCoins MORE NEEDED", "Buy coins"), Screens.texts(cart));
        cart.findViewById(R.id.btn_unlock).performClick();
        ShadowActivity.IntentForResult toBuy = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(BuyCoinsActivity.class.getName(), toBuy.intent.getComponent().getClassName());

        // back from Buy coins with coins that only the test can put in the wallet
        HostApp.backend.addCoins("reader@example.com", 60);
        shadowOf(cart).receiveResult(toBuy.intent, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals("60", Screens.texts(cart).get(4));
        cart.findViewById(R.id.btn_unlock).performClick();
        Screens.settle();
        DialogSimple confirm = (DialogSimple) cart.getSupportFragmentManager().findFragmentByTag("dialog_unlock_episode");
        assertTrue(Screens.texts(confirm.getDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("60 PopCoins", "-50 PopCoins", "10 PopCoins")));
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        Screens.settle();
        assertEquals(10, App.api().getUserWallet().toBlocking().first().money.get(0).balance);
        assertTrue(cart.isFinishing());

        shadowOf(story).receiveResult(toCart.intent, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        Screens.settle();
        Intent reader = shadowOf(story).getNextStartedActivity();
        assertEquals(ReaderFlipActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("episodeKey", 0));
    }

    /** A finger's tap on the view: down and up at its centre, through the window. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

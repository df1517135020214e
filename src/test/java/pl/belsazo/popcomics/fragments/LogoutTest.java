/*
 * Tests logout end to end. A user is logged in and a story is cached, Settings is opened from the
 * drawer, and its last row is clicked. The test then checks that the login state, token and story
 * cache are cleared. Finally, it checks that the app restarts through SplashActivity into a
 * MainActivity that shows the logged-out drawer.
 */
package pl.belsazo.popcomics.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.Screens;
import pl.belsazo.popcomics.SplashActivity;

/** Log out from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logOutClearsTheUserAndRestartsTheAppLoggedOut() {
        Screens.logIn("reader@example.com", "secret1");
        // A cached story lets the test show that logout clears the story cache as well as the
        // user.
        App.get().cacheStory(App.api().getSpecificStory(1).toBlocking().first());
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.layDrawerSettings).performClick();
        Screens.settle();

        RecyclerView settings = main.findViewById(R.id.recycler_view_settings);
        int last = settings.getAdapter().getItemCount() - 1;
        // The last settings row may be off-screen; without scrolling,
        // findViewHolderForAdapterPosition could return null for it.
        settings.scrollToPosition(last);
        Screens.settle();
        View logout = settings.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("Log out", Screens.texts(logout).get(0));
        // Confirms the cache holds story 1 before the click, so the null check after logout is
        // meaningful.
        assertNotNull(App.get().getStoryForId(1));
        logout.performClick();

        assertFalse(App.get().isLoggedIn());
        assertNull(App.get().getUserToken());
        assertNull(App.get().getStoryForId(1));
        // The splash screen has to finish before the next activity it started, a fresh
        // MainActivity, is taken up.
        SplashActivity splash = Screens.follow(main);
        Screens.waitUntil(splash::isFinishing);
        MainActivity restarted = Screens.follow(splash);
        assertTrue(main.isFinishing());
        // The restarted drawer shows the login buttons and hides the user header, so it is in the
        // logged-out state.
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.lay_login_buttons).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.lay_drawer_top).getVisibility());
    }
}

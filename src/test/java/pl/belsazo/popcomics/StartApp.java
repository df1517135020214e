package pl.belsazo.popcomics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (its name keeps it out of the plain test run): launches the app as Android
 * would, under Robolectric, with the backend stand-in on api_url's port (HostApp), follows the
 * splash to the main screen, lets the first requests finish and prints what the screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Screens.start(SplashActivity.class);
        Screens.waitUntil(() -> splash.isFinishing());
        MainActivity main = Screens.follow(splash);
        System.out.println("=== " + main.getClass().getSimpleName() + " ===");
        for (String text : Screens.texts(main)) {
            System.out.println(text);
        }
    }
}

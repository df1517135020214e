package pl.belsazo.popcomics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher path: the splash opens the main screen, whose Discover grid the backend fills. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithTheDiscoverGridOfTheSeedComics() {
        SplashActivity splash = Screens.start(SplashActivity.class);
        Screens.waitUntil(splash::isFinishing);
        MainActivity main = Screens.follow(splash);

        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("Sky Pirates"));
        // comics in English only: the German comic and the English novel stay out
        assertFalse(texts.toString(), texts.contains("Der kleine Drache"));
        assertFalse(texts.toString(), texts.contains("Night Shift"));
    }
}

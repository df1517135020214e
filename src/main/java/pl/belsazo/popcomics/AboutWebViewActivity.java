package pl.belsazo.popcomics;

import pl.belsazo.popcomics.stats.Stats;

/**
 * The about page.
 */
public class AboutWebViewActivity extends BaseWebViewActivity {

    public AboutWebViewActivity() {
        super(R.string.url_about, R.string.settings_about, Stats.SCREEN_ABOUT);
    }
}

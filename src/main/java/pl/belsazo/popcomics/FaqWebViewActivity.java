/*
 * Passes the FAQ address, its title and its statistics screen constant to BaseWebViewActivity,
 * which shows the page.
 */
package pl.belsazo.popcomics;

import pl.belsazo.popcomics.stats.Stats;

/**
 * The FAQ page.
 */
public class FaqWebViewActivity extends BaseWebViewActivity {

    public FaqWebViewActivity() {
        super(R.string.url_faq, R.string.settings_faq, Stats.SCREEN_FAQ);
    }
}

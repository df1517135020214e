package pl.belsazo.popcomics;

import pl.belsazo.popcomics.stats.Stats;

/**
 * The privacy policy page.
 */
public class PrivacyWebViewActivity extends BaseWebViewActivity {

    public PrivacyWebViewActivity() {
        super(R.string.url_privacy, R.string.privacy_toolbar, Stats.SCREEN_PRIVACY);
    }
}

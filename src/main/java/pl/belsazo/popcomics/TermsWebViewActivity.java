/*
 * Shows the terms page in the shared web view screen, passing its URL, toolbar title and stats
 * screen to the base class.
 */
package pl.belsazo.popcomics;

import pl.belsazo.popcomics.stats.Stats;

/**
 * The terms of service page.
 */
public class TermsWebViewActivity extends BaseWebViewActivity {

    public TermsWebViewActivity() {
        super(R.string.url_terms, R.string.terns_toolbar, Stats.SCREEN_TERMS);
    }
}

package pl.belsazo.popcomics;

import pl.belsazo.popcomics.stats.Stats;

/**
 * The blog. It has no generated binding, so it finds its two views itself.
 */
public class BlogWebViewActivity extends BaseWebViewActivity {

    public BlogWebViewActivity() {
        super(R.string.url_blog, R.string.settings_blog, Stats.SCREEN_BLOG);
    }

    @Override
    void bindViews() {
        webView = findViewById(R.id.webView);
        toolbar = findViewById(com.popcomics.R.id.toolbar);
    }
}

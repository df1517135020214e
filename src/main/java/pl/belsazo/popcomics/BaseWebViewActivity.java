/*
 * The common shape of the info pages (terms, privacy, about, FAQ, blog, ad opt-out): a toolbar
 * titled for the page and a WebView loading the page's address from a string resource. Links
 * followed inside the page stay in the WebView, and back goes back through them first.
 */
package pl.belsazo.popcomics;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;

public abstract class BaseWebViewActivity extends BasePoPActivity {

    WebView webView;
    Toolbar toolbar;

    private final int mUrlRes;
    private final int mTitleRes;
    private final String mScreenName;

    /**
     * screenName is the Stats screen logged on opening, or null for none.
     */
    BaseWebViewActivity(int urlRes, int titleRes, String screenName) {
        mUrlRes = urlRes;
        mTitleRes = titleRes;
        mScreenName = screenName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_web_view);
        bindViews();
        if (mScreenName != null) {
            Stats.logScreen(mScreenName, mFirebaseAnals);
        }

        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));

        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getString(mTitleRes));
        setSupportActionBar(toolbar);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressUtil.startProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressUtil.stopProgress();
            }
        });
        webView.loadUrl(getString(mUrlRes));
    }

    /**
     * Sets webView and toolbar through the page's generated binding.
     */
    void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package pl.belsazo.popcomics;

/**
 * The page where the user opts out of personalised ads. Nothing in the app opens it yet.
 */
public class AdOptOutViewActivity extends BaseWebViewActivity {

    public AdOptOutViewActivity() {
        super(R.string.url_ad_opt_out, R.string.ad_opt_out_toolbar, null);
    }
}

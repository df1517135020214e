package pl.belsazo.popcomics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import pl.belsazo.popcomics.network.dto.Author;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.ResponseUserWallet;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.ui.StandardDialogListener;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;

/**
 * Base of the app's screens: analytics, the progress indicator, intent extras, login state, the
 * unlock helper for screens that open episodes, and opening an episode in its reader.
 * The activity analogue of fragments.BasePopFragment.
 */
public class BasePoPActivity extends RxAppCompatActivity implements StandardDialogListener {

    /** Request code of BuyCoinsActivity.start; its result reloads the coin count. */
    public static final int REQUEST_BUY_COINS = 1298;

    private static final String DIALOG_CONFIRM_EXIT = "dialog_confirm_exit";

    public FirebaseAnalytics mFirebaseAnals;
    protected ProgressBarUtil mProgressUtil;
    /** Created in onCreate for screens that are UnlockEpisodeHelper.UnlockEpisodeListener. */
    protected UnlockEpisodeHelper mUnlockEpisodeHelper;
    /** Null until showDialogConfirmExit runs; it stays set afterwards. */
    protected DialogSimple mDialogConfirmExit;
    /** True from onResume until onStop. */
    public boolean isActiveAndNotStopped = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The app's language (App.setGlobalLocale) applies to every screen built after it is set.
        if (App.get() != null && App.get().mLocale != null) {
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(App.get().mLocale);
            newBase = newBase.createConfigurationContext(config);
        }
        // The fonts set up in App through ViewPump/Calligraphy apply only to wrapped contexts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnals = FirebaseAnalytics.getInstance(this);
        if (this instanceof UnlockEpisodeHelper.UnlockEpisodeListener) {
            mUnlockEpisodeHelper = new UnlockEpisodeHelper((UnlockEpisodeHelper.UnlockEpisodeListener) this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActiveAndNotStopped = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActiveAndNotStopped = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UnlockEpisodeHelper asks its host to hand it the cart (1233) and login (230) results.
        if (mUnlockEpisodeHelper != null) {
            mUnlockEpisodeHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_BUY_COINS) {
            reloadCoinsCount(true);
        }
    }

    public <T> Observable.Transformer<T, T> defaultCompose() {
        return UtilsRx.defaultCompose(this);
    }

    /*
     * PROGRESS
     */

    public ProgressBarUtil getProgressUtil() {
        return mProgressUtil;
    }

    public void startProgress() {
        if (mProgressUtil != null) {
            mProgressUtil.startProgress();
        }
    }

    public void stopProgress() {
        if (mProgressUtil != null) {
            mProgressUtil.stopProgress();
        }
    }

    public void showProgress() {
        startProgress();
    }

    public void hideProgress() {
        if (mProgressUtil != null) {
            mProgressUtil.stopProgress();
        }
    }

    /**
     * Creates mProgressUtil on the given progress view (stopped) and makes the given toolbar the
     * action bar, with the back icon and the given title.
     */
    protected void setProgressBarAndToolbar(int progressBarId, int toolbarId, int titleStringRes) {
        mProgressUtil = new ProgressBarUtil(this, findViewById(progressBarId));
        mProgressUtil.stopProgress();

        Toolbar toolbar = findViewById(toolbarId);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back_navi);
            toolbar.setTitle(getString(titleStringRes));
            setSupportActionBar(toolbar);
        }
    }

    /*
     * INTENT EXTRAS
     */

    protected String getParam(String key) {
        return getIntent().getStringExtra(key);
    }

    protected boolean getParamBool(String key, boolean defaultValue) {
        return getIntent().getBooleanExtra(key, defaultValue);
    }

    protected int getParamInt(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    /*
     * INFO
     */

    public void onConnectionFailInfo() {
        Toast.makeText(this, R.string.connection_error_message, Toast.LENGTH_SHORT).show();
    }

    /** For screens that have nothing to show without the failed load: informs and goes back. */
    public void onConnectionFailInfoWithBack() {
        onConnectionFailInfo();
        finish();
    }

    /** True when the package is installed on the device. */
    public boolean checkApplication(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isLoggedIn() {
        return App.get().isLoggedIn();
    }

    public void startUserProfile(Author author) {
        if (author == null) return;
        Intent intent = new Intent(this, AuthorShowActivity.class);
        intent.putExtra(AuthorShowActivity.PARAM_AUTHOR, author);
        startActivity(intent);
    }

    /**
     * Asks before leaving a screen with unsaved changes; confirming finishes the screen.
     */
    protected void showDialogConfirmExit() {
        mDialogConfirmExit = new DialogSimple();
        mDialogConfirmExit.init(this);
        mDialogConfirmExit.stringTitle = getString(R.string.dialog_exit_title);
        mDialogConfirmExit.stringDescription = getString(R.string.dialog_exit_desc);
        mDialogConfirmExit.stringOk = getString(R.string.dialog_exit_ok);
        mDialogConfirmExit.show(getSupportFragmentManager(), DIALOG_CONFIRM_EXIT);
    }

    /** The confirm-exit dialog's answers; subclasses that show other dialogs call super. */
    @Override
    public void dialogDidCancel(DialogSimple dialog, boolean byDismiss) {
        if (dialog == mDialogConfirmExit && !byDismiss) dialog.dismiss();
    }

    @Override
    public void dialogDidConfirm(DialogSimple dialog) {
        if (dialog == mDialogConfirmExit) {
            dialog.dismiss();
            finish();
        }
    }

    /*
     * EPISODES AND COINS
     */

    /**
     * Default for screens that are UnlockEpisodeHelper.UnlockEpisodeListener: the episode is free
     * or unlocked, so it opens in its reader.
     */
    public void onEpisodeReadyToOpen(EpisodeHeader episodeHeader) {
        apiGetEpisodeAndShow(episodeHeader, false, false);
    }

    /**
     * Opens the episode in the reader it asks for: a novel's chapter in EpubReaderActivity,
     * otherwise the episode is loaded and shown in ReaderHelper.readerClassForEpisode.
     *
     * @param viewedFromEditor the reader shows the episode as its creator's preview
     * @param finishAfterOpen  this screen closes once the reader starts; otherwise the reader is
     *                         started for a result (ReaderHelper.REQUEST_READ_EPISODE)
     */
    public void apiGetEpisodeAndShow(final EpisodeHeader header, final boolean viewedFromEditor, final boolean finishAfterOpen) {
        if (header == null) return;
        Story story = header.storyId != null ? App.get().getStoryForId(header.storyId) : null;
        if (story != null && story.isNovel()) {
            EpubReaderActivity.startActivity(this, header.storyId, header.getId());
            if (finishAfterOpen) finish();
            return;
        }
        startProgress();
        new StarterForReader(header.getId(), episode -> {
            stopProgress();
            if (isFinishing()) return;
            try {
                App.get().setCurrentEpisode(episode);
                Intent intent = new Intent(this, ReaderHelper.readerClassForEpisode(episode));
                int episodeId = episode.episodeHeader.getId();
                boolean isHorizontal = Boolean.TRUE.equals(episode.episodeHeader.isHorizontal);
                intent.putExtra("episodeKey", episodeId);
                intent.putExtra(ReaderHelper.PARAM_MODE_HORIZONTAL, isHorizontal);
                intent.putExtra(ReaderHelper.PARAM_VIEWED_FROM_EDITOR, viewedFromEditor);
                Stats.logReaderStarted(episodeId, isHorizontal, mFirebaseAnals);
                if (finishAfterOpen) {
                    startActivity(intent);
                    finish();
                } else {
                    startActivityForResult(intent, ReaderHelper.REQUEST_READ_EPISODE);
                }
            } catch (Exception e) {
                Utils.logException(e);
            }
        }, throwable -> {
            stopProgress();
            if (isFinishing()) return;
            UtilsRetro.handleThrowable(throwable);
        }, this).start();
    }

    /**
     * Reloads the wallet of the logged-in user into UserWallet; screens that show the balance
     * override this to refresh it.
     */
    public void reloadCoinsCount(final boolean withProgress) {
        if (!isLoggedIn()) return;
        if (withProgress) startProgress();
        App.api().getUserWallet()
                .compose(this.<ResponseUserWallet>defaultCompose())
                .subscribe(wallet -> {
                    if (withProgress) stopProgress();
                    UserWallet.get().setBalanceFromMoneyArray(wallet.money);
                    onCoinsCountReloaded();
                }, throwable -> {
                    if (withProgress) stopProgress();
                    UtilsRetro.handleThrowable(throwable, withProgress);
                });
    }

    /** Called after reloadCoinsCount has updated UserWallet. */
    protected void onCoinsCountReloaded() {
    }
}

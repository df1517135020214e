/*
 * Shows one comic story, chosen by the "storyKey" intent extra, as a header (cover, badge, flag,
 * title, author, genre) above a two-page pager with an episodes list and an info/comments page,
 * plus a button that toggles between Subscribe and Rate with the page. The story is fetched from
 * the API, stored in the App-wide cache, and read back through getStory(); reloadData() then
 * redraws the header, tabs and both pages from that cache. Actions that need a login start
 * LoginActivity with a request code, and onActivityResult refetches the story before resuming the
 * action that was asked for. Scrolling either page slides the shared header up to a fixed height
 * and scrolls the other page to match, so switching tabs keeps them aligned.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.pwittchen.prefser.library.Prefser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.belsazo.popcomics.adapters.ShareDialogAdapter;
import pl.belsazo.popcomics.fragments.StoryEpisodesView;
import pl.belsazo.popcomics.fragments.StoryInfoView;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.fresco.TwitterShare;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Message;
import pl.belsazo.popcomics.network.dto.RecentlyObject;
import pl.belsazo.popcomics.network.dto.ReportCategory;
import pl.belsazo.popcomics.network.dto.RequestReport;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.swiperefresh.SwipeRefreshLayoutTopAndBottom;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.ui.ViewPagerAwareOfTabs;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.ShareHelper;
import pl.belsazo.popcomics.utils.StyleMy;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class StoryShowActivity extends BasePoPActivity implements SwipeRefreshLayoutTopAndBottom.OnRefreshListener,
        UnlockEpisodeHelper.UnlockEpisodeListener {
    private final boolean shouldShowInfoTab = false;
    /**
     * Runtime class name, used as the log tag in onActivityResult.
     */
    private final String TAG = getClass().getName();
    /**
     * Request code for buying an episode; on RESULT_OK, onActivityResult redraws the story and
     * tries to open the bought episode.
     */
    static final int REQUEST_BUY_EPISODE = 22034;

    /**
     * Bound by ButterKnife.bind(this) in onCreate; these views are null until that call.
     */
    @BindView(com.popcomics.R.id.toolbar) public Toolbar mToolbar;
    @BindView(pl.belsazo.popcomics.R.id.lay_story_header_outer) public LinearLayout layHeader;
    @BindView(pl.belsazo.popcomics.R.id.pager_story_show) public ViewPagerAwareOfTabs mViewPager;
    @BindView(pl.belsazo.popcomics.R.id.btnSubscribe) public Button btnSubscribeOrRate;
    @BindView(pl.belsazo.popcomics.R.id.swipe_refresh_story_show) public SwipeRefreshLayoutTopAndBottom mSwipeRefresh;
    @BindView(pl.belsazo.popcomics.R.id.layPremium) public FrameLayout layPremium;
    @BindView(pl.belsazo.popcomics.R.id.imgMain) public SimpleDraweeView imgMain;
    @BindView(pl.belsazo.popcomics.R.id.imgCountry) public ImageView imgCountry;
    @BindView(pl.belsazo.popcomics.R.id.txtFeaturedTitle) public TextView txtTitle;
    @BindView(pl.belsazo.popcomics.R.id.txtFeaturedAuthor) public TextView txtAuthor;
    @BindView(pl.belsazo.popcomics.R.id.txtFeaturedGenre) public TextView txtGenre;
    @BindView(pl.belsazo.popcomics.R.id.tabs) public SlidingTabLayout mTabs;

    /**
     * Two-page pager adapter; it holds the live page views that getInfoView() and
     * getEpisodesView() return, each null while its page isn't instantiated.
     */
    private AdapterStoryShow mAdapter;
    /**
     * Key into the App story cache and the id for every API call here; taken from the "storyKey"
     * extra, and onCreate finishes when it is 0 or less.
     */
    private int mStoryId;
    /**
     * Makes the first-load work in onResume (fetch or onFirstLoadStory, recent-list update, page
     * reset) run only once per activity instance.
     */
    private boolean isFirstResume = true;
    /**
     * Maximum distance in pixels the header slides up; caps the offset in adjustScrollOffsets and
     * adjustScrollAfterTabSwitch.
     */
    private int mHeightHeader;
    /**
     * Receives the activity results forwarded in onActivityResult, which is how the callback
     * registered in shareFacebook gets its outcome.
     */
    private CallbackManager callbackManager;
    /**
     * From the "exit_on_failure" extra; when true, a failed first fetch in apiGetStory finishes
     * with a result code instead of showing the connection-failure info.
     */
    private boolean shouldExitOnFailure = false;


    /**  Used to detect the current page and adjust the view properly */
    private int mCurrentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: ButterKnife must bind before mTabs, mViewPager and mSwipeRefresh
        // are touched, and the id check returns before toolbar and pager setup when the id is
        // invalid.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_story_show);

        Stats.logScreen("story_show_opened", mFirebaseAnals);

        mUnlockEpisodeHelper = new UnlockEpisodeHelper(this, this);
        ButterKnife.bind(this);
        // The weak references let the pager reach the tabs and the swipe layout reach this
        // activity without keeping the activity alive.
        mTabs.mUseAlternateClickEvents = true;
        mViewPager.mTabs = new WeakReference<SlidingTabLayout>(mTabs);
        mSwipeRefresh.mStoryShow = new WeakReference<StoryShowActivity>(this);
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setOnRefreshListener(this);

        String imageUrl = null;

        mProgressUtil = new ProgressBarUtil(this, findViewById(pl.belsazo.popcomics.R.id.progress_bar));
        // The progress bar starts hidden; the fetch calls below start it only when they ask for
        // progress.
        mProgressUtil.stopProgress();

        /* facebook */
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Created before any share dialog can register a callback on it.
        callbackManager = CallbackManager.Factory.create();

        /* exit on failure? */
        shouldExitOnFailure = getIntent().getBooleanExtra("exit_on_failure", false);

        mStoryId = getIntent().getIntExtra("storyKey", -1);
        // A missing extra yields the default -1, so both a missing id and a non-positive id end
        // the activity here; the return skips the rest of setup.
        if (mStoryId <= 0) {
            finish();
            return;
        }

        // Only an uncached story is fetched here, with progress shown and an info-page refresh
        // forced.
        if (getStory() == null)
            apiReloadData(true, true);

        imageUrl = getIntent().getStringExtra("imageKey");

        // Shows the cover passed in by the caller right away; reloadData later replaces it with
        // the story's own cover URL.
        imgMain.setImageURI(imageUrl);

        mHeightHeader = getResources().getDimensionPixelSize(pl.belsazo.popcomics.R.dimen.story_show_header_top);


        mToolbar.setNavigationIcon(pl.belsazo.popcomics.R.drawable.ic_back_navi);
        mToolbar.setTitle(getIntent().getStringExtra("titleKey"));
        setSupportActionBar(mToolbar);

        mTabs.setDistributeEvenly(true);
        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab position gets the same yellow indicator.
                return getResources().getColor(pl.belsazo.popcomics.R.color.primaryYellow);
            }
        });

        // Tapping the author name opens the author's profile through clickAuthor.
        txtAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAuthor();
            }
        });

        /* set tabs */
        mAdapter = new AdapterStoryShow();
        // With only two pages, a limit of 2 keeps both page views instantiated, which didScroll
        // and adjustScrollAfterTabSwitch depend on to reach the page that is not shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // The tabs are bound after the adapter is set because the tab titles come from the
        // adapter's getPageTitle.
        mTabs.setViewPager(mViewPager);
        mTabs.setTabsTitleColor(getResources().getColorStateList(pl.belsazo.popcomics.R.color.tabs_dark_selector));
    }


    /**
     * Does nothing unless the cached story, its header and its author are all present.
     */
    private void clickAuthor() {
        if (getStory() != null && getStory().getStoryHeader() != null && getStory().getStoryHeader().getAuthor() != null)
            startUserProfile(getStory().getStoryHeader().getAuthor());
    }


    /** Sets the switching event for the Sub and Rate buttons */
    private void reloadBtnSubscribe(int currentPosition) {
        // Page 0 (episodes) turns the button into Subscribe, hidden once the story is subscribed;
        // any other page turns it into Rate, always visible.
        if (currentPosition == 0) {
            // Subscribe button
            btnSubscribeOrRate.setOnClickListener(view -> clickSubscribe());

            btnSubscribeOrRate.setText(getResources().getText(pl.belsazo.popcomics.R.string.episode_sub_btn));
            // An uncached story still shows Subscribe, so the button is usable before the data
            // arrives.
            if (getStory() == null || !getStory().getSubscribed())
                btnSubscribeOrRate.setVisibility(View.VISIBLE);
            else
                btnSubscribeOrRate.setVisibility(View.GONE);
        } else {
            // Rate button
            btnSubscribeOrRate.setVisibility(View.VISIBLE);

            //We should change the button text in case the user has already rated this comic
            if (getStory() == null || getStory().getOwnRating() == null || App.get().getLocalUser() == null) {
                // The "change rating" label is used only when the story has an own rating and a
                // local user exists; otherwise the plain rate label is shown.
                btnSubscribeOrRate.setText(getResources().getText(pl.belsazo.popcomics.R.string.episode_rate_btn));
            } else {
                btnSubscribeOrRate.setText(getResources().getText(pl.belsazo.popcomics.R.string.episode_change_rate_btn));
            }

            // Each call replaces the previous listener, so the button always acts for the page it
            // was last set for.
            btnSubscribeOrRate.setOnClickListener(v -> clickRate());
        }
    }

    public String getToolbarTitle() {
        return mToolbar.getTitle().toString();
    }

    /**
     * Reads the App cache on every call instead of keeping a copy, so any cacheStory from a fetch
     * is seen at once; returns null until the story is cached.
     */
    public Story getStory() {
        return App.get().getStoryForId(mStoryId);
    }

    @Override
    protected void onResume() {
        // Every resume refetches silently (no progress bar) and forces an info-page refresh, so
        // changes made elsewhere show up when returning here.
        super.onResume();

        /* reload episodes if story has been reloaded externally */
        apiReloadData(false, true);

        // First resume only: an uncached story is fetched by apiGetStory, which then runs
        // onFirstLoadStory; a cached one runs it straight away.
        if (isFirstResume) {
            if (mStoryId != -1) {

                if (getStory() == null)
                    apiGetStory();
                else
                    onFirstLoadStory();
            }

            isFirstResume = false;
        }

        // Both pages redraw from the cache on every resume; either may still be null if its page
        // isn't instantiated.
        if (getInfoView() != null)
            getInfoView().reloadData();

        if (getEpisodesView() != null)
            getEpisodesView().reloadData(getStory());
    }

    /**
     * Needs the cached story and its header, which are read without null checks; redraws the UI,
     * records the story as recently viewed, then selects the episodes page and sets the button for
     * it.
     */
    private void onFirstLoadStory() {
        reloadData();
        RecentlyObject newOne = new RecentlyObject();
        newOne.setStoryID(getStory().getStoryHeader().getId());
        newOne.setStoryURL(getStory().getStoryHeader().getStoryThumbnailUrl());
        newOne.setStoryTitle(getStory().getStoryHeader().getTitle());
        handleRecentlyViewed(newOne, App.get().mPrefs);

        mViewPager.setCurrentItem(0);
        reloadBtnSubscribe(0);
    }

    /**
     * First-load fetch: success caches a non-null story under mStoryId and runs onFirstLoadStory;
     * exceptions inside either callback are logged and not rethrown.
     */
    private void apiGetStory() {
        mProgressUtil.startProgress();
        ApiBuilder.getApi()
                .getSpecificStory(mStoryId)
                .compose(defaultCompose())
                .subscribe(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        try {
                            mProgressUtil.stopProgress();
                            // Stops a pull-to-refresh spinner as well, since a swipe may have
                            // started while this fetch was running.
                            mSwipeRefresh.setRefreshing(false);
                            if (story != null) {
                                App.get().cacheStory(mStoryId, story);
                            }
                            onFirstLoadStory();
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {

                        try {
                            mSwipeRefresh.setRefreshing(false);
                            UtilsRetro.handleThrowable(e, null, false);
                            if (mProgressUtil != null) mProgressUtil.stopProgress();
                            // A caller that set "exit_on_failure" gets result code 2931 and the
                            // activity closes; otherwise the connection-failure info is shown and
                            // the activity stays.
                            if (!shouldExitOnFailure)
                                onConnectionFailInfo();
                            else {
                                setResult(2931);
                                finish();
                            }
                        } catch (Exception e2) {
                            Utils.logException(e2);
                        }
                    }
                });
    }

    /**
     * A logged-out user is sent to login with the subscription request code; onActivityResult then
     * shows the subscribe dialog after the story is refetched.
     */
    private void clickSubscribe() {
        if (isLoggedIn())
            showDialogSubscribe();
        else {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("fromAppLoginKey", true);
            startActivityForResult(i, LoginActivity.REQUEST_LOGIN_FOR_SUBSCRIPTION_SET);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // After reading an episode only a silent refetch runs. Any other result first goes to the
        // Facebook callback manager, then a successful login refetches the story and resumes the
        // action that needed it, because subscription and rating state depend on the user.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ReaderHelper.REQUEST_READ_EPISODE) {
            apiReloadData(true, false, null, null);
        } else {
            Log.d(TAG, "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" +
                    resultCode + "], data = [" + data + "]");

            callbackManager.onActivityResult(requestCode, resultCode, data);

            // Refresh the story after a successful login, since the current user may have changed.
            if (LoginActivity.isLoginRequest(requestCode) && App.get().isLoggedIn()) {

                apiReloadData(true, false, new Runnable() {
                    @Override
                    public void run() {
                        // These run after cacheStory and reloadData, so getStory() already
                        // reflects the logged-in user; the subscription case checks the fresh flag
                        // so an already subscribed user only gets an alert.
                        if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_SUBSCRIPTION_SET) {
                            if (!getStory().getSubscribed()) {
                                showDialogSubscribe();
                            } else
                                Utils.alert(getString(pl.belsazo.popcomics.R.string.already_subscribed));
                        } else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_RATE)
                            clickRate();
                        else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_REPORT_STORY)
                            apiGetReportCategoriesAndShowDialog();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        Utils.log("Error reloading story..");
                    }
                });
            }

            // 22 is the request code that showShareDialog passes with the chooser, so a RESULT_OK
            // here means the share finished.
            if (requestCode == 22 && resultCode == Activity.RESULT_OK)
                Toast.makeText(this, getResources().getString(pl.belsazo.popcomics.R.string.story_share_success), Toast.LENGTH_LONG).show();

            // The bought episode id comes back as a long extra that defaults to 0; a value of 0 or
            // less skips opening an episode.
            if (requestCode == REQUEST_BUY_EPISODE && resultCode == Activity.RESULT_OK) {
                reloadData();
                // After an episode is bought we should try to read it
                long episodeId = data.getLongExtra("param_episode_id", 0);
                if (episodeId > 0) {
                    // The id is narrowed to int for the lookup, and the episode opens only if it
                    // is found and no longer needs to be purchased.
                    EpisodeHeader ep = getStory().episodeHeaderForId((int) episodeId);
                    if (ep != null && !ep.needsToBePurchased())
                        clickEpisode(ep);
                }
            }

        }
    }

    /**
     * Fetch with no success or failure callbacks.
     */
    public void apiReloadData(final boolean showProgress, final boolean forceRatingReview) {
        apiReloadData(showProgress, forceRatingReview, null, null);
    }

    /**
     * Fetches the story and caches it under its header id; on success it redraws the UI and then
     * runs onSuccess, on failure it handles the error, stops progress and runs onFailure.
     */
    private void apiReloadData(final boolean showProgress, final boolean forceRatingReview,
                               final Runnable onSuccess, final Runnable onFailure) {

        if (showProgress) mProgressUtil.startProgress();

        ApiBuilder.getApi()
                .getSpecificStory(mStoryId)
                .compose(this.<Story>defaultCompose())
                .subscribe(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        try {
                            // Clears a pull-to-refresh spinner before anything else, whatever the
                            // flags are.
                            mSwipeRefresh.setRefreshing(false);
                            App.get().cacheStory(story.getStoryHeader().getId(), story);

                            // With forceRatingReview the info page's apiRefresh is called and
                            // stopProgress is not called here; otherwise progress stops now.
                            if (forceRatingReview)
                                getInfoView().apiRefresh();
                            else
                                stopProgress();

                            reloadData();

                            // onSuccess runs last, so it sees the freshly cached story and the
                            // redrawn views; an exception earlier in this block skips it and is
                            // only logged.
                            if (onSuccess != null) onSuccess.run();
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        try {
                            UtilsRetro.handleThrowable(e);
                            stopProgress();
                            if (onFailure != null) onFailure.run();
                        } catch (Exception exc) {
                            Utils.logException(exc);
                        }
                    }
                });

    }

    /**
     * Creates the pager adapter if there is none yet, else refreshes it, and binds the tabs again so
     * their titles follow the story. The cached story and its header must be present, because the
     * header fields are read without null checks.
     */
    private void reloadData() {
        /* set adapter upon data load or update */
        if (mAdapter == null) {
            // In the shown flow onCreate already creates the adapter, so this branch runs only
            // when mAdapter is null.
            mAdapter = new AdapterStoryShow();
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mAdapter);
        } else {
            // Refreshing the adapter makes the pager ask for page titles again, which picks up a
            // changed episode count.
            mAdapter.notifyDataSetChanged();
        }
        // Rebinding the tabs rebuilds their labels from getPageTitle, so the episode-count title
        // follows the story.
        mTabs.setViewPager(mViewPager);
        mTabs.setTabsTitleColor(getResources().getColorStateList(pl.belsazo.popcomics.R.color.tabs_dark_selector));

        StoryHeader story = getStory().getStoryHeader();

        imgMain.setImageURI(story.getStoryCoverUrl());

        // The badge is always shown, styled as premium or indie from the header flag.
        layPremium.setVisibility(View.VISIBLE);
        if (story.isPremium())
            StyleMy.styleAsPremium(layPremium, getString(pl.belsazo.popcomics.R.string.premium_caps));
        else
            StyleMy.styleAsIndie(layPremium, getString(pl.belsazo.popcomics.R.string.indie_caps));

        LangUtils.setFlagDrawable(imgCountry, story);
        txtTitle.setText(story.getTitle());
        // Label is the localized prefix, a space, then the author's display name.
        txtAuthor.setText(getString(pl.belsazo.popcomics.R.string.by_prefix) + " " + story.getAuthor().getDisplayName());
        Utils.setUnderlined(txtAuthor);
        txtGenre.setText(story.getCategory().getName());

        reloadInfoView();
        reloadEpisodesView();
        // The button follows whichever page the pager currently shows.
        reloadBtnSubscribe(mViewPager.getCurrentItem());

    }

    /**
     * Redraws the episodes page from the cached story; does nothing while that page isn't
     * instantiated.
     */
    private void reloadEpisodesView() {
        if (getEpisodesView() != null)
            getEpisodesView().reloadData(getStory());
    }

    /**
     * Redraws the info page; does nothing while that page isn't instantiated.
     */
    private void reloadInfoView() {
        if (getInfoView() != null)
            getInfoView().reloadData();
    }


    /**
     * shows confirmation dialog for subscription. if confirmed, then sends the subscription request to the server.
     */
    private void showDialogSubscribe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The story title is inserted into the localized confirmation text.
        builder.setMessage(getString(pl.belsazo.popcomics.R.string.reader_sub_desc, getStory().getStoryHeader().getTitle()))
                .setPositiveButton(pl.belsazo.popcomics.R.string.dialog_sub_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Progress starts only on confirm; apiPostSubscription stops it on both
                        // success and error.
                        mProgressUtil.startProgress();
                        apiPostSubscription(true);
                    }
                })
                .setNegativeButton(pl.belsazo.popcomics.R.string.dialog_sub_cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog closing.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();

    }


    /**
     * subscribes the current user to the given story.
     */
    public void apiPostSubscription(final boolean showConfirm) {

        ApiBuilder.getApi()
                .postNewSubscription(mStoryId)
                .compose(this.<Message>defaultCompose())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message mess) {
                        // On success the cached story is marked subscribed at once, so the
                        // reloadData below hides the Subscribe button on page 0 before the server
                        // copy is refetched.
                        stopProgress();
                        Stats.logStorySubscibed(mStoryId, "story_show", mFirebaseAnals);

                        if (getStory() != null)
                            getStory().setSubscribed(true);

                        reloadData();

                        // The confirmation dialog is optional for the caller; showDialogSubscribe
                        // always asks for it.
                        if (showConfirm) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(StoryShowActivity.this);
                            builder.setMessage(getString(pl.belsazo.popcomics.R.string.reader_sub_confirmation_desc, getStory().getStoryHeader().getTitle()))
                                    .setPositiveButton(pl.belsazo.popcomics.R.string.dialog_sub_ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        }
                        // A silent refetch brings the cache in line with the server after the
                        // local flag change.
                        if (mStoryId != -1) {
                            apiReloadData(false, false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        stopProgress();
                        // Progress is stopped before the error is handled.
                        UtilsRetro.handleThrowable(e, true);
                    }
                });
    }

    /**
     * Does not start progress itself but stops it in both outcomes; on success only the episodes
     * page is redrawn, not the whole header.
     */
    public void apiDeleteSubscription() {

        ApiBuilder.getApi()
                .deleteSubscription(mStoryId)
                .compose(this.<Message>defaultCompose())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message mess) {
                        stopProgress();
                        Stats.logStoryUnsubscribed(mStoryId, mFirebaseAnals);
                        Toast.makeText(StoryShowActivity.this, getString(pl.belsazo.popcomics.R.string.reader_unsub_toast), Toast.LENGTH_LONG).show();
                        // The cache flag is cleared only if the story is still cached.
                        if (getStory() != null)
                            getStory().setSubscribed(false);
                        reloadEpisodesView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        UtilsRetro.handleThrowable(e, true);
                        stopProgress();
                    }
                });
    }


    private void clickRate() {
        // Opens the rate dialog only when the user is logged in and the info page exists; if
        // either is missing the else branch starts login with the rate request code.
        if (isLoggedIn() && getInfoView() != null) {

            boolean hasAlreadyRated = false;
            String ownNote = null;
            float ownRatingValue = 0;
            if (getStory() != null && getStory().ownRating != null) {
                hasAlreadyRated = true;
                ownNote = getStory().ownRating.getNote();
                // The own value passes through intValue(), so any fraction is dropped before it is
                // widened to float.
                ownRatingValue = getStory().ownRating.getValue().intValue();
            }
            if (mAdapter.mStoryInfoView != null)
                mAdapter.mStoryInfoView.showDialogRate(hasAlreadyRated, ownNote, ownRatingValue);
        } else {
            startLogin(LoginActivity.REQUEST_LOGIN_FOR_RATE);
        }
    }

    /**
     * Returns the info page view, or null when there is no adapter or the page isn't instantiated.
     */
    private StoryInfoView getInfoView() {
        return mAdapter != null && mAdapter.mStoryInfoView != null ? mAdapter.mStoryInfoView : null;
    }

    /**
     * Returns the episodes page view, or null when there is no adapter or the page isn't
     * instantiated.
     */
    private StoryEpisodesView getEpisodesView() {
        return mAdapter != null && mAdapter.mEpisodesView != null ? mAdapter.mEpisodesView : null;
    }

    /**
     * Keeps a most-recent-first list of stories in preferences under "recentlyListKey"; contains
     * and remove depend on RecentlyObject equality. From an empty start the list grows by one per
     * new story until it holds 10; after that, a new story drops index 9 and goes in at index 0,
     * so the size stays 10. A story already in the list is moved to the front without growing it.
     */
    private void handleRecentlyViewed(RecentlyObject listExample, SharedPreferences preferences) {
        Prefser prefser = new Prefser(preferences);
        RecentlyObject[] listExamples = prefser.get("recentlyListKey", RecentlyObject[].class, new RecentlyObject[]{});
        int nrOfElements = listExamples.length;
        // Below 10 entries a new story is simply added, for example 4 stored entries become 5.
        if (nrOfElements < 10) {
            List<RecentlyObject> recentlyObjectList = new ArrayList<>(Arrays.asList(listExamples));
            if (recentlyObjectList.contains(listExample)) {
                // Move an already listed story to the front.
                recentlyObjectList.remove(listExample);
                recentlyObjectList.add(0, listExample);
                prefser.put("recentlyListKey", recentlyObjectList);
            } else {
                recentlyObjectList.add(0, listExample);
                prefser.put("recentlyListKey", recentlyObjectList);
            }
        } else {
            List<RecentlyObject> mutableList = new ArrayList<>(Arrays.asList(listExamples));
            if (mutableList.contains(listExample)) {
                // Move an already listed story to the front.
                mutableList.remove(listExample);
                mutableList.add(0, listExample);
                prefser.put("recentlyListKey", mutableList);
            } else {
                // At the limit the last entry (index 9), the oldest one, makes room for the new
                // one.
                mutableList.remove(9);
                mutableList.add(0, listExample);
                prefser.put("recentlyListKey", mutableList);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // Returning true lets the options menu show.
        getMenuInflater().inflate(pl.belsazo.popcomics.R.menu.menu_story_show_with_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like back; share and report each open their flow. Unknown ids still return
        // true, so they count as handled.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case pl.belsazo.popcomics.R.id.action_share:
                showShareDialog();
                return true;
            case pl.belsazo.popcomics.R.id.action_report_story:
                clickReportStory();
                return true;
            default:
                break;
        }

        return true;
    }

    private void clickReportStory() {
        // Same login pattern as subscribing: a logged-out user logs in first, and onActivityResult
        // then loads the categories and opens the dialog.
        if (isLoggedIn())
            apiGetReportCategoriesAndShowDialog();
        else {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("fromAppLoginKey", true);
            startActivityForResult(i, LoginActivity.REQUEST_LOGIN_FOR_REPORT_STORY);
        }
    }

    /**
     * Loads the report categories with progress shown, then opens the dialog with a copy of the
     * list; on error the progress stops after the throwable is handled.
     */
    private void apiGetReportCategoriesAndShowDialog() {
        mProgressUtil.startProgress();
        ApiBuilder.getApi()
                .getReportCategories()
                .compose(defaultCompose())
                .subscribe(new Action1<List<ReportCategory>>() {
                    @Override
                    public void call(List<ReportCategory> response) {
                        mProgressUtil.stopProgress();
                        ArrayList<ReportCategory> categories = new ArrayList<ReportCategory>(response);
                        showDialogReport(categories, mStoryId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            UtilsRetro.handleThrowable(throwable, null, true);
                            if(mProgressUtil!=null)mProgressUtil.stopProgress();
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                });
    }

    private void showDialogReport(final ArrayList<ReportCategory> categories, final int storyId) {
        // A titleless dialog whose list lets the user pick one category; Save sends the report,
        // Cancel just closes.
        final Dialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(pl.belsazo.popcomics.R.layout.dialog_report_story);

        TextView btnCancel = (TextView) dialog.findViewById(pl.belsazo.popcomics.R.id.txtDialogCancel);
        TextView btnSave = (TextView) dialog.findViewById(pl.belsazo.popcomics.R.id.txtDialogSave);
        final ListView listView = (ListView) dialog.findViewById(pl.belsazo.popcomics.R.id.listview_report_category);

        AdapterReportCategory adapter = new AdapterReportCategory(this, categories);
        listView.setAdapter(adapter);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSave.setOnClickListener(v -> {


            // mSelected is an index into categories, in the order the adapter was given them; a
            // negative value means nothing is picked, so an alert shows and the dialog stays open.
            int selectedId = ((AdapterReportCategory) listView.getAdapter()).mSelected;
            if (selectedId < 0) {
                Utils.alert(getString(pl.belsazo.popcomics.R.string.alert_no_report_category));
                return;
            } else {
                // The dialog is dismissed right after the request starts, without waiting for the
                // server reply.
                ReportCategory cat = categories.get(selectedId);
                apiSendReport(cat, storyId, dialog);
                dialog.dismiss();
            };
        });

        dialog.show();
    }

    private void apiSendReport(final ReportCategory cat, final int storyId, Dialog dialog) {
        mProgressUtil.startProgress();
        // The request carries only the category id and the story id; on success the stat records
        // the category name and an alert confirms the report was sent.
        final RequestReport req = new RequestReport();
        req.mViolationCategoryId = cat.mId;
        req.mStoryId = storyId;
        ApiBuilder.getApi()
                .createReport(req)
                .compose(defaultCompose())
                .subscribe(mess -> {
                    mProgressUtil.stopProgress();
                    Stats.logStoryReported(storyId, cat.mName, mFirebaseAnals);
                    Utils.alert(getString(pl.belsazo.popcomics.R.string.alert_violation_report_sent));
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mProgressUtil.stopProgress();
                        UtilsRetro.handleThrowable(throwable);
                    }
                }
            );
    }

    private void showShareDialog() {
        // Wraps the share intent built from the cached story in a system chooser; request code 22
        // lets onActivityResult toast on RESULT_OK.
        Stats.logStoryShareStarted(mStoryId, mFirebaseAnals);

        startActivityForResult(Intent.createChooser(ShareHelper.buildShareIntentForStory(getStory(), this),
                        getString(pl.belsazo.popcomics.R.string.pop_comics_title_story)),
                22);

    }

    private void showPopShareDialogOld() {

        final Dialog dialog = new Dialog(this);

        // Lists the entries of the social_media_names array; positions 0 and 1 go to the Facebook
        // and Twitter shares, and any other entry only toasts its name, so the handlers depend on
        // the array order.
        View whichAppView = getLayoutInflater().inflate(pl.belsazo.popcomics.R.layout.share_dialog, null);
        ListView listView = (ListView) whichAppView.findViewById(pl.belsazo.popcomics.R.id.shareDialogListView);


        final ShareDialogAdapter shareDialogAdapter =
                new ShareDialogAdapter(this, this.getResources().getStringArray(pl.belsazo.popcomics.R.array.social_media_names));

        listView.setAdapter(shareDialogAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //share to facebook if facebook is clicked
                dialog.dismiss();

                switch (position) {
                    case 0:
                        shareFacebook();
                        break;

                    case 1:
                        shareTwitter();
                        break;

                    default:
                        Toast.makeText(StoryShowActivity.this, (String) shareDialogAdapter.getItem(position), Toast.LENGTH_SHORT).show();

                }


            }
        });
        dialog.setTitle(this.getResources().getString(pl.belsazo.popcomics.R.string.pop_comics_title_story));
        dialog.setContentView(whichAppView);
        dialog.show();

    }

    private void shareTwitter() {
        // The message is formatted from the story title, the author display name and the public
        // URL, and TwitterShare also gets the cover URL and the progress helper.
        StoryHeader storyHeader = getStory().getStoryHeader();

        String shareMessage = getString(pl.belsazo.popcomics.R.string.share_message_story, storyHeader.getTitle(), storyHeader.getAuthor().getDisplayName(), storyHeader.publicUrl);

        new TwitterShare(StoryShowActivity.this, shareMessage, getStory().getStoryHeader().getStoryCoverUrl(), mProgressUtil).start();
        Stats.logStoryShared(mStoryId, "twitter", mFirebaseAnals);
    }

    private void shareFacebook() {
        {

            final ShareDialog shareDialog = new ShareDialog(this);
            // The callback fires only because onActivityResult forwards results to
            // callbackManager; cancel and error are ignored.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    Stats.logStoryShared(mStoryId, "facebook", mFirebaseAnals);
                    // The success toast shows only when checkApplication returns false for both
                    // package names.
                    if (!checkApplication("com.facebook.katana") && !checkApplication("com.facebook.lite"))
                        Toast.makeText(StoryShowActivity.this, getResources().getString(pl.belsazo.popcomics.R.string.story_share_success), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }

            });


            // Content is built and shown only when the dialog can show link content; otherwise
            // nothing happens and no stat is logged.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentTitle("Pop Comics")
                        .setImageUrl(Uri.parse(getStory().getStoryHeader().getStoryCoverUrl()))
                        .setContentUrl(Uri.parse(getStory().getStoryHeader().publicUrl))
                        .build();

                shareDialog.show(linkContent);
            }
        }


    }

    public void clickEpisode(EpisodeHeader ep) {
        // The unlock helper decides whether the episode can be read or must be bought, and reports
        // back through this activity as its listener.
        mUnlockEpisodeHelper.unlockAndRead(ep);
    }


    /**
     * Necessary in order to enable a scrolling offset on a scroll view, necessary when
     * reaching the bottom of the view.
     */
    public final void focusOnView(final NestedScrollView scroll, final View view, final View layCard) {
        // Posting defers the scroll to a later pass of the main loop, so view.getBottom() is read
        // after the current layout has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, view.getBottom());
            }
        });
    }

    private void startLogin(final int requestId) {
        // Every login from here passes "fromAppLoginKey"; the request code decides which action
        // onActivityResult resumes.
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("fromAppLoginKey", true);
        startActivityForResult(i, requestId);
    }

    public void startLoginForSubscription() {
        // Public entry so other components can start the subscription login flow; onActivityResult
        // then shows the subscribe dialog.
        startLogin(LoginActivity.REQUEST_LOGIN_FOR_SUBSCRIPTION_SET);
    }


    /** Refreshing STOP **/
    @Override
    public void stopProgress() {
        // Stops both the progress bar and the swipe spinner; any exception is logged rather than
        // thrown into the network callbacks that call this.
        try {
            mProgressUtil.stopProgress();
            mSwipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    @Override
    public void onRefresh(SwipeRefreshLayoutTopAndBottom.SwipyRefreshLayoutDirection direction) {
        // A pull from the top does a silent full refetch with an info refresh; a pull from the
        // bottom clears the spinner at once and asks the info page for its next page of comments.
        if (direction == SwipeRefreshLayoutTopAndBottom.SwipyRefreshLayoutDirection.TOP) {
            apiReloadData(false, true);
        } else {
            // loads more comments
            mSwipeRefresh.setRefreshing(false);
            if (getInfoView() != null) getInfoView().apiPaginate();
        }
    }


    // Enables swiping from the bottom when the info page has more comments to load.
    private void updateSwipeForPage(final int position) {
        // Page 0 never allows a pull from the bottom; page 1 allows it only when the info page's
        // pagination reports a next page.
        boolean canSwipeUp = false;
        if (position == 0) canSwipeUp=false;
        else if (position == 1 && mAdapter != null && mAdapter.mStoryInfoView != null && mAdapter.mStoryInfoView.mPagination != null)
            canSwipeUp = mAdapter.mStoryInfoView.mPagination.isThereANextPage();


        if (canSwipeUp)
            mSwipeRefresh.setDirection(SwipeRefreshLayoutTopAndBottom.SwipyRefreshLayoutDirection.BOTH);
        else
            mSwipeRefresh.setDirection(SwipeRefreshLayoutTopAndBottom.SwipyRefreshLayoutDirection.TOP);
    }


    /**
     * Uses whichever page the pager currently shows.
     */
    public void updateSwipeForPage() {
        updateSwipeForPage(mViewPager.getCurrentItem());
    }


    /**
     * Two fixed pages, 0 for episodes and 1 for info; it keeps references to the live page views
     * so the activity can reach them, and clears each one when its page is destroyed.
     */
    private class AdapterStoryShow extends PagerAdapter {

        private StoryEpisodesView mEpisodesView;
        private StoryInfoView mStoryInfoView;

        /**
         * Reused on every title request; getTitles overwrites both entries.
         */
        private final String[] titles = new String[2];

        @Override

        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page is keyed by its own view, the object returned from instantiateItem.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated, stored, added to the container and then initialized; the info
            // page gets the story id before init. Any position other than 0 or 1 returns null.
            if (position == 0) {
                final View viewPopup = getLayoutInflater().inflate(pl.belsazo.popcomics.R.layout.view_story_episodes, container, false);
                mEpisodesView = (StoryEpisodesView) viewPopup;

                container.addView(viewPopup, 0);

                mEpisodesView.init();
                mEpisodesView.onResume();

                return viewPopup;
            }

            if (position == 1) {
                final View viewPopup = getLayoutInflater().inflate(pl.belsazo.popcomics.R.layout.view_story_info, container, false);
                mStoryInfoView = (StoryInfoView) viewPopup;
                container.addView(viewPopup, 0);

                mStoryInfoView.setStoryId(mStoryId);
                mStoryInfoView.init();
                mStoryInfoView.onResume();

                return viewPopup;
            }

            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

            // Clearing the reference makes getEpisodesView/getInfoView return null until the page
            // is instantiated again.
            if (position == 0) mEpisodesView = null;
            if (position == 1) mStoryInfoView = null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitles()[position];
        }

        /**
         * Tab 0 shows the episode count with a singular label for exactly 1 and a plural label
         * otherwise (0 and 5 both take the plural). If the story isn't cached the exception is
         * logged and the previous titles are returned, which start as null.
         */
        private String[] getTitles() {
            try {
                int nrEpisodes = getStory().getEpisodes().size();
                if (nrEpisodes == 1)
                    titles[0] = nrEpisodes + " " + getResources().getString(pl.belsazo.popcomics.R.string.edit_series_nmb_episodes_singular);
                else
                    titles[0] = nrEpisodes + " " + getResources().getString(pl.belsazo.popcomics.R.string.edit_series_nmb_episodes);
                titles[1] = getString(pl.belsazo.popcomics.R.string.info_tab);
            } catch (Exception e) {
                Utils.logException(e);
            }
            return titles;
        }

        /**
         * Exposes the activity's toolbar from the adapter.
         */
        public Toolbar getToolbar() {
            return mToolbar;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this repeatedly, so the tab-switch work runs only when the position
            // differs from mCurrentPosition, which is updated only for a non-null page view.
            super.setPrimaryItem(container, position, object);

            if (position != mCurrentPosition) {

                View view = (View) object;
                if (view != null) {
                    mCurrentPosition = position;
                }

                // The info screen stat is logged each time page 1 becomes current.
                if (position == 1) Stats.logScreenStoryInfo(mStoryId, mFirebaseAnals);


                // Resize the layout to the current RecyclerView.
                adjustScrollAfterTabSwitch(mCurrentPosition);
                // A spinner from the previous page is cleared, and the swipe direction is then set
                // for the new page.
                mSwipeRefresh.setRefreshing(false);

                updateSwipeForPage(position);
            }

            // Runs on every call, not only on a page change, so the button label and listener
            // always match the current page.
            reloadBtnSubscribe(position);


        }
    }


    /**
     * Only the visible page drives syncing; its scroll amount moves the header and the other
     * page's RecyclerView to the same offset, so switching tabs shows both aligned.
     */
    public void didScroll(View receiver, float totalRecyclerScroll) {
        if (receiver == getEpisodesView() && mCurrentPosition == 0)
            adjustScrollOffsets(totalRecyclerScroll, getInfoView().mRecyclerView, false);
        else if (receiver == getInfoView() && mCurrentPosition == 1)
            adjustScrollOffsets(totalRecyclerScroll, getEpisodesView().mRecyclerView, false);
    }


    private void adjustScrollOffsets(final float scroll,
                                     final RecyclerView recyclerView,
                                     final boolean smooth) {

        // The offset is capped at the header height. For example, with a 200 px header and 350 px
        // scrolled the offset is 200, the header sits at y = -200, and a RecyclerView at offset 50
        // is scrolled by 150.
        final float offset = Math.min(scroll, mHeightHeader);

        layHeader.clearAnimation();
        layHeader.setY(-offset);

        // dy is the gap between the target offset and the RecyclerView's current vertical offset,
        // so a negative value scrolls it back up.
        int dy = (int) (offset - recyclerView.computeVerticalScrollOffset());
        if (smooth)
            recyclerView.smoothScrollBy(0, dy);
        else
            recyclerView.scrollBy(0, dy);
    }

    /**
     * Returns the RecyclerView of the page that is current, or null when the position is unset or
     * that page isn't instantiated.
     */
    public View getCurrentRecyclerView() {
        if (mCurrentPosition == 0 && getEpisodesView() != null)
            return getEpisodesView().mRecyclerView;
        if (mCurrentPosition == 1 && getInfoView() != null)
            return getInfoView().mRecyclerView;

        return null;
    }

    public boolean didNotClickHeader() {

        int dims[] = new int[2];
        layHeader.getLocationOnScreen(dims);

        // True when the last raw touch Y the pager recorded lies below the header's bottom edge on
        // screen; for a header whose top is at 100 and height is 300, a touch at 450 gives true
        // and one at 380 gives false.
        return mViewPager.mLastYRaw > dims[1] + layHeader.getHeight();
    }

    // When first opening the Episode or Info view, the RecyclerView won't scrollTo its last position
    // if the heights of the recycler views are different. So we have to animate it if it's not already hidden.
    private void adjustScrollAfterTabSwitch(int itemToShow) {

        // Uses the scroll total of the page being shown (episodes by default, info for position
        // 1), capped at the header height. For example, 80 px scrolled with the header at -200
        // animates it to -80 over 200 ms; an equal offset skips the animation.
        float totalRecyclerScroll = (float) getEpisodesView().totalScrolled;
        if (itemToShow == 1) { // If Info View
            totalRecyclerScroll = (float) getInfoView().totalScrolled;
        }
        float offset = Math.min(totalRecyclerScroll, mHeightHeader);

        // If the final offset is the same as the current offset, we don't need to animate the header.
        if (offset != -layHeader.getTranslationY()) {
            layHeader.animate().translationY(-offset).setDuration(200).start();
        }
    }


}

/*
 * Holds the reader logic shared by the flip and scroll reader screens, leaving page navigation,
 * tsukkomu drawing and tooltips to abstract methods that subclasses implement. Subclasses set up
 * the screen with setupSwipeBack, setupCommonViews, setupOrientationAndStyles and
 * initAndShowHintIfNeeded. setupCommonViews and setupOrientationAndStyles read the ReaderHelper in
 * mHelper, so that field must be set before they run. Toolbar clicks and other user actions are
 * forwarded to mHelper, and results of launched screens come back through onActivityResult. The
 * isShowingTsukkomu flag and a map of position overrides keyed by tsukkomu id are shared state
 * that decides whether and where tsukkomis are drawn.
 */
package pl.belsazo.popcomics;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

import java.util.HashMap;
import java.util.List;

import pl.belsazo.popcomics.network.dto.Author;
import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.RequestPutTsukkomu;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.TsukkomuPosition;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.ReaderHintHelper;
import pl.belsazo.popcomics.utils.Utils;

/**
 * Common class for activities in Reader
 * used because in some places we start ReaderFlip and in others - ReaderScroll
 * so all the business logic resides here
 */
public abstract class ReaderBaseActivity extends BasePoPActivity implements UnlockEpisodeHelper.UnlockEpisodeListener {
    /**
     * Request code for the story screen; when its result arrives, onActivityResult puts back the
     * episode that openStory cached.
     */
    private static final int REQUEST_SHOW_STORY = 9261;
    Toolbar mToolbar;
    RelativeLayout layHint;
    CallbackManager mFbCallbackManager;
    public ReaderHelper mHelper;
    public List<Comment> mComments;
    private SwipeBack mSwipeBack;
    private ViewGroup wrapper_reader;
    boolean didPeekStartPage = false;
    boolean isFirstRun = true;
    /**
     * Position overrides keyed by tsukkomu id, created lazily by getTskPositionOverrides. An entry
     * here takes precedence over the tsukkomu's stored position in realPageIdAndXYForTsk.
     */
    private HashMap<Integer, TsukkomuPosition> mDictChanges;
    /**
     * Whether tsukkomis are currently displayed. clickToggleTsukkomu flips it, and
     * onActivityResult checks it after a comments screen returns.
     */
    boolean isShowingTsukkomu;

    public void clickAuthor(Author author) {
        startUserProfile(author);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps the given content layout in a swipe-back panel on the left edge. A completed swipe
     * finishes the activity with a slide transition, and a reset restores full opacity on the
     * reader wrapper and the back view. isViewDraggable reports the touched view as draggable
     * except where canSwipeBack is true, so the swipe-back gesture can take over touches only in
     * that strip.
     */
    void setupSwipeBack(int id) {
        mSwipeBack = SwipeBack.attach(this, SwipeBack.Type.BEHIND, Position.LEFT, 1)
                .setContentView(id)
                .setMaxAnimationDuration(300)
                .setSwipeBackTransformer(new SwipeBackTransformer() {
                    private View viewBgBack;

                    @Override
                    public void onSwiping(SwipeBack swipeBack, float touchedEdgeDistance, int openState) {
                    }

                    @Override
                    public void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View swipeBackView) {
                        // The back view is looked up here because onSwipeBackReseted needs it, and
                        // it only exists once R.layout.view_swipe_back has been inflated.
                        viewBgBack = swipeBackView.findViewById(R.id.view_bg_back);
                    }

                    @Override
                    public void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity) {
                        activity.finish();
                        activity.overridePendingTransition(R.anim.swipeback_slide_left_in,
                                R.anim.swipeback_slide_right_out);
                    }

                    @Override
                    public void onSwipeBackReseted(SwipeBack swipeBack, Activity activity) {
                        // wrapper_reader is assigned in setupCommonViews, so this reset relies on
                        // that call having already run.
                        wrapper_reader.setAlpha(1f);
                        viewBgBack.setAlpha(1f);
                    }
                })
                .setSwipeBackView(R.layout.view_swipe_back)
                .setOnStateChangeListener(new SwipeBack.OnStateChangeListener() {

                    private float lastOpenRatio = 0f;

                    @Override
                    public void onSlide(float percent, int openState) {
                        // Keeps the latest open ratio so that onStateChanged can tell whether a
                        // transition began from an almost closed panel.
                        lastOpenRatio = percent;
                    }

                    @Override
                    public void onStateChanged(int oldState, int newState) {
                        // A change from state 2 to state 4 while the panel is under 10% open is
                        // only logged here; nothing is cancelled.
                        if (lastOpenRatio < 0.1 && oldState == 2
                                && newState == 4) {
                            Utils.log("Should not close now!!!");
                        }
                    }
                })
                .setOnInterceptMoveEventListener(new SwipeBack.OnInterceptMoveEventListener() {
                    @Override
                    public boolean isViewDraggable(View v, int dx, int x, int y) {
                        return !canSwipeBack(v, dx, x, y);
                    }
                });
    }

    /**
     * True when the touch x lies in the left 22% of the screen width. For example, on a 1080 px
     * wide screen any x below 237.6 qualifies. Subclasses may override this to change the swipe
     * zone.
     */
    boolean canSwipeBack(View v, int dx, int x, int y) {
        return x < Utils.getScreenWidth(ReaderBaseActivity.this) * 0.22f;
    }

    /**
     * Looks up the shared views, creates the progress helper and the Facebook callback manager,
     * and installs the toolbar as the action bar with the episode title. The content view must
     * already contain these ids and mHelper must be set, because reloadTitle reads both. The hint
     * view may be absent, so its click listener is attached only when it is found.
     */
    void setupCommonViews() {
        wrapper_reader = findViewById(R.id.wrapper_reader);
        mToolbar = findViewById(com.popcomics.R.id.toolbar);
        layHint = findViewById(R.id.lay_hint_window);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        // The SDK is initialized before the callback manager is created, because the manager
        // depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mFbCallbackManager = CallbackManager.Factory.create();

        // toolbar
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back_navi);

        reloadTitle();

        if (layHint != null) {
            layHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHint();
                }
            });
        }
    }

    /**
     * With an episode, the title and subtitle are posted to the toolbar so they are applied after
     * the current call finishes. Without an episode, the action bar title is cleared to an empty
     * string.
     */
    private void reloadTitle() {
        final Episode e = mHelper.getEpisode();
        if (e != null) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    mToolbar.setTitle(e.storyTitle);
                    mToolbar.setSubtitle(e.episodeHeader.getTitle());
                }
            });
        } else {
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * reload the title for this episode and the options menu
     */
    void reloadNavbar() {
        reloadTitle();
        invalidateOptionsMenu();
    }

    public HashMap<Integer, TsukkomuPosition> getTskPositionOverrides() {
        if (mDictChanges == null) {
            mDictChanges = new HashMap<>();
        }
        return mDictChanges;
    }

    /**
     * Number of API calls in flight; the progress bar spins while this is above zero.
     */
    private int startedApiCalls = 0;

    /**
     * Floors the counter at zero so that an unmatched call cannot leave it negative. For example,
     * going 0 → -1 resets to 0, so the next progressUp reaches 1 and the spinner starts again.
     */
    public void progressDown() {
        this.startedApiCalls--;
        if (startedApiCalls < 0) {
            startedApiCalls = 0;
        }
        updateProgress(startedApiCalls);
    }

    public void progressUp() {
        this.startedApiCalls++;
        updateProgress(startedApiCalls);
    }

    /**
     * Does nothing without a progress helper or while the activity is finishing, so calls made
     * before setupCommonViews or during teardown are ignored.
     */
    private void updateProgress(int startedApiCalls) {
        if (mProgressUtil != null && !isFinishing()) {
            if (startedApiCalls > 0) {
                Utils.log("logzzzz api calls started count  == %d", this.startedApiCalls);
                mProgressUtil.startProgress();
            } else {
                mProgressUtil.stopProgress();
            }
        }
    }

    /**
     * Every result is first passed to the Facebook callback manager and to mHelper, and then the
     * reader handles its own request codes. Everything runs inside one try block, so an exception
     * in one step skips the steps after it and is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A RESULT_OK for request code 22 shows the episode-share success toast.
            if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, getResources().getString(R.string.episode_share_success),
                        Toast.LENGTH_LONG).show();
            }

            mFbCallbackManager.onActivityResult(requestCode, resultCode, data);

            mHelper.onActivityResult(requestCode, resultCode, data);


            if (ReaderHelper.REQUEST_GOTO_PAGE == requestCode && resultCode == RESULT_OK) {
                // When the extra is missing, -1 is used and passed to gotoPage unchanged.
                final int result_page = data.getIntExtra("result_page", -1);
                gotoPage(result_page);
            }

            if (requestCode == ReaderHelper.REQUEST_SHOW_COMMENTS_FOR_GUEST
                    || requestCode == ReaderHelper.REQUEST_SHOW_COMMENTS_FOR_USER) {
                // Both comments screens' results refresh the toolbar; tsukkomis and the tooltip are
                // redrawn only while they are being shown.
                reloadToolbar();
                if (isShowingTsukkomu) {
                    reloadTsukkomis(false, false);
                    reloadTooltip();
                }
            }

            // Restores as App's current episode the one openStory saved before the story screen
            // opened.
            if (requestCode == REQUEST_SHOW_STORY) {
                // return episode
                App.get().setCurrentEpisode(mCachedEpisode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void clickGotoPage() {
        mHelper.clickGoToGrid(getCurrentPageIndex());
    }

    /**
     * Likes the episode stored as App's current episode, not the one held by mHelper.
     */
    public void clickLike() {
        mHelper.clickLike(App.get().getCurrEpisode().episodeHeader.getId());
    }

    private void clickReport() {
        Episode currEpi = getEpisode();
        mHelper.clickReportEpisode(currEpi.storyId, currEpi.episodeHeader.getId());
    }

    public void clickShare() {
        Episode currEpi = getEpisode();
        mHelper.clickShare(currEpi.storyId, currEpi.episodeHeader.getTitle());
    }

    private Episode mCachedEpisode;

    /**
     * Saves App's current episode, then resolves the story through StarterForStory. On success it
     * opens StoryShowActivity with the story id, title and cover URL, and logs the view with the
     * source "reader". On failure it shows a story-not-found alert.
     */
    void openStory(final Integer storyId) {
        mCachedEpisode = App.get().getCurrEpisode();

        new StarterForStory(storyId, new StarterForStory.SuccessRunnableStory() {
            @Override
            public void onSuccess(int storyId) {
                Intent intent = new Intent(ReaderBaseActivity.this, StoryShowActivity.class);
                Story story = App.get().getStoryForId(storyId);

                intent.putExtra("storyKey", storyId);
                intent.putExtra("titleKey", story.getStoryHeader().getTitle());
                intent.putExtra("imageKey", story.getStoryHeader().getStoryCoverUrl());
                startActivityForResult(intent, REQUEST_SHOW_STORY);
                Stats.logStoryShown(storyId, "reader", mFirebaseAnals);
            }
        }, new StarterForStory.FailureRunnableStory() {
            @Override
            public void onError(Throwable throwable) {
                Utils.alert(App.get().getString(R.string.alert_story_not_found));
            }
        }, this, mProgressUtil).start();
    }

    public void clickEditTsukkomu(Integer id) {
        mHelper.clickEditTsukkomu(id);
    }

    public void clickDeleteTsukkomu(Integer id) {
        mHelper.clickDeleteTsukkomu(id);
    }

    /**
     * Without animation, a permanent hide removes the view from its parent and a temporary hide
     * makes it invisible. With animation, the view fades to 0.3 alpha over 150 ms and then becomes
     * invisible, and is also removed when permaHide is set. After a permanent hide, layHint is
     * null, so later calls return at once.
     */
    void hideHint(boolean shouldAnimate, final boolean permaHide) {
        if (layHint == null)
            return;

        try {
            if (!shouldAnimate) {
                if (permaHide) {
                    ((ViewGroup) layHint.getParent()).removeView(layHint);
                    layHint = null;
                } else {
                    layHint.setVisibility(View.INVISIBLE);
                }
            } else {
                // The local copy lets the end callback still reach the view after layHint has been
                // set to null just below.
                final RelativeLayout layHintCopy = layHint;
                layHintCopy.animate().alpha(0.3f).setDuration(150L)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    layHintCopy.setVisibility(View.INVISIBLE);
                                    if (permaHide) {
                                        ((ViewGroup) layHintCopy.getParent()).removeView(layHintCopy);
                                    }
                                } catch (Exception ex) {
                                    Utils.logException(ex);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();

                if (permaHide) {
                    layHint = null;
                }
            }
        } catch (Exception ex) {
            Utils.logException(ex);
        }
    }

    public Episode getEpisode() {
        return mHelper.getEpisode();
    }

    public abstract void didAddTsukkomu(Tsukkomu tsuck);

    public abstract void didUpdateTsukkomuViaApi(Tsukkomu tsuck, boolean success);

    public abstract void didDeleteTsukkomu(Integer tsuckId);

    /**
     * Removes the hint for good and records through ReaderHintHelper that it was dismissed.
     */
    private void clickHint() {
        hideHint(true, true);
        ReaderHintHelper.didDisableHint();
    }

    public abstract void gotoPage(int indexOfPageInMemory);

    protected abstract int getCurrentPageIndex();

    public abstract float getScale();

    public abstract ItemReader getItemReaderForRawIndex(int i);

    public abstract int getCurrentRawIndex();

    /**
     * Locks the orientation to portrait for vertical episodes and to landscape otherwise. Episodes
     * opened from the editor get the blue theme, and on API 21 and above a blue status bar, since
     * setStatusBarColor exists only from that level.
     */
    void setupOrientationAndStyles() {
        if (mHelper.isVertical()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (mHelper.isViewedFromEditor) {
            setTheme(R.style.BlueTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.primaryBlue));
            }
        }
    }

    /**
     * When the stored setting says not to show the hint, it is removed permanently. Otherwise it
     * is made visible and the showing is recorded.
     */
    void initAndShowHintIfNeeded() {
        if (layHint != null) {
            if (!ReaderHintHelper.getShowHintInReader()) {
                hideHint(false, true);
            } else {
                layHint.setVisibility(View.VISIBLE);
                ReaderHintHelper.didShowHint();
            }
        }
    }

    public CallbackManager getFbCallbackManager() {
        return mFbCallbackManager;
    }

    public void clickComments() {
        mHelper.clickComments(mHelper.getEpisodeId());
    }

    void clickAddTsukkomu(float[] coords, Integer pageId) {
        mHelper.clickAddTsukkomu(coords, pageId);
    }

    void setupBottomToolbarListeners(ReaderToolbarLayout mBottomBar) {
        mBottomBar.btnToggleTsukkomu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToggleTsukkomu();
            }
        });
        mBottomBar.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
        mBottomBar.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLike();
            }
        });
        mBottomBar.btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickComments();
            }
        });
        mBottomBar.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickReport();
            }
        });

    }

    /**
     * Flips tsukkomu visibility and resets the last added id. Position overrides are cleared both
     * when turning on and when turning off, so tsukkomis are drawn from their stored positions.
     * The toolbar and tsukkomis reload with analytics and scrolling enabled, and the tooltip is
     * hidden when turning off.
     */
    void clickToggleTsukkomu() {
        isShowingTsukkomu = !isShowingTsukkomu;
        mHelper.mLastAddedTsukkomuId = 0L;
        if (isShowingTsukkomu) {
            this.getTskPositionOverrides().clear();
        }
        reloadToolbar();
        reloadTsukkomis(true, true);
        if (!isShowingTsukkomu) {
            hideTooltip();
        }
        if (!isShowingTsukkomu) {
            this.getTskPositionOverrides().clear();
        }
    }


    public abstract void reloadSummaryView();

    public abstract void reloadToolbar();

    protected abstract void reloadTooltip();

    protected abstract void hideTooltip();

    public abstract void initUIForCurrentEpisode();

    protected abstract void reloadTsukkomis(boolean withAnalytics, boolean shouldScroll);

    public abstract void updateOwnedTsukkomis(Episode episode);

    /**
     * Returns the override for this id if one exists; otherwise it builds a new position from the
     * stored posX, posY and pageId.
     */
    public TsukkomuPosition realPageIdAndXYForTsk(Tsukkomu tsuck) {
        TsukkomuPosition override = getTskPositionOverrides().get(tsuck.getId());
        if (override != null) {
            return override;
        } else {
            return new TsukkomuPosition(tsuck.posX, tsuck.posY, tsuck.pageId);
        }
    }

    public Tsukkomu getTsukkomuForId(Integer id) {
        return getEpisode().tsukkomuForId(id);
    }

    /**
     * Unknown ids and tsukkomis not owned by the user are ignored. For an owned one, the local
     * copy is updated before the API request, so the new position is used while the request is
     * pending.
     */
    public void didMoveTsukkomu(Integer id, TsukkomuPosition pos) {
        Tsukkomu tsuck = mHelper.tsukkomuForId(id);
        if (tsuck == null)
            return;
        if (tsuck.owned) {
            RequestPutTsukkomu request = new RequestPutTsukkomu();
            request.posX = pos.coords[0];
            request.posY = pos.coords[1];
            // The request holds the page id as an int, so the position's page id is narrowed here.
            request.pageId = (int) pos.pageId;

            // local update
            tsuck.posX = pos.coords[0];
            tsuck.posY = pos.coords[1];
            tsuck.pageId = pos.pageId;

            mHelper.apiUpdateTsukkomu(id, request, false);
        }
    }

    /**
     * The unlock helper calls back onEpisodeReadyToOpen once the episode can be opened.
     */
    public void clickGotoEpisode(EpisodeHeader ec) {
        mUnlockEpisodeHelper.unlockAndRead(ec);
    }

    /**
     * Returns null when any step fails, for example when no episode is loaded.
     */
    public Story getStory() {
        try {
            return App.get().getStoryForId(getEpisode().storyId);
        } catch (Exception ex) {
            Utils.logException(ex);
            return null;
        }
    }

    /**
     * For premium episodes the summary view is refreshed before the episode is requested and
     * shown.
     */
    @Override
    public void onEpisodeReadyToOpen(EpisodeHeader ec) {
        if (ec.isPremium())
        {
            reloadSummaryView();
        }

        mHelper.apiGetEpisodeAndShow(ec);
    }

    /**
     * Ads appear only outside the editor and for episodes that are not premium. This reads the
     * current episode, so one must be loaded.
     */
    boolean shouldShowAds() {
        return !mHelper.isViewedFromEditor && !getEpisode().episodeHeader.isPremium();
    }

    public void clickRate() {
        mHelper.clickRate();
    }

    public void clickSubscribe() {
        mHelper.clickSubscribeToStory(getEpisode().storyId);
    }
}

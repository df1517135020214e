/*
 * Turns reader-screen actions (like, rate, report, subscribe, share, comments, page navigation and
 * tsukkomu add, edit and delete) into REST calls from ApiBuilder.getApi(), each piped through the
 * activity's defaultCompose before subscribing. Results are written back into the app-wide current
 * Episode and cached Story held by App.get(), and then the activity is asked to redraw its toolbar
 * and summary or to react through its did… callbacks. Actions that need an account start
 * LoginActivity for a result with a dedicated request code. onActivityResult records that code,
 * refetches episode and story, and then resumes the matching action. Around these calls the helper
 * restores and saves episode id and orientation through a Bundle, reports reading progress per
 * shown page, and reports ad impressions.
 */
package pl.belsazo.popcomics.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.AdapterReportCategory;
import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.CommentsActivity;
import pl.belsazo.popcomics.GoToPageActivity;
import pl.belsazo.popcomics.ItemReader;
import pl.belsazo.popcomics.LoginActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ReaderBaseActivity;
import pl.belsazo.popcomics.ReaderFlipActivity;
import pl.belsazo.popcomics.ReaderScrollActivity;
import pl.belsazo.popcomics.StarterForReader;
import pl.belsazo.popcomics.adapters.ShareDialogAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.fresco.TwitterShare;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.EpisodeReadingProgress;
import pl.belsazo.popcomics.network.dto.Liked;
import pl.belsazo.popcomics.network.dto.Message;
import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.network.dto.Rating;
import pl.belsazo.popcomics.network.dto.ReportCategory;
import pl.belsazo.popcomics.network.dto.RequestImpressAd;
import pl.belsazo.popcomics.network.dto.RequestPutTsukkomu;
import pl.belsazo.popcomics.network.dto.RequestReport;
import pl.belsazo.popcomics.network.dto.ResponseComments;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.TsukkomuRequestPost;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeReaderData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RatingData;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.DialogAddTsukkomu;
import pl.belsazo.popcomics.ui.DialogEditTsukkomu;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Bound to one reader activity for its whole life and used only from its callbacks. Most server
 * calls raise the activity's progress counter before subscribing and lower it in both the success
 * and error handlers, so every exit path must lower it exactly once.
 */
public class ReaderHelper {

    /**
     * Fragment tags for the add and edit tsukkomu dialogs, passed to show() so the support
     * FragmentManager can tell the two dialogs apart.
     */
    private static final String DIALOG_ADD_TSUKKOMU = "dialog_new_tsukkomu";
    private static final String DIALOG_EDIT_TSUKKOMU = "dialog_edit_tsukkomu";
    /**
     * Request codes for the comments and go-to-page screens. onActivityResult here acts only on
     * codes that LoginActivity.isLoginRequest accepts, so results for these codes are not handled
     * by this class.
     */
    public static final int REQUEST_SHOW_COMMENTS_FOR_GUEST = 9;
    public static final int REQUEST_SHOW_COMMENTS_FOR_USER = 10;
    public static final int REQUEST_GOTO_PAGE = 11;
    /**
     * Key used in intent extras and in the saved-state Bundle for the horizontal flag. It is read
     * in loadVariables and written in saveVariables and apiGetEpisodeAndShow.
     */
    public static final String PARAM_MODE_HORIZONTAL = "param_horizontal_mode";
    /**
     * Key used both as an intent extra and as a saved-state key for isViewedFromEditor, and passed
     * on to CommentsActivity.
     */
    public static final String PARAM_VIEWED_FROM_EDITOR = "setBlueThemeKey";
    public static final int REQUEST_READ_EPISODE = 857;

    /**
     * Episode id from the intent or saved state, or -1 when neither has one. Read progress, ad
     * impressions and the post-login refetch use this value directly, while getEpisodeId prefers
     * the cached episode's header id.
     */
    public int mEpisodeId;
    /**
     * Position of the last comic page the reader displayed, updated by didShowPage only for pages
     * of type 0.
     */
    private int mLastDisplayedPagePosition;
    private final ReaderBaseActivity mActivity;
    /**
     * One-based start page read from "episodePageKey". It defaults to 1, so the first page is
     * stored as 1 rather than 0.
     */
    public int mEpisodeStartPageIndexPlus1 = 1;
    public boolean isViewedFromEditor = false;
    private static final String IS_PUBLISHED = "isEpisodePublished";

    public boolean mDidLoadNextEpisode = false;
    private boolean mIsHorizontal = false;
    /**
     * Pending tsukkomu built by clickAddTsukkomu with the tap position and page id. The text body
     * is filled on confirm, and the field is nulled after a successful post or a dismissal. It
     * survives a login round trip, so the add dialog shown after login still has its position.
     */
    private TsukkomuRequestPost mNewTsukkomu;
    /**
     * Stays 0 until a login result arrives; it then holds the LoginActivity request code that
     * decides which action apiGetEpisodeAndStoryAfterLogin resumes.
     */
    private int mLastLoginRequestCode = 0;
    /**
     * Id of the most recently created tsukkomu, taken from the server response in
     * apiCreateTsukkomu.
     */
    public long mLastAddedTsukkomuId;
    /**
     * Set to null when a Facebook share is cancelled and read in apiGetStoryAndReloadSummary.
     */
    private Integer mEpisodeIdToUnlock;


    /**
     * Reports false when no episode is cached, so the login-resume path treats a missing episode
     * as not yet liked.
     */
    private boolean isEpisodeLiked(){
        if (getEpisode() != null) return getEpisode().isEpisodeLiked();
        return false;
    }
    /**
     * Defaults to true when no episode is cached, so apiSendReadData does not skip the call only
     * because the cache is empty.
     */
    private boolean isEpisodePublished(){
        if (getEpisode() != null) return getEpisode().isEpisodePublished();
        return true;
    }


    /**
     * Keeps the activity for the helper's whole life; every dialog, intent and progress call below
     * goes through it.
     */
    public ReaderHelper(ReaderBaseActivity activity){
        mActivity = activity;
    }

    /**
     * Reads the shared App cache on every call rather than keeping a copy, so any
     * setCurrentEpisode elsewhere is seen at once. It returns null when the cache was cleared.
     */
    public Episode getEpisode(){
        return App.get().getCurrEpisode();
    }

    private boolean isLoggedIn(){
        return App.context.isLoggedIn();
    }

    private String getString(int stringResId){
        return mActivity.getString(stringResId);
    }

    /**
     * Prefers the cached episode's header id and falls back to mEpisodeId. For example, with
     * mEpisodeId 5 and a cached header id of 7, the result is 7; with no cached episode it is 5.
     */
    public int getEpisodeId(){
        int result = mEpisodeId;
        if (getEpisode() != null && getEpisode().episodeHeader != null){
            result = getEpisode().episodeHeader.getId();
        }
        return result;
    }


    /**
     * Runs only if the login screen actually left the user logged in; otherwise the pending action
     * is dropped.
     */
    private void                             afterLogin(){
        if (isLoggedIn()) {
            apiGetEpisodeAndStoryAfterLogin();
        }
    }
    /**
     * Posts the pending tsukkomu. On success the tsukkomu is added to the cached episode, its id
     * is remembered and the pending post is cleared before the activity is told. On error
     * mNewTsukkomu is left as it was.
     */
    private void                             apiCreateTsukkomu(TsukkomuRequestPost newTsukkomu){
        mActivity.progressUp();
        ApiBuilder.getApi().postTsukkomu(newTsukkomu)
                .compose(mActivity.<Tsukkomu>defaultCompose())
                .subscribe(new Action1<Tsukkomu>() {
                    @Override
                    public void call(Tsukkomu tsukkomu) {
                        mActivity.progressDown();
                        // A null body is treated as a silent success: progress is already lowered,
                        // but nothing is added.
                        if (tsukkomu != null) {
                            getEpisode().addNewTsukkomu(tsukkomu);
                            mLastAddedTsukkomuId = tsukkomu.getId().intValue();
                            mNewTsukkomu = null;
                            mActivity.didAddTsukkomu(tsukkomu);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, false);
                        mActivity.progressDown();
                    }
                });
    }
    /**
     * Fetches one episode by id and, when it arrives, replaces the app-wide episode and rebuilds
     * the reader UI for it.
     */
    public void                              apiGetEpisode(int episodeId){
        mActivity.progressUp();
        ApiBuilder.getApi().getSpecificEpisode(episodeId)
                .compose(mActivity.<Episode>defaultCompose())
                .subscribe(new Action1<Episode>() {
                    @Override
                    public void call(Episode episode) {
                        HookEpisode.process(episode);
                        mActivity.progressDown();
                        // Only a non-null episode replaces the cache. A failed request instead
                        // shows the activity's connection failure handling with a back action.
                        if (episode != null){
                            App.get().setCurrentEpisode(episode);
                            mActivity.initUIForCurrentEpisode();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, false);
                        mActivity.progressDown();
                        mActivity.onConnectionFailInfoWithBack();
                    }
                });
    }
    /**
     * Refetches the episode by mEpisodeId together with its story, because login can change
     * user-specific fields. The story id comes from the episode cached before login, so that
     * episode must still be present. Observable.zip emits once, only when both requests succeed; a
     * failure of either goes to the error handler.
     */
    private void                             apiGetEpisodeAndStoryAfterLogin() {
        mActivity.progressUp();
        Observable.zip(ApiBuilder.getApi().getSpecificEpisode(mEpisodeId),
                ApiBuilder.getApi().getSpecificStory(getEpisode().storyId),
                new Func2<Episode, Story, Object>() {

                    @Override
                    public Object call(Episode episode, Story story) {
                        // Func2 must return one value, so the pair is packed into a list with the
                        // episode at index 0 and the story at index 1; the subscriber unpacks them
                        // in that same order.
                        ArrayList<Object> objectArrayList = new ArrayList<>();
                        objectArrayList.add(episode);
                        objectArrayList.add(story);
                        return objectArrayList;
                    }
                }).compose(mActivity.<Object>defaultCompose())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        try {
                            mActivity.progressDown();
                            ArrayList<Object> array = (ArrayList<Object>) object;
                            Episode episode = (Episode) array.get(0);
                            Story story = (Story) array.get(1);
                            // The story is cached before the episode is replaced and the views
                            // reload, so reloadToolbar and reloadSummaryView find the fresh story.
                            App.get().cacheStory(story.getStoryHeader().getId(), story);

                            App.get().setCurrentEpisode(episode);
                            mActivity.updateOwnedTsukkomis(episode);
                            mActivity.reloadToolbar();
                            mActivity.reloadSummaryView();

                            // Resume the action that required the login
                            if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_LIKE) {
                                // Liking is a server-side toggle, so it is sent only when the
                                // refreshed episode is not liked yet; otherwise it would undo an
                                // existing like.
                                if (!isEpisodeLiked())
                                    apiToggleLikeEpisode(getEpisode().episodeHeader.getId());
                            } else if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_RATE) {
                                // clickRate checks login again; it passes here because afterLogin
                                // already required it.
                                clickRate();
                            } else if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_SUBSCRIPTION_SET) {
                                Integer storyId = getEpisode().storyId;
                                clickSubscribeToStory(storyId);
                            } else if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_REPORT_EPISODE) {
                                Episode episode1 = getEpisode();
                                apiGetReportCategoriesAndShowDialog(episode1.storyId, episode1.episodeHeader.getId());
                            } else if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_TSUKKOMU) {
                                // The add dialog relies on mNewTsukkomu having been built by
                                // clickAddTsukkomu before the login screen was opened.
                                showDialogAddTsukkomu();
                            }
                        } catch (Exception e) {
                            // Any failure while unpacking or resuming is only logged; it does not
                            // reach the rx error handler below.
                            Utils.logException(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable, false);
                        // Only the like flow shows the connection failure handling; the other
                        // resumed actions fail with just the standard throwable handling.
                        if (mLastLoginRequestCode == LoginActivity.REQUEST_LOGIN_FOR_LIKE){
                            mActivity.onConnectionFailInfoWithBack();
                        }
                    }
                });
    }
    /**
     * Loads the list of report categories and opens the report dialog with them once the list
     * arrives.
     */
    private void apiGetReportCategoriesAndShowDialog(final int storyId, final int episodeId) {
        mActivity.progressUp();
        ApiBuilder.getApi().getReportCategories()
                .compose(mActivity.<List<ReportCategory>>defaultCompose())
                .subscribe(new Action1<List<ReportCategory>>() {
                    @Override
                    public void call(List<ReportCategory> list) {
                        mActivity.progressDown();
                        // The list is copied into an ArrayList because showDialogReport takes that
                        // type and indexes it by the adapter's selected position.
                        ArrayList<ReportCategory> categories = new ArrayList<>(list);
                        showDialogReport(categories, storyId, episodeId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            // The error path is wrapped in try so that a failure while reporting
                            // the error is logged instead of escaping the subscriber.
                            UtilsRetro.handleThrowable(throwable, null, true);
                            mActivity.progressDown();
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                });
    }
    /**
     * Refreshes the cached story without any progress indicator. clickLike starts it alongside the
     * like toggle, so the two responses can arrive in either order.
     */
    public void                              apiGetStoryAndReloadSummary(){
        ApiBuilder.getApi().getSpecificStory(getEpisode().storyId)
                .compose(mActivity.<Story>defaultCompose())
                .subscribe(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        try {
                            App.get().cacheStory(story.getStoryHeader().getId(), story);
                            mActivity.reloadToolbar();
                            mActivity.reloadSummaryView();
                            mEpisodeIdToUnlock.intValue();
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, false);
                    }
                });
    }
    /**
     * Creates a new rating for the story and copies the returned rating into both the episode and
     * the cached story.
     */
    private void                             apiSendRating(RatingData aRatingData) {
        mActivity.progressUp();
        ApiBuilder.getApi().postRating(aRatingData)
                .compose(mActivity.<Rating>defaultCompose())
                .subscribe(new Action1<Rating>() {
                    @Override
                    public void call(Rating rating) {
                        mActivity.progressDown();
                        // The server's rating object replaces the local one and is then mirrored
                        // onto the story, so both views show the same rating.
                        getEpisode().ownRating = rating;
                        syncRatingToParentStory();
                        mActivity.reloadToolbar();
                        mActivity.reloadSummaryView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }
    /**
     * Sends the furthest page read. It is skipped for unpublished episodes and for users with no
     * local account, and it uses mEpisodeId rather than getEpisodeId.
     */
    public void                              apiSendReadData(final int pageNumber) {
        if (!isEpisodePublished()) return;

        if (App.get().getLocalUser() != null) {
            ApiBuilder.getApi().readEpisode(mEpisodeId, new EpisodeReaderData(pageNumber))
                    .compose(mActivity.<EpisodeReadingProgress>defaultCompose())
                    .subscribe(new Action1<EpisodeReadingProgress>() {
                        @Override
                        public void call(EpisodeReadingProgress episodeReadingProgress) {
                            Utils.log("read data sent");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Utils.log("read data not sent - ERROR");
                            UtilsRetro.handleThrowable(throwable, false);
                        }
                    });
        } else {
            Utils.log("User is null while trying to send read data");
        }
    }
    /**
     * Builds a report for the given category, story and episode, plus the id of the page currently
     * shown. If no reader item exists at the current raw index, the page-id lookup throws, is
     * logged, and the report goes out with a null page id.
     */
    private void                             apiSendReport(ReportCategory aCategory, int storyId, int episodeId, final Dialog dialog) {
        RequestReport report = new RequestReport();
        report.mViolationCategoryId = aCategory.mId;
        report.mStoryId = storyId;
        report.mEpisodeId = episodeId;
        int rawIndex = mActivity.getCurrentRawIndex();
        ItemReader reader = mActivity.getItemReaderForRawIndex(rawIndex);
        if (reader != null) {
            int type = reader.mType;
        }
        Integer pageId = null;
        try {
            pageId = reader.mPageId;
        } catch (Exception e) {
            Utils.logException(e);
        }
        report.mPageId = pageId;
        mActivity.progressUp();
        ApiBuilder.getApi().createReport(report)
                .compose(mActivity.<RequestReport>defaultCompose())
                .subscribe(new Action1<RequestReport>() {
                    @Override
                    public void call(RequestReport aRequestReport) {
                        mActivity.progressDown();
                        // Confirms to the user after the server accepts the report; the dialog was
                        // already dismissed by the caller.
                        Utils.alert(getString(R.string.alert_violation_report_sent));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable);
                    }
                });
    }
    /**
     * Posts the subscription, then marks the cached story as subscribed and shows its title in a
     * confirmation. The story must already be cached, which apiSubscribeToStoryAfterReload
     * ensures.
     */
    private void                             apiSubscribeToStory(final Integer storyId){
        mActivity.progressUp();
        ApiBuilder.getApi().postNewSubscription(storyId)
                .compose(mActivity.<Message>defaultCompose())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        Stats.logStorySubscibed(storyId, "reader", mActivity.mFirebaseAnals);
                        mActivity.progressDown();
                        App.get().getStoryForId(storyId).setSubscribed(true);
                        Utils.alert(mActivity.getString(R.string.reader_sub_confirmation_desc,
                                App.get().getStoryForId(storyId).getStoryHeader().getTitle()));
                        mActivity.reloadToolbar();
                        mActivity.reloadSummaryView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }
    /**
     * Avoids a duplicate subscription in two steps. A cached story already marked as subscribed
     * stops at once. Otherwise the story is refetched, and the subscription is posted only if the
     * server copy is still unsubscribed. The story for storyId must be in the cache before this is
     * called.
     */
    private void                             apiSubscribeToStoryAfterReload(final Integer storyId) {
        if (App.get().getStoryForId(storyId).getSubscribed()) {
            Utils.alert(getString(R.string.already_subscribed));
            mActivity.reloadToolbar();
            mActivity.reloadSummaryView();
            return;
        }
        mActivity.progressUp();
        ApiBuilder.getApi().getSpecificStory(storyId)
                .compose(mActivity.<Story>defaultCompose())
                .subscribe(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        mActivity.progressDown();
                        App.get().cacheStory(story.getStoryHeader().getId(), story);
                        mActivity.reloadToolbar();
                        mActivity.reloadSummaryView();
                        if (story.getSubscribed()) {
                            Utils.alert(getString(R.string.already_subscribed));
                        } else {
                            apiSubscribeToStory(storyId);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }
    /**
     * The server flips the like state and returns the new state and total, which replace the local
     * flag and like count. No progress indicator is shown for this call.
     */
    private void                             apiToggleLikeEpisode(final int episodeID){
        ApiBuilder.getApi().toggleEpisodeLike(episodeID)
                .compose(mActivity.<Liked>defaultCompose())
                .subscribe(new Action1<Liked>() {
                    @Override
                    public void call(Liked liked) {
                        if (liked != null) {
                            getEpisode().liked = liked.getLiked();
                            Stats.logEpisodeLikeToggled(episodeID, liked.getLiked(), mActivity.mFirebaseAnals);
                            getEpisode().episodeHeader.getStats().setLikesCount(liked.getTotalLikes());
                            mActivity.reloadToolbar();
                            mActivity.reloadSummaryView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }
    /**
     * Updates the user's existing rating by its id; the success path mirrors apiSendRating.
     */
    private void                             apiUpdateRating(int aRatingId, RatingData aRatingData) {
        mActivity.progressUp();
        ApiBuilder.getApi().updateRating(aRatingId, aRatingData)
                .compose(mActivity.<Rating>defaultCompose())
                .subscribe(new Action1<Rating>() {
                    @Override
                    public void call(Rating rating) {
                        mActivity.progressDown();
                        getEpisode().ownRating = rating;
                        syncRatingToParentStory();
                        mActivity.reloadToolbar();
                        mActivity.reloadSummaryView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.progressDown();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }
    /**
     * The showProgress flag is also forwarded to didUpdateTsukkomuViaApi, and any failure shows
     * the connection failure handling whether or not progress was shown.
     */
    public void                              apiUpdateTsukkomu(Integer aTsukkomuId, RequestPutTsukkomu tsukkomu, final boolean showProgress) {
        // Silent updates (showProgress false) do not touch the progress counter on success or on
        // error.
        if(showProgress) {
            mActivity.progressUp();
        }
        ApiBuilder.getApi().putTsukkomu(aTsukkomuId, tsukkomu)
                .compose(mActivity.<Tsukkomu>defaultCompose())
                .subscribe(new Action1<Tsukkomu>() {
                    @Override
                    public void call(Tsukkomu tsukkomu) {
                        if(showProgress) {
                            mActivity.progressDown();
                        }
                        if (tsukkomu != null) {
                            mActivity.didUpdateTsukkomuViaApi(tsukkomu, showProgress);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, false);
                        if(showProgress) {
                            mActivity.progressDown();
                        }
                        mActivity.onConnectionFailInfoWithBack();
                    }
                });
    }


    /**
     * normalizedPositionOfTap must hold at least two values, x at index 0 and y at index 1. The
     * pending post is built before the login check, so it is still there when the user comes back
     * from logging in.
     */
    public void clickAddTsukkomu(float[] normalizedPositionOfTap, Integer currentPageId) {
        mNewTsukkomu = new TsukkomuRequestPost();
        mNewTsukkomu.posX = normalizedPositionOfTap[0];
        mNewTsukkomu.posY = normalizedPositionOfTap[1];
        mNewTsukkomu.pageId = currentPageId;
        if (isLoggedIn()){
            showDialogAddTsukkomu();
        } else {
            Intent loginIntent = new Intent(mActivity, LoginActivity.class);
            loginIntent.putExtra("fromAppLoginKey", true);
            mActivity.startActivityForResult(loginIntent, LoginActivity.REQUEST_LOGIN_FOR_TSUKKOMU);
        }
    }
    /**
     * Fetches comments first and opens the comments screen only after they arrive.
     */
    public void clickComments(int episodeId) {
        apiGetCommentsAndShowThem(episodeId);
    }
    /**
     * Uses showProgress/hideProgress rather than the progress counter. The fetched response is
     * passed to the next screen through App; the intent carries only the editor and published
     * flags.
     */
    private void apiGetCommentsAndShowThem(final int episodeId) {
        mActivity.showProgress();
        ApiBuilder.getApi().getComments(episodeId, 1, 10)
                .compose(mActivity.<ResponseComments>defaultCompose())
                .subscribe(new Action1<ResponseComments>() {
                    @Override
                    public void call(ResponseComments responseComments) {
                        mActivity.hideProgress();
                        App.get().setCurrentCommentResponse(responseComments);
                        Intent intent = new Intent(mActivity, CommentsActivity.class);
                        intent.putExtra(PARAM_VIEWED_FROM_EDITOR, isViewedFromEditor);
                        intent.putExtra(IS_PUBLISHED, isEpisodePublished());
                        // Guests and logged-in users open the same screen but with different
                        // request codes, so the returned result can be told apart.
                        if (!isLoggedIn()) {
                            mActivity.startActivityForResult(intent, REQUEST_SHOW_COMMENTS_FOR_GUEST);
                        } else {
                            mActivity.startActivityForResult(intent, REQUEST_SHOW_COMMENTS_FOR_USER);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mActivity.hideProgress();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }

    public void clickEditTsukkomu(Integer aTsukkomuId){
        showDialogEditTsukkomu(aTsukkomuId);
    }

    /**
     * Loads another episode through StarterForReader and replaces this reader with the reader
     * class that matches the new episode. The new activity is started before this one finishes.
     */
    public void apiGetEpisodeAndShow(final EpisodeHeader episodeHeader){
        mActivity.progressUp();
        new StarterForReader(episodeHeader.getId(), new StarterForReader.SuccessRunnable() {
            @Override
            public void onSuccess(final Episode episode) {
                // If the activity is already closing, nothing happens and the progress counter is
                // left raised. The error path lowers progress before making the same check.
                if (mActivity.isFinishing()) return;
                try {
                    mActivity.progressDown();
                    App.get().setCurrentEpisode(episode);
                    Intent intent = new Intent(mActivity,
                            ReaderHelper.readerClassForEpisode(episode));
                    int episodeId = episode.episodeHeader.getId();
                    boolean isEpisodeHorizontal = episode.episodeHeader.isHorizontal;
                    intent.putExtra("episodeKey", episodeId);
                    // With FLAG_ACTIVITY_FORWARD_RESULT, the new reader's result goes to whatever
                    // activity started this one, since this one finishes right after.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra(PARAM_MODE_HORIZONTAL, isEpisodeHorizontal);
                    Stats.logReaderStarted(episodeId, isEpisodeHorizontal, mActivity.mFirebaseAnals);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        },
                throwable -> {
            mActivity.progressDown();
            if (mActivity.isFinishing()) return;
            UtilsRetro.handleThrowable(throwable);
        }, mActivity).start();
    }
    /**
     * Page index 0 is the first page.
     */
    public void clickGoToFirstPage(){
        mActivity.gotoPage(0);
        Stats.logReaderGotoFirstPage(getEpisodeId(), mActivity.mFirebaseAnals);
    }
    /**
     * Opens the page grid with the current index and orientation; the chosen page comes back under
     * REQUEST_GOTO_PAGE.
     */
    public void clickGoToGrid(int currentPageIndex){
        Intent intent = new Intent(mActivity, GoToPageActivity.class);
        intent.putExtra("param_current_page", currentPageIndex);
        intent.putExtra("is_horizontal", mIsHorizontal);
        mActivity.startActivityForResult(intent, REQUEST_GOTO_PAGE);
    }
    /**
     * Always returns true. Nothing happens when no episode is cached. When logged in, the like
     * toggle and the story refresh are sent at the same time, without waiting for each other.
     */
    public boolean clickLike(int episodeId){
        if (App.get().getCurrEpisode() != null) {
            if (isLoggedIn()) {
                apiToggleLikeEpisode(episodeId);
                apiGetStoryAndReloadSummary();
            } else {
                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                loginIntent.putExtra("fromAppLoginKey", true);
                mActivity.startActivityForResult(loginIntent, LoginActivity.REQUEST_LOGIN_FOR_LIKE);
            }
        }
        return true;
    }
    /**
     * When the user already rated, the dialog opens in edit mode, prefilled with the stored note
     * and value; otherwise it opens empty, with value 0.
     */
    public void clickRate(){
        String ratingDialogNote = null;
        boolean isEdit = false;
        float ratingValue = 0;
        if (isLoggedIn()){
            // Assumes a cached episode; this method is reached only from reader actions that have
            // one.
            if (getEpisode().ownRating != null) {
                ratingDialogNote = getEpisode().ownRating.note;
                ratingValue = (float) getEpisode().ownRating.value;
                isEdit = true;
            }
            showDialogRate(isEdit, ratingDialogNote, ratingValue);
        } else {
            Intent loginIntent = new Intent(mActivity, LoginActivity.class);
            loginIntent.putExtra("fromAppLoginKey", true);
            mActivity.startActivityForResult(loginIntent, LoginActivity.REQUEST_LOGIN_FOR_RATE);
        }
    }
    public void clickReportEpisode(int storyId, int episodeId){
        if (isLoggedIn()) {
            apiGetReportCategoriesAndShowDialog(storyId, episodeId);
        } else {
            Intent loginIntent = new Intent(mActivity, LoginActivity.class);
            loginIntent.putExtra("fromAppLoginKey", true);
            mActivity.startActivityForResult(loginIntent, LoginActivity.REQUEST_LOGIN_FOR_REPORT_EPISODE);
        }
    }
    /**
     * Builds a share intent for the cached story and episode and opens the system chooser. All of
     * it sits in try, so a story missing from the cache is logged instead of crashing.
     */
    public void clickShare(int mStoryId, String aShareMessage) {
        Stats.logEpisodeShareStarted(getEpisodeId(), mActivity.mFirebaseAnals);
        try {
            Stats.logStoryShareStarted(mStoryId, mActivity.mFirebaseAnals);
            Story story = App.get().getStoryForId(mStoryId);
            Intent shareEpisodeIntent = ShareHelper.buildShareIntentForStoryAndEpisode(story,
                    aShareMessage, mActivity);
            mActivity.startActivityForResult(Intent.createChooser(shareEpisodeIntent,
                    getString(R.string.pop_comics_title_story)), 22);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
    /**
     * A list dialog of social network names: position 0 shares to Facebook, position 1 to Twitter,
     * and any other position only shows a toast with that entry's name. Each tap closes the dialog
     * first.
     */
    private void showShareDialog() {
        Dialog dialog = new Dialog(mActivity);
        View customLayout = mActivity.getLayoutInflater()
                .inflate(R.layout.share_dialog, null);
        ListView listView = (ListView) customLayout.findViewById(R.id.shareDialogListView);
        ShareDialogAdapter adapter = new ShareDialogAdapter(mActivity,
                mActivity.getResources().getStringArray(R.array.social_media_names));
        Stats.logEpisodeShareStarted(getEpisodeId(), mActivity.mFirebaseAnals);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                dialog.dismiss();
                switch (itemPosition) {
                    case 0: {
                        shareFacebook();
                        break;
                    }
                    case 1: {
                        shareTwitter();
                        break;
                    }
                    default: {
                        Toast.makeText(mActivity, (String) adapter.getItem(itemPosition),
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });
        dialog.setTitle(mActivity.getResources().getString(R.string.pop_comics_title));
        dialog.setContentView(customLayout);
        dialog.show();
    }
    /**
     * When logged in, the subscription goes through the reload check; otherwise login is started
     * and the subscription resumes afterwards.
     */
    public void clickSubscribeToStory(Integer storyId) {
        if (isLoggedIn()) {
            apiSubscribeToStoryAfterReload(storyId);
        } else {
            Intent loginIntent = new Intent(mActivity, LoginActivity.class);
            loginIntent.putExtra("fromAppLoginKey", true);
            mActivity.startActivityForResult(loginIntent, LoginActivity.REQUEST_LOGIN_FOR_SUBSCRIPTION_SET);
        }
    }

    /**
     * The dialog decides through canDismiss whether it closes. The update is always sent with the
     * progress indicator shown.
     */
    public void didConfirmDialogEditTsukkomu(DialogEditTsukkomu aDialog, String aNewTsukkomuText, Integer aTsukkomuId, boolean canDismiss){
        if(canDismiss) aDialog.dismiss();
        RequestPutTsukkomu tsukkomuToUpdate = new RequestPutTsukkomu();
        tsukkomuToUpdate.body = aNewTsukkomuText;
        apiUpdateTsukkomu(aTsukkomuId, tsukkomuToUpdate, true);
    }
    /**
     * Requires mNewTsukkomu to be non-null, meaning clickAddTsukkomu ran and the pending post was
     * neither dismissed nor already sent.
     */
    public void didConfirmDialogAddTsukkomu(DialogAddTsukkomu aDialog, String aNewTsukkomuText, boolean canDismiss){
        if(canDismiss) aDialog.dismiss();
        mNewTsukkomu.body = aNewTsukkomuText;
        apiCreateTsukkomu(mNewTsukkomu);
    }
    public void didDismissDialogEditTsukkomu(DialogEditTsukkomu aDialog, boolean canDismiss){
        if(canDismiss) aDialog.dismiss();
    }
    /**
     * Clears the pending post, so a later confirm needs a fresh clickAddTsukkomu first.
     */
    public void didDismissDialogAddTsukkomu(DialogAddTsukkomu aDialog, boolean canDismiss){
        if(canDismiss) aDialog.dismiss();
        mNewTsukkomu = null;
    }
    /**
     * Reports a native ad impression tagged with mEpisodeId; the request sends itself through the
     * activity.
     */
    private void didImpressAd(NativeAd nativeAd) {
        RequestImpressAd requestImpressAd = RequestImpressAd
                .buildForEpisodeReader(nativeAd, mEpisodeId,
                        mActivity);
        requestImpressAd.sendSelf(mActivity);
    }
    /**
     * Called when an ad is placed at a list position; impressions for native ads are hooked at
     * that point.
     */
    public void didLoadAd(int position, Object ad) {
        listenForAdImpression(position, ad);
    }
    /**
     * Looks up the reader item at rawIndex. Comic pages send read progress using the page's own
     * number, not its position, while the footer only logs that the last page was reached.
     */
    public void didShowPage(int rawIndex, long pageId) {
        Utils.log("iiii didShowPage %d", rawIndex);
        ItemReader reader = mActivity.getItemReaderForRawIndex(rawIndex);
        try {
            // type 0 is a comic page, type 1 is the episode footer
            if (reader != null && reader.mType == 0) {
                // mPageId is unboxed to long and then narrowed to int for the lookup. A lookup
                // that fails, or a page that is not found, is caught and logged below.
                Page page = pageForId((int) (long) reader.mPageId);
                Utils.log("iiii apiSendReadData " + page.getPageNumber());
                apiSendReadData(page.getPageNumber());
                // Saved only after the read data call starts, so a failed page lookup leaves the
                // previous position in place.
                mLastDisplayedPagePosition = reader.mPagePosition;
            } else if (reader != null && reader.mType == 1) {
                Stats.logEpisodeLastPage(getEpisode().episodeHeader.getId(),
                        mActivity.mFirebaseAnals);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
    /**
     * Narrows the id to int before asking the cached episode, which must be present.
     */
    public Page pageForId(long id) {
        return getEpisode().pageForId((int) id);
    }
    /**
     * Formats an ISO 8601 date with the European or US pattern, depending on the app-wide setting.
     */
    public String formatDate(String raw_date) {
        String date = "";
        if (App.get().isEuroDateFormat()) {
            date = UtilsDate.iso8601ToStringDate(raw_date, UtilsDate.EURO_DATE_FORMAT);
        } else {
            date = UtilsDate.iso8601ToStringDate(raw_date, UtilsDate.US_DATE_FORMAT);
        }
        return date;
    }
    /**
     * Intercepts impressions on native ads. The private field "mNativeEventListener" is read by
     * reflection from the ad's concrete class, and a wrapper is installed that reports each
     * impression before forwarding it. Clicks are passed through unchanged. Ads of any other type,
     * a missing field, or a field that does not hold a listener leave the ad as it was.
     */
    private void listenForAdImpression(final int position, Object ad) {
        if (ad instanceof NativeAd) {
            Utils.log("Ad loaded at pos %d");
            final NativeAd nativeAd = (NativeAd) ad;
            Utils.log("onAdLoaded: " + nativeAd.getAdUnitId());
            BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
            try {
                // getBaseNativeAd already returns a BaseNativeAd, so this instanceof works only as
                // a null check.
                if (baseNativeAd instanceof BaseNativeAd) {
                    // Wrap the ad's existing event listener to also report impressions
                    Field field = Utils.getField(baseNativeAd.getClass(),
                            "mNativeEventListener");
                    if (field != null) {
                        // The field is private, so access must be opened before field.get can read
                        // it.
                        field.setAccessible(true);
                        Object o = field.get(baseNativeAd);
                        if (o instanceof BaseNativeAd.NativeEventListener) {
                            final BaseNativeAd.NativeEventListener mOldNative =
                                    (BaseNativeAd.NativeEventListener) o;
                            baseNativeAd.setNativeEventListener(new BaseNativeAd.NativeEventListener() {
                                @Override
                                public void onAdImpressed() {
                                    didImpressAd(nativeAd);
                                    if (mOldNative != null) {
                                        mOldNative.onAdImpressed();
                                    }
                                }
                                @Override
                                public void onAdClicked() {
                                    if (mOldNative != null) {
                                        mOldNative.onAdClicked();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                Utils.logException(e);
            }
        }
    }
    /**
     * Uses the scroll reader only when the episode header asks for it. A null episode or header
     * falls back to the flip reader.
     */
    public static Class<? extends ReaderBaseActivity> readerClassForEpisode(Episode episode) {
        final Class<? extends ReaderBaseActivity> activityClass;
        if (episode != null
                && episode.episodeHeader != null
                && episode.episodeHeader.prefersScrollReader()) {
            activityClass = ReaderScrollActivity.class;
        } else {
            activityClass = ReaderFlipActivity.class;
        }
        return activityClass;
    }
    /**
     * Saved state wins over intent extras, while isViewedFromEditor is always read from the
     * intent. For example, a fresh launch with episodeKey 42 gives mEpisodeId 42. After a restore,
     * episodeKey comes from saveVariables, and because episodePageKey is not saved the start page
     * falls back to 1.
     */
    @SuppressWarnings("ConstantConditions")
    public void loadVariables(Bundle savedState, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (savedState == null) {
                savedState = extras;
            }
            if (savedState != null) {
                mIsHorizontal = savedState.getBoolean(PARAM_MODE_HORIZONTAL, false);
                mEpisodeId = savedState.getInt("episodeKey", -1);
                mEpisodeStartPageIndexPlus1 = savedState.getInt("episodePageKey", 1);
                isViewedFromEditor = intent.getBooleanExtra(PARAM_VIEWED_FROM_EDITOR, false);
            } else {
                mEpisodeId = -1;
                mIsHorizontal = false;
                mEpisodeStartPageIndexPlus1 = 1;
            }
            // Drops a cached episode that belongs to a different id. For example, with mEpisodeId
            // 42 and a cached episode 17, the cache is cleared and getEpisode returns null until a
            // reload.
            if (mEpisodeId > 0 && App.get().getCurrEpisode() != null && App.get().getCurrEpisode().episodeHeader.getId() != mEpisodeId) {
                Utils.log("We have outdated episode in App cache!");
                App.get().setCurrentEpisode(null);
            }
        } catch(Exception e) {
            Utils.logException(e);
        }
    }


    /**
     * The result code is not checked; the current login state alone decides whether the stored
     * action is resumed.
     */
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData){
        if (isLoggedIn() && LoginActivity.isLoginRequest(aRequestCode)) {
            mLastLoginRequestCode = aRequestCode;
            afterLogin();
        }
    }
    /**
     * Stores only the id, orientation and editor flag; the start page is not saved, so
     * loadVariables restores it as 1.
     */
    public void saveVariables(Bundle outState) {
        outState.putInt("episodeKey", mEpisodeId);
        outState.putBoolean(PARAM_MODE_HORIZONTAL, mIsHorizontal);
        outState.putBoolean(PARAM_VIEWED_FROM_EDITOR, isViewedFromEditor);
    }


    /**
     * Shares the story's public link with the episode cover through the Facebook SDK dialog. The
     * callback fires only if the activity forwards its results to the callback manager it
     * provides.
     */
    private void shareFacebook() {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.registerCallback(mActivity.getFbCallbackManager(), new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                Stats.logEpisodeShared(getEpisodeId(), "facebook", mActivity.mFirebaseAnals);

                // The success toast appears only when checkApplication reports neither of the two
                // packages.
                boolean x = mActivity.checkApplication("com.facebook.katana");
                boolean y = mActivity.checkApplication("com.facebook.lite");

                if(!(x || y))
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.episode_share_success), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                mEpisodeIdToUnlock = null;
            }

            @Override
            public void onError(FacebookException e) {

            }
        });

        // If the SDK cannot show link content, the method returns without any feedback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                    .setContentTitle("Pop Comics");

            try {
                if (getEpisode() != null && getEpisode().episodeHeader != null &&
                        getEpisode().episodeHeader.getEpisodeCoverUrl() != null) {

                    // The cover image is optional; the link is shared without it when the header
                    // has no cover URL.
                    builder.setImageUrl(
                            Uri.parse(
                                    getEpisode().episodeHeader.getEpisodeCoverUrl()
                            )
                    );
                }
                // Throws when the story is not cached. Any exception in this block becomes the
                // sharing error alert, and no dialog is shown.
                builder.setContentUrl(Uri.parse(App.get().getStoryForId(getEpisode().storyId).getStoryHeader().publicUrl));

                shareDialog.show(builder.build());
            } catch (Exception e) {
                Utils.alert(getString(R.string.error_sharing_episode));
            }
        }
    }
    /**
     * Builds the share text from the episode title, story title and the story's public URL, then
     * hands it with the cover to TwitterShare. It needs a cached episode and story and is not
     * wrapped in try.
     */
    private void shareTwitter() {
        String episodeTitle = getEpisode().episodeHeader.getTitle();
        String storyTitle = getEpisode().storyTitle;
        String episodeAuthorUrl = App.get().getStoryForId(getEpisode().storyId).getStoryHeader().publicUrl;
        String shareMessage = mActivity.getString(R.string.share_message_episode,
                episodeTitle, storyTitle,
                episodeAuthorUrl);
        Stats.logEpisodeShared(getEpisodeId(), "twitter", mActivity.mFirebaseAnals);
        new TwitterShare(mActivity, shareMessage, getEpisode().episodeHeader.getEpisodeCoverUrl(), mActivity.getProgressUtil()).start();
    }

    /**
     * The dialog holds the helper only through a WeakReference, so a retained dialog does not keep
     * the helper or its activity alive.
     */
    private void showDialogAddTsukkomu(){
        DialogAddTsukkomu dialogFragment = new DialogAddTsukkomu();
        dialogFragment.mHelper = new WeakReference<>(this);
        dialogFragment.show(mActivity.getSupportFragmentManager(), DIALOG_ADD_TSUKKOMU);
    }
    /**
     * The edit dialog gets the tsukkomu id directly; the new text comes back through
     * didConfirmDialogEditTsukkomu.
     */
    private void showDialogEditTsukkomu(Integer tsukkomuId){
        DialogEditTsukkomu dialogFragment = new DialogEditTsukkomu();
        dialogFragment.mHelper = new WeakReference<>(this);
        dialogFragment.mTsukkomuId = tsukkomuId;
        dialogFragment.show(mActivity.getSupportFragmentManager(), DIALOG_EDIT_TSUKKOMU);
    }

    /**
     * Shows dialog with rating
     */
    private void showDialogRate(final boolean isEdit, String dialogText, float value) {
        // Cancel only closes the dialog; Save builds the rating from the text and stars and then
        // closes it without waiting for the server.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_story);

        TextView button1 = (TextView) dialog.findViewById(R.id.txtDialogCancel);
        TextView button2 = (TextView) dialog.findViewById(R.id.txtDialogSave);

        final EditText ratingText = (EditText) dialog.findViewById(R.id.editDialogText);


        final RatingBar ratingValue = (RatingBar) dialog.findViewById(R.id.ratingBar);

        // Tints the text field background with the layout colour using SRC_ATOP.
        ratingText.getBackground().setColorFilter(mActivity.getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);


        if(isEdit){
            ratingText.setText(dialogText);
            ratingValue.setRating(value);
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingData ratingData = new RatingData();
                ratingData.setNote(ratingText.getText().toString());
                // Stars are rounded to a whole number, so 3.5 is sent as 4 and 2.4 as 2.
                ratingData.setValue(Math.round(ratingValue.getRating()));
                ratingData.setStoryId(getEpisode().storyId);

                // Whether the user already has a rating decides between an update by its id and a
                // new post.
                if (getEpisode().ownRating != null) {
                    apiUpdateRating(getEpisode().ownRating.getId(), ratingData);
                } else {
                    apiSendRating(ratingData);
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Shows the report categories in a selectable list; sending requires a selection.
     */
    private void showDialogReport(final ArrayList<ReportCategory> aCategories, final int aStoryId, final int aEpisodeId) {
        final AppCompatDialog dialog = new AppCompatDialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report_story);

        TextView textViewTitle = (TextView) dialog.findViewById(R.id.txt_report_title);
        textViewTitle.setText(R.string.action_report_episode);

        TextView buttonCancel = (TextView) dialog.findViewById(R.id.txtDialogCancel);
        TextView buttonSend = (TextView) dialog.findViewById(R.id.txtDialogSave);

        final ListView listView = (ListView) dialog.findViewById(R.id.listview_report_category);
        AdapterReportCategory adapter = new AdapterReportCategory(mActivity, aCategories);
        listView.setAdapter(adapter);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A negative selection means nothing is chosen, so an alert is shown and the
                // dialog stays open.
                int selected = ((AdapterReportCategory) listView.getAdapter()).mSelected;

                if (selected < 0) {
                    Utils.alert(getString(R.string.alert_no_report_category));
                    return;
                }

                ReportCategory category = aCategories.get(selected);
                // The report is sent and the dialog closes at once; the result is shown later by
                // apiSendReport's alert.
                apiSendReport(category, aStoryId, aEpisodeId, dialog);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Copies the episode rating onto the cached story, and does nothing when the episode, its
     * rating or the story is missing.
     */
    private void syncRatingToParentStory(){
        if (getEpisode() != null && getEpisode().ownRating != null) {
            Story story = App.get().getStoryForId(getEpisode().storyId);
            if (story != null) {
                story.setOwnRating(getEpisode().ownRating);
            }
        }
    }

    /**
     * Asks for confirmation first; only the positive button deletes, and the negative button just
     * closes the dialog.
     */
    public void clickDeleteTsukkomu(final Integer aTsukkomuId) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle(mActivity.getString(R.string.are_you_sure))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        apiDeleteTsukkomu(aTsukkomuId);
                    }
                })
                .setNegativeButton(R.string.dialog_sub_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });
        dialog.create().show();
    }
    /**
     * After the server deletes the tsukkomu, it is removed from the cached episode before the
     * activity is told, so the activity's redraw no longer sees it.
     */
    private void apiDeleteTsukkomu(final Integer aTsukkomuId) {
        mActivity.progressUp();
        ApiBuilder.getApi().deleteTsukkomu(aTsukkomuId)
                .compose(mActivity.<Message>defaultCompose())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        mActivity.progressDown();
                        getEpisode().deleteTsukkomuForId(aTsukkomuId);
                        mActivity.didDeleteTsukkomu(aTsukkomuId);
                        Utils.alertShort(getString(R.string.alert_poppin_deleted), mActivity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, false);
                        mActivity.progressDown();
                        mActivity.onConnectionFailInfoWithBack();
                    }
                });
    }

    /**
     * Requires a cached episode, since the lookup is made on it directly.
     */
    public Tsukkomu tsukkomuForId(Integer aTsukkomuId) {
        Episode episode = getEpisode();
        return episode.tsukkomuForId(aTsukkomuId);
    }
    public boolean isVertical() {
        return !mIsHorizontal;
    }
    /**
     * Returns null when no episode is cached or when its story is not in the cache.
     */
    public Story getStory() {
        Story story = null;
        if(getEpisode() != null) {
            story = App.get().getStoryForId(getEpisode().storyId);
        }
        return story;
    }

    public void didRemoveAd(int pos) {
    }

    /**
     * Reports an interstitial impression for this episode in the same way as the native-ad path.
     */
    public void didImpressAd(MoPubInterstitial ad) {
        RequestImpressAd requestImpressAd = RequestImpressAd
                .buildForEpisodeReaderInterstitial(ad, mEpisodeId, mActivity);
        requestImpressAd.sendSelf(mActivity);
    }
}

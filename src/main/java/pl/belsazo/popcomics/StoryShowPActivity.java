/*
 * Shows one story from the author's portfolio: a header with cover, title, author, category and
 * country flag, above a two-page pager with an episodes page and an info page. There are also menu
 * entries to edit the story or its pricing, and a floating button that adds an episode. The story
 * id comes from the launching intent. onResume does the first load, taking the story from
 * StarterForStoryP.mStoryP when that is set and from getSpecificStoryByAuthor otherwise. Each
 * applied load stores the result in mStoryP and calls reloadData, which fills the header and
 * passes the data to whichever page views the adapter holds at that moment. Pull-to-refresh, and
 * coming back from the edit, add-episode or show-episode screens, fetch the story again by id.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.concurrent.TimeUnit;

import pl.belsazo.popcomics.fragments.StoryEpisodesPView;
import pl.belsazo.popcomics.fragments.StoryInfoPView;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.ScrollViewBlockingFocusOnRecycler;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.ui.ViewPagerWithDynamicHeight;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.StyleMy;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StoryShowPActivity  extends BasePoPActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used for both the story editor and the price editor, so onActivityResult handles both the
     * same way: result code 1 closes this screen and any other code reloads the story.
     */
    private static final int REQUEST_EDIT_STORY = 2012;
    /**
     * Any result that comes back under this code reloads the story with the progress bar shown.
     */
    public static final int REQUEST_SHOW_EPISODE = 2013;


    private AdapterStoryShow mAdapter;

    /**
     * -1 means the intent carried no story id; both fetch methods and onResume then do nothing.
     */
    private int mStoryId = -1;

    /**
     * Null until the first load lands. The menu and floating-button handlers ignore taps while it
     * is null, and onResume keeps trying to load it.
     */
    public StoryP mStoryP;

    @BindView(R.id.pager) ViewPager mViewPager;
    @BindView(R.id.tabs) SlidingTabLayout mTabs;

    @BindView(R.id.layPremium) public FrameLayout layPremium;
    @BindView(R.id.btnFloating) FloatingActionButton btnAddEpisode;

    @BindView(R.id.mainScrollView) ScrollViewBlockingFocusOnRecycler mScrollView;

    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.imgMain) SimpleDraweeView imgCover;
    @BindView(R.id.txtFeaturedTitle) TextView txtTitle;
    @BindView(R.id.txtFeaturedAuthor) TextView txtAuthor;
    @BindView(R.id.txtFeaturedGenre) TextView txtCategory;
    @BindView(R.id.imgCountry) ImageView imgCountry;
    @BindView(com.popcomics.R.id.toolbar) Toolbar mToolbar;


    /**
     * Set in onCreate and cleared after the first onResume, so the first load happens once per
     * activity instance and not on every return from a child screen. A load that a pause cut off
     * before the story arrived is started again on the next resume.
     */
    private boolean mIsFirstResume;

    /**
     * A result under this code reloads only if App holds a current episode afterwards;
     * clickAddEpisode clears it before launching, so only the editor can have set it.
     */
    private final int REQUEST_ADD_EPISODE = 2;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_story_show_in_portfolio);
        Stats.logScreen("story_show_in_portfolio_opened", mFirebaseAnals);

        mIsFirstResume = true;

        ButterKnife.bind(this);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        // Progress starts hidden; the first fetch in onResume is what shows it.
        mProgressUtil.stopProgress();

        mStoryId = getIntent().getIntExtra("storyKey", -1);
        // Only the value 1 has an effect: after the first load the pager jumps to the info page at
        // index 1.
        isInfoNeeded = getIntent().getIntExtra("infoNededKey", -1);

        // Clears any current episode left from elsewhere, so the non-null checks in
        // onActivityResult and apiReloadData react only to an episode set after this screen
        // opened.
        App.get().setCurrentEpisode(null);

        mToolbar.setNavigationIcon(R.drawable.ic_back_navi);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));

        setSupportActionBar(mToolbar);

        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setOnRefreshListener(this);


        mTabs.setDistributeEvenly(true);
        // Returns the same colour for every tab position, so the indicator never changes colour.
        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.selected_story_tab_indicator);
            }
        });
        mTabs.setBackgroundColor(getResources().getColor(android.R.color.white));

        // The pager gets a fixed height equal to the screen minus status bar, tabs and action bar.
        // For example, 1920 − 63 − 144 − 168 gives 1545 px.
        int height = getHeightForViewPager();
        mViewPager.getLayoutParams().height = height;

        btnAddEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddEpisode();
            }
        });

    }

    /**
     * The new episode number is the current count plus one, so an empty story opens the editor at
     * 1. This needs mStoryP to be loaded; before that the tap is ignored.
     */
    private void clickAddEpisode(){
        if (mStoryP == null) {
            return;
        }

        App.get().setCurrentEpisode(null);

        Intent intent = new Intent(this, EpisodeEditActivity.class);
        intent.putExtra("storyKey", mStoryId);
        intent.putExtra("episodeCountKey", mStoryP.getEpisodesCount() + 1);

        startActivityForResult(intent, REQUEST_ADD_EPISODE);
    }

    /**
     * Cached pixel sizes; -1 means not read yet, so the theme and resource lookups run only on the
     * first call.
     */
    private int mActionBarSize = -1;
    private int mStatusBarSize = -1;
    private int getHeightForViewPager() {
        int screenHeight = Utils.getScreenHeight(this);

        if (mActionBarSize < 0) {
            // Reads the theme's actionBarSize attribute, falling back to 0 if it is absent, and
            // recycles the TypedArray once the value is copied out.
            TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                    new int[]{R.attr.actionBarSize});
            mActionBarSize = styledAttributes.getDimensionPixelSize(0, 0);
            styledAttributes.recycle();
        }

        int tabsSize = (int) Utils.sizeInPx(R.dimen.tab_height);

        if (mStatusBarSize < 0) {
            // Looks up the platform's status_bar_height dimension by name; an identifier of 0
            // means no such resource, and the size is then left unread.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatusBarSize = getResources().getDimensionPixelSize(resourceId);
            }
        }

        return screenHeight - mStatusBarSize - tabsSize - mActionBarSize;
    }



    private int isInfoNeeded = -1;

    @Override
    protected void onStart() {
        super.onStart();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any exception while reading the local user is logged and leaves this false, so the plain
        // menu without the price entry is shown.
        boolean isPremiumUser = false;

        try {
            isPremiumUser = App.get().getLocalUser().isPublisher;
        }catch (Exception e){
            Utils.logException(e);
        }


        if (isPremiumUser) {
            getMenuInflater().inflate(R.menu.menu_edit_series_with_premium, menu);
            MenuItem item = menu.findItem(R.id.action_price_strategy);
            // The coin icon is wrapped in an InsetDrawable with a 3 dp top inset, which pushes it
            // down inside its slot.
            item.setIcon(new InsetDrawable(getResources().getDrawable(R.drawable.ic_coin_white), 0, (int) Utils.dpToPx(3), 0, 0));
        }else{
            getMenuInflater().inflate(R.menu.menu_edit_series, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.edit_series_menu:
                clickEditStory();
                return true;

            // Unlike the other cases, this one breaks out of the switch, so after starting the
            // price editor the item is also passed to the superclass.
            case R.id.action_price_strategy:
                clickEditPriceStrategy();
                break;
        }


        return super.onOptionsItemSelected(item);
    }


    private void clickEditPriceStrategy() {
        if (mStoryP == null) {
            return;
        }
        // Stores the loaded story in the shared static that onResume also reads in place of a
        // network fetch.
        StarterForStoryP.mStoryP = mStoryP;

        Intent intent = new Intent(this, StoryPriceEditActivity.class);
        // The id is taken from the loaded story header, not from mStoryId.
        intent.putExtra("storyKey", mStoryP.getStory().getStoryHeader().id.intValue());

        startActivityForResult(intent, REQUEST_EDIT_STORY);
    }

    private void clickEditStory() {


        if (mStoryP == null) {
            return;
        }

        StarterForStoryP.mStoryP = mStoryP;
        Intent myIntent = StoryEditActivity.IntentMy.buildForEditStory(mStoryP.getStory().getStoryHeader().getId(), this);

        int requestCode = REQUEST_EDIT_STORY;
        startActivityForResult(myIntent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once instead of using the default back handling.
        finish();
    }


    /**
     * First-load fetch. A successful result goes through onFirstLoadStory so that the info-tab
     * switch can apply. On an error the progress stops and mStoryP stays null, which makes the
     * next onResume try again.
     */
    private void apiGetStoryP(){
        if(mStoryId == -1) return;
        startProgress();
        ApiBuilder.getApi().getSpecificStoryByAuthor(mStoryId)
                .compose(defaultCompose())
                .subscribe(new Action1<StoryP>() {
                    @Override
                    public void call(StoryP storyP) {
                        // isActiveAndNotStopped comes from the base activity; when it is false the
                        // result is dropped and mStoryP stays null.
                        if(isActiveAndNotStopped == false) return;

                        stopPogress();
                        mStoryP = storyP;
                        onFirstLoadStory();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable);
                        stopProgress();
                    }
                });
    }



    /**
     * Loads only on the first resume or while no story has been applied yet. A non-null
     * StarterForStoryP.mStoryP is used as it is, and no network call is made.
     */
    @Override protected void onResume() {
        super.onResume();
        if(mIsFirstResume || mStoryP == null){
            if(mStoryId != -1){
                if(StarterForStoryP.mStoryP == null){
                    apiGetStoryP();
                }else {
                    mStoryP = StarterForStoryP.mStoryP;
                    onFirstLoadStory();
                }
            }
            // Cleared even when mStoryId is -1 and nothing loaded; because of the mStoryP == null
            // check, later resumes still retry.
            mIsFirstResume = false;
        }


    }

    /**
     * Called only on the first load of the story. Reloads through apiReloadData skip the info-tab
     * switch and leave the current page alone.
     */
    private void onFirstLoadStory() {
        reloadData();
        if(isInfoNeeded == 1){
            // info tab
            mViewPager.setCurrentItem(1);
        }
    }



    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == REQUEST_EDIT_STORY){
            // Result code 1 closes this screen. Any other code, including RESULT_CANCELED (0) and
            // RESULT_OK (-1), fetches the story again with the progress bar shown.
            if(resultCode == 1){
                finish();
            }else {
                apiReloadData(true);
            }
        }
        if (requestCode == REQUEST_ADD_EPISODE && App.get().getCurrEpisode() != null) {
            apiReloadData(true);
        }

        if(requestCode == REQUEST_SHOW_EPISODE){
            apiReloadData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh already shows the SwipeRefreshLayout spinner, so no extra progress bar
        // is started; stopPogress stops that spinner when the fetch ends.
        apiReloadData(false);
    }

    /**
     * Fetches the story again by id; isShowAnim controls whether the progress bar is shown. After
     * a reload that follows adding an episode, it switches to the episodes page and scrolls to the
     * bottom.
     */
    private void apiReloadData(boolean isShowAnim){
        if(mStoryId == -1) return;

        if(isShowAnim){
            mProgressUtil.startProgress();
        }

        ApiBuilder.getApi().getSpecificStoryByAuthor(mStoryId)
                .compose(defaultCompose())
                .subscribe(new Action1<StoryP>() {
                    @Override
                    public void call(StoryP storyP) {
                        // Stops both indicators before the activity check, so a result that is
                        // dropped still ends the swipe spinner.
                        stopPogress();
                        if(isActiveAndNotStopped == false) return;

                        mProgressUtil.stopProgress();

                        mStoryP = storyP;
                        reloadData();

                        // Needs both a current episode in App and
                        // EpisodeEditActivity.wasAddingNewEpisode. Clearing the episode right
                        // after means the tab switch and scroll happen once per added episode.
                        if(App.get().getCurrEpisode() != null && EpisodeEditActivity.wasAddingNewEpisode){
                            App.get().setCurrentEpisode(null);


                            // episodes tab
                            mViewPager.setCurrentItem(0, true);

                            // The emitted string is never read; it only carries the 300 ms delay
                            // between the page switch and the scroll.
                            Observable.just("go go go! scroll to last item")
                                    .delay(300, TimeUnit.MILLISECONDS)
                                    .compose(UtilsRx.<String>composeWithScheduler(StoryShowPActivity.this, Schedulers.newThread()))
                                    .subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String s) {

                                            int scrollViewScrollY = mScrollView.getScrollY();
                                            int scrollViewHeight = mScrollView.getMaxScrollAmount();
                                            int viewPagerHeigh = mViewPager.getHeight();

                                            // Scrolls the outer scroll view all the way down.
                                            mScrollView.fullScroll(View.FOCUS_DOWN);

                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            UtilsRetro.handleThrowable(throwable, false);
                                        }
                                    });
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable);
                        stopPogress();
                    }
                });
    }

    /**
     * Any exception while reaching the header, including mStoryP being null, is logged and the
     * header views keep their old content. The adapter and tab updates below still run.
     */
    private void reloadData() {
        StoryHeader story = null;

        try {
            story = mStoryP.getStory().getStoryHeader();
        }catch (Exception e){
            Utils.logException(e);
        }

        // The badge becomes visible only once a header is available, and is styled as premium or
        // indie from the header's flag.
        if(story != null) {
            layPremium.setVisibility(View.VISIBLE);
            if(story.isPremium()) {
                StyleMy.styleAsPremium(layPremium, getString(R.string.premium_caps));
            } else {
                StyleMy.styleAsIndie(layPremium, getString(R.string.indie_caps));
            }
            if(story.getStoryCoverUrl() != null) {
                imgCover.setImageURI(story.getStoryCoverUrl());
            } else {
                imgCover.setImageResource(R.drawable.placeholder_cover);
            }
            txtTitle.setText(story.getTitle());
            txtAuthor.setText(story.getAuthor().getDisplayName());
            txtCategory.setText(story.getCategory().getName());
            LangUtils.setFlagDrawable(imgCountry, story);
            mToolbar.setTitle(story.getTitle());
        }

        // The adapter is created once and reused by later reloads. An offscreen limit of 2 with
        // only two pages keeps both page views alive, so the references used by reloadInfoView and
        // reloadEpisodesView stay set.
        if (mAdapter == null) {
            mAdapter = new AdapterStoryShow();
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mAdapter);

        }

        // Runs on every reload, not only the first, so the tab strip is rebuilt from getPageTitle
        // with the current episode count.
        mTabs.setViewPager(mViewPager);
        mTabs.setTabsTitleColor(getResources().getColorStateList(R.color.tabs_dark_selector));

        reloadInfoView();
        reloadEpisodesView();
    }

    /**
     * A page that has not been created yet is skipped; instantiateItem sets it up when the pager
     * creates it.
     */
    private void reloadEpisodesView(){
        if(getEpisodesView() != null){
            getEpisodesView().reloadViews(mStoryP);
        }
    }

    private void reloadInfoView(){
        if(getInfoView() != null){
            getInfoView().reloadData();
        }
    }

    private StoryEpisodesPView getEpisodesView() {
        if (mAdapter != null && mAdapter.mEpisodesView != null) {
            return mAdapter.mEpisodesView;
        }
        return null;
    }

    private StoryInfoPView getInfoView() {
        if (mAdapter != null && mAdapter.mStoryInfoView != null) {
            return mAdapter.mStoryInfoView;
        }
        return null;
    }

    /**
     * Stops the swipe spinner and the progress bar together; any exception is logged instead of
     * thrown.
     */
    private void stopPogress(){
        try {
            mSwipeRefresh.setRefreshing(false);
            mProgressUtil.stopProgress();
        }catch (Exception e){
            Utils.logException(e);
        }
    }



    /**
     * Fixed two-page adapter: page 0 holds the episodes view and page 1 the info view. It keeps
     * references to both inflated views for the activity's reload methods, and destroyItem sets
     * them back to null.
     */
    private class AdapterStoryShow extends PagerAdapter {

        /**
         * Reused on every title request; if building the titles throws, the previous entries, or
         * nulls, are returned instead.
         */
        private final String[] titles = new String[2];

        /**
         * Starts at -1 so the first setPrimaryItem call always measures.
         */
        private int mCurrentPosition = -1;

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitles()[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // episodes tab
            if (position == 0) {
                View view = getLayoutInflater().inflate(R.layout.view_story_episodes_p, container, false);
                mEpisodesView = (StoryEpisodesPView) view;
                container.addView(view, 0);

                // The episodes view is set up here without mStoryP; it receives the story only
                // through reloadEpisodesView.
                mEpisodesView.init();
                mEpisodesView.onResume();

                return view;
            }


            // info tab
            if (position == 1) {
                View view = getLayoutInflater().inflate(R.layout.view_story_info_p, container, false);
                mStoryInfoView = (StoryInfoPView) view;
                container.addView(view, 0);

                mStoryInfoView.init();
                // The info view gets the current story before its first reloadData; when mStoryP
                // is still null, it gets null.
                mStoryInfoView.mStory = mStoryP;
                mStoryInfoView.reloadData();

                return view;
            }


            // getCount is 2, so the pager never asks for another position.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

            if (position == 0) {
                mEpisodesView = null;
            }


            if (position == 1) {
                mStoryInfoView = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page is keyed by its own view, which matches instantiateItem returning that
            // view.
            return view == o;
        }

        @Override
        public int getCount() {
            return 2;
        }


        private StoryEpisodesPView mEpisodesView;
        private StoryInfoPView mStoryInfoView;


        /**
         * Re-measures only when the current page changes, so the pager's height follows the page
         * being shown. The cast requires the layout's pager to be a ViewPagerWithDynamicHeight.
         */
        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            if (position != mCurrentPosition) {
                View view = (View) object;
                ViewPagerWithDynamicHeight pager = (ViewPagerWithDynamicHeight) container;
                if (view != null) {
                    mCurrentPosition = position;
                    pager.measureCurrentView(view);
                }
            }
        }

        private String[] getTitles(){
            try{
                // Counts the episodes in the loaded list, not getEpisodesCount. A count of 1 takes
                // the singular string, giving "1 " plus that string; 0 or 5 take the plural.
                int nmbeOfDownloaded = mStoryP.getStory().getEpisodes().size();
                if(nmbeOfDownloaded == 1){
                    titles[0] = nmbeOfDownloaded + " " + getResources().getString(R.string.edit_series_nmb_episodes_singular);
                }else{
                    titles[0] = nmbeOfDownloaded + " " + getResources().getString(R.string.edit_series_nmb_episodes);
                }
                titles[1] = getString(R.string.info_tab);

            }catch (Exception e){
                Utils.logException(e);
            }
            return titles;

        }



    }

}

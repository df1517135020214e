/*
 * Shows the stories returned by getStoriesByAuthor in two tabs, "created" and "work in progress",
 * each a StoryListInPortfolioFragment that holds a reference back to this fragment. One fetch
 * fills mStories; reloadData splits it with the two static filters and gives each tab its own
 * list. Tapping a story loads it through StarterForStoryP and then opens StoryShowPActivity.
 * Returning from that viewer, or from a successful add in the editor, fetches the stories again.
 * After an add, the screen also switches to the in-progress tab and scrolls it to the top once the
 * new data arrives.
 */
package pl.belsazo.popcomics.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StarterForStoryP;
import pl.belsazo.popcomics.StoryEditActivity;
import pl.belsazo.popcomics.StoryShowPActivity;
import pl.belsazo.popcomics.adapters.ViewPageAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.PortfolioStories;
import pl.belsazo.popcomics.network.dto.StoryHeaderP;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class PortfolioMainFragment extends BasePopFragment {

    private final String TAG = this.getClass().getName();

    /**
     * Results that come back with this code fetch the stories again in onActivityResult.
     */
    public static final int REQUEST_SHOW_STORY = 222;
    @BindView(R.id.pager_portfolio) ViewPager pager;
    @BindView(R.id.tabs_portfolio) SlidingTabLayout tabs;

    private StoryListInPortfolioFragment fragPublished;
    private StoryListInPortfolioFragment fragInProgress;
    private Resources resources;
    /**
     * Set just before the fetch that follows a successful add; the next successful reply clears it
     * after scrolling the in-progress tab to the top.
     */
    private boolean mScrollTopInProgress = false;

    private PortfolioStories mStories;

    /**
     * Keeps stories that have unpublished episodes or no episodes at all. For example, 5 episodes
     * with 3 published is kept, 3 with 3 is dropped, and 0 episodes is kept. A story with 5 and 3
     * also passes filterStoriesCreated, so it shows in both tabs.
     */
    public static List<StoryHeaderP> filterStoriesInProgress(List<StoryHeaderP> toFilter) {
        List<StoryHeaderP> filtered = new ArrayList<>();
        for (StoryHeaderP story : toFilter) {
            if ((story.getEpisodesCount() - story.getPublishedEpisodesCount() > 0) || story.getEpisodesCount() == 0) {
                filtered.add(story);
            }
        }
        return filtered;
    }

    /**
     * Keeps any story with at least one published episode, whether or not it has unpublished ones.
     */
    public static List<StoryHeaderP> filterStoriesCreated(List<StoryHeaderP> toFilter) {
        List<StoryHeaderP> filtered = new ArrayList<>();
        for (StoryHeaderP story : toFilter) {
            if (story.getPublishedEpisodesCount() > 0) {
                filtered.add(story);
            }
        }
        return filtered;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_portfolio, container, false);
        ButterKnife.bind(this, v);

        Stats.logScreen("portfolio_opened", ((MainActivity)getLifecycleActivity()).mFirebaseAnals);

        mProgressUtil = new ProgressBarUtil(getContext(), v.findViewById(R.id.progress_bar));

        // Get resources
        this.resources = getResources();

        // Fragment list with required parameters. Tabs that the fragment manager restored are
        // reused, because the pager adapter shows those (found by its own tags) and not new ones.
        fragPublished = (StoryListInPortfolioFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_portfolio + ":0");
        fragInProgress = (StoryListInPortfolioFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_portfolio + ":1");
        if (fragPublished == null) fragPublished = new StoryListInPortfolioFragment();
        if (fragInProgress == null) fragInProgress = new StoryListInPortfolioFragment();
        // The back-reference lets the tab fragments reach this fragment.
        fragPublished.fragPortfolio = this;
        fragInProgress.fragPortfolio = this;
        fragPublished.setIsPublished(true);
        fragInProgress.setIsPublished(false);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fragPublished);
        fragments.add(fragInProgress);

        // Create TabPagerAdapter (viewpager adapter) with given fragments
        tabs.setDistributeEvenly(true);
        String[] titles = new String[]{getLifecycleActivity().getString(R.string.created_stories), getLifecycleActivity().getString(R.string.work_in_progress)};
        // The titles and fragments are in the same order, so index 0 is the created tab and index
        // 1 the in-progress tab; setWorkInProgressTAB relies on index 1.
        ViewPageAdapter pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), titles, fragments, 2);

        pager.setAdapter(pagerAdapter);
        // Returns the same indicator color for every tab position.
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return resources.getColor(R.color.changePasswordWhite);
            }
        });
        tabs.setViewPager(pager);
        tabs.setTabsTitleColor(resources.getColorStateList(R.color.discovery_tabs_selector));

        apiGetStories(true);

        return v;
    }

    private void apiGetStories(final boolean isFirst) {
        if (isFirst)
            mProgressUtil.startProgress();

        ApiBuilder.getApi().getStoriesByAuthor()
                .compose(defaultComposeForFrag())
                .subscribe(new Action1<PortfolioStories>() {
                    @Override
                    public void call(PortfolioStories stories) {
                        if (mProgressUtil != null)
                            mProgressUtil.stopProgress();
                        // An exception while reloading the tabs is logged under TAG instead of
                        // crashing, and the scroll below is then skipped.
                        try {
                            mStories = stories;
                            reloadData();
                            //scroll to top in work in progress TAB
                            if(mScrollTopInProgress){
                                mScrollTopInProgress = false;
                                // The scroll runs only after reloadData has given the in-progress
                                // tab its new list, so position 0 is the newest data.
                                if(fragInProgress != null) fragInProgress.recyclerView.scrollToPosition(0);}
                        } catch (Exception e) {
                            Log.e(TAG, "success: " + e.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);
                        mProgressUtil.stopProgress();
                    }
                });
    }

    /**
     * Needs mStories to be non-null. Each tab is given a new filtered list and then told to
     * reload.
     */
    private void reloadData() {
        if(fragPublished != null) {
            fragPublished.setStories(filterStoriesCreated(mStories.getStories()));
            fragPublished.reloadData();
        }
        if(fragInProgress != null) {
            fragInProgress.setStories(filterStoriesInProgress(mStories.getStories()));
            fragInProgress.reloadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Switches the activity back to the yellow toolbar and removes the tab views when this
     * fragment leaves the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((MainActivity) getLifecycleActivity()).setYellowToolbar();

        tabs.removeAllViews();
    }

    /**
     * Index 1 is the in-progress tab, as set by the order in onCreateView.
     */
    private void setWorkInProgressTAB() {
        try {
            pager.setCurrentItem(1);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * StarterForStoryP loads the story by id and drives the progress bar. On success the viewer
     * opens with the id under "storyKey"; on failure a "story not found" alert is shown.
     */
    public void clickStory(int storyId) {
        StarterForStoryP.SuccessRunnableStoryP success = new StarterForStoryP.SuccessRunnableStoryP() {
            @Override
            public void onSuccess(int storyId) {
                Intent intent = new Intent(getLifecycleActivity(), StoryShowPActivity.class);
                intent.putExtra("storyKey", storyId);
                startActivityForResult(intent, REQUEST_SHOW_STORY);
            }
        };
        StarterForStoryP.FailureRunnableStoryP failure = new StarterForStoryP.FailureRunnableStoryP() {
            @Override
            public void onError(Throwable throwable) {
                Utils.alert(App.get().getString(R.string.alert_story_not_found));
            }
        };

        new StarterForStoryP(storyId, success, failure, ((MainActivity) getLifecycleActivity()), mProgressUtil).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOW_STORY) {
            //refresh stories after update
            apiGetStories(false);
        } else {
            // 900 is the request code used by clickAddStory. Only RESULT_OK switches tabs and
            // fetches again; any other result changes nothing.
            if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
                setWorkInProgressTAB();
                // The flag is set before the fetch starts so that the reply can see it.
                mScrollTopInProgress = true;
                apiGetStories(false);
            }
        }
    }

    public void clickAddStory() {
        StarterForStoryP.mStoryP = null;
        Intent intent = StoryEditActivity.IntentMy.getIntent(getLifecycleActivity());
        getLifecycleActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Starts the editor with request code 900, so onActivityResult can tell its result apart
        // from the story viewer's.
        startActivityForResult(intent, 900);
    }
}

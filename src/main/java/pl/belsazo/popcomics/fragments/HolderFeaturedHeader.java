/*
 * Shows a looping, self-advancing carousel of featured stories inside one RecyclerView row.
 * reloadPager copies the story list and builds a FeaturedPagerAdapter, which pads the pages with a
 * copy of the last story in front and a copy of the first at the end. It then points the pager at
 * the first real page, registers the adapter as the page-change listener and starts a Timer. Every
 * 4 s the timer posts goToNextPageInPager to the Handler, which moves one page forward only while
 * the pager is idle. When a scroll settles on a copy, the adapter jumps without animation to the
 * matching real page, so the carousel wraps around. The pager is given this holder through
 * mHolder, and the holder exposes canSwipeLeft/Right and the real-page indexes to it.
 */
package pl.belsazo.popcomics.fragments;

import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.ui.CircleIndicator;
import pl.belsazo.popcomics.ui.ViewPagerFeatured;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HolderFeaturedHeader extends RecyclerView.ViewHolder {
    private final View view;

    @BindView(R.id.indicator_default)
    CircleIndicator mPagerIndicator;

    @BindView(R.id.viewPager)
    ViewPagerFeatured mPagerFeatured;

    /**
     * Set from outside. While it is null or cleared, instantiateItem returns null and
     * goToNextPageInPager cancels the timer.
     */
    public WeakReference<TabFeaturedFragment> mFrag ;

    /**
     * Copy of the list last passed to reloadPager. PagerItem.mOriginalIndex indexes into it.
     */
    private ArrayList<StoryHeader> mStoriesForPager;

    private FeaturedPagerAdapter mAdapterPager;

    /**
     * True at construction and then only while the pager's scroll state is idle. It gates the
     * auto-advance.
     */
    private boolean mAllowGallerySwipe;

    /**
     * Moment the pager last became idle, or when the adapter was built. Auto-advance waits 4000 ms
     * from here.
     */
    private long mLastGallerySwipeTime;

    /**
     * Bound to the looper of the thread that builds the holder. Timer ticks run on the Timer's own
     * thread and are posted here, so the view work happens on that looper thread.
     */
    private final Handler handler = new Handler();

    /**
     * Both the timer and its task are replaced on every startTimer call. They are cancelled by
     * reloadPager, by every touch, and when the fragment is gone.
     */
    Timer mTimerForSwipe;
    private TimerTask mTimerTask;

    /**
     * One pager page. mOriginalIndex is a position in mStoriesForPager, and mIsOriginal is false
     * for the two wrap-around copies.
     */
    class PagerItem {
        int mOriginalIndex;
        boolean mIsOriginal;
    }

    /**
     * Returns false only when the pager sits on the last real page. It returns true when no
     * adapter exists yet.
     */
    public boolean canSwipeRight() {
        if (mAdapterPager != null && mAdapterPager.getIndexForLastReal() == this.mPagerFeatured.getCurrentItem()) {
            return false;
        }
        return true;
    }

    /**
     * Returns false only when the pager sits on the first real page. It returns true when no
     * adapter exists yet.
     */
    public boolean canSwipeLeft() {
        if (mAdapterPager != null  && mAdapterPager.getIndexForFirstReal() == this.mPagerFeatured.getCurrentItem()) {
            return false;
        }
        return true;
    }

    /**
     * Returns -1 until reloadPager has created an adapter.
     */
    public int getIndexForFirstReal() {
        if (mAdapterPager != null) {
            return mAdapterPager.getIndexForFirstReal();
        } else {
            return -1;
        }
    }

    public int getIndexForLastReal() {
        if (mAdapterPager != null) {
            return mAdapterPager.getIndexForLastReal();
        } else {
            return -1;
        }
    }

    private class FeaturedPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private List<PagerItem> mItems = new  ArrayList<PagerItem>();

        /**
         * The indicator gets the count of real stories, not the padded page count. It is hidden
         * for zero or one story, where no copies are added.
         */
        private FeaturedPagerAdapter(List<StoryHeader> list) {
            super();
            rebuildItemsForPager(list);
            mPagerIndicator.mCountTotal = countRealItems();
            mPagerIndicator.createIndicators(0);
            mLastGallerySwipeTime =System.currentTimeMillis();
            if (countRealItems() > 1) {
                mPagerIndicator.setVisibility(View.VISIBLE);
            } else {
                mPagerIndicator.setVisibility(View.GONE);
            }
        }

        /**
         * Counts only pages with mIsOriginal set. For pages [C', A, B, C, A'] it returns 3.
         */
        private int countRealItems() {
            int iRet = 0;
            for (int i=0 ; i < mItems.size(); i++) {
                PagerItem item = mItems.get(i);
                if (item.mIsOriginal) {
                    iRet ++;
                }
            }
            return iRet;
        }

        /**
         * For stories A,B,C this first builds [A,B,C] and then pads it to [C', A, B, C, A']. A
         * single story stays [A] and an empty list stays empty.
         */
        private void rebuildItemsForPager(List<StoryHeader> list) {
            mItems = new ArrayList<PagerItem>();
            for (int j=0; j < list.size(); j++) {
                PagerItem item = new PagerItem();
                item.mOriginalIndex = j;
                item.mIsOriginal = true;
                mItems.add(item);
            }

            // copies of the last and first story at both ends let the pager wrap around
            if (mItems.size() > 1) {
                PagerItem item = new PagerItem();
                item.mIsOriginal=false;
                // The size is read before the insert, so for 3 stories this is 2 and the copy
                // shows the last story.
                item.mOriginalIndex = mItems.size() -1;
                mItems.add(0, item);

                PagerItem itemLast = new PagerItem();
                itemLast.mIsOriginal=false;
                itemLast.mOriginalIndex = 0;
                mItems.add(itemLast);
            }
        }

        /**
         * Returns 1 when copies exist, 0 for a single story and -1 for an empty list.
         */
        private int getIndexForFirstReal() {
            for (int i=0 ; i < mItems.size(); i++) {
                PagerItem item = mItems.get(i);
                if (item.mIsOriginal) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns size-2 when copies exist (3 for [C', A, B, C, A']), 0 for a single story and -1
         * for an empty list.
         */
        private int getIndexForLastReal() {
            for (int i=(mItems.size() - 1); i >=0; i--) {
                PagerItem item = mItems.get(i);
                if (item.mIsOriginal) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Maps a pager position to its story through mOriginalIndex, so a copy and its real page
         * return the same StoryHeader. It returns null for a negative position.
         */
        private StoryHeader getStoryHeaderForPagerPosition(int iPosition) {
            StoryHeader headerRet = null;
            if (iPosition >= 0 && 	iPosition <= mItems.size()) {
                PagerItem item = mItems.get(iPosition);
                headerRet = mStoriesForPager.get(item.mOriginalIndex);
            }
            return headerRet;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        /**
         * Inflates one page with the fragment's activity inflater and fills in flag, cover, title,
         * author and genre. A copy and its real page get identical content, which hides the
         * wrap-around jump. It returns null when the fragment is gone.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            final int iPosition = position;
            TabFeaturedFragment frag = null;
            if (mFrag != null && mFrag.get() != null) {
                frag = mFrag.get();
            }
            if (frag == null) {
                return null;
            }
            final StoryHeader storyHeader = getStoryHeaderForPagerPosition(iPosition);
            final TabFeaturedFragment finalFrag = frag;
            View viewFeaturedPager = frag.getLifecycleActivity().getLayoutInflater().inflate(R.layout.row_featured_pager, container, false);
            ImageView imgFlag = (ImageView) viewFeaturedPager.findViewById(R.id.imgCountry);
            LangUtils.setFlagDrawable(imgFlag, storyHeader);
            final SimpleDraweeView imgMain = (SimpleDraweeView) viewFeaturedPager.findViewById(R.id.imgMain);
            viewFeaturedPager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click anywhere on the page opens the story by its id.
                    finalFrag.openStory(storyHeader.getId());
                }
            });
            // A null cover URL, title, author name or genre leaves the layout's default in place.
            if (null != storyHeader.getStoryCoverUrl()) {
                imgMain.setImageURI(storyHeader.getStoryCoverUrl());
            }
            TextView txtFeaturedTitle = (TextView) viewFeaturedPager.findViewById(R.id.txtFeaturedTitle);
            if (storyHeader.getTitle() != null) {
                txtFeaturedTitle.setText(storyHeader.getTitle());
            }
            TextView txtFeaturedAuthor = (TextView) viewFeaturedPager.findViewById(R.id.txtFeaturedAuthor);
            // getAuthor() and getCategory() are dereferenced directly, so every StoryHeader shown
            // must have both.
            if (null != storyHeader.getAuthor().getDisplayName()) {
                txtFeaturedAuthor.setText(storyHeader.getAuthor().getDisplayName());
                Utils.setUnderlined(txtFeaturedAuthor);
                // The author link is set up only when a display name exists.
                txtFeaturedAuthor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalFrag.clickAuthor(storyHeader);
                    }
                });
            }
            TextView txtFeaturedGenre = (TextView) viewFeaturedPager.findViewById(R.id.txtFeaturedGenre);
            if (null != storyHeader.getCategory().getName()) {
                txtFeaturedGenre.setText(storyHeader.getCategory().getName());
            }
            // The page view itself is the key object, and isViewFromObject matches it with equals.
            container.addView(viewFeaturedPager);
            return viewFeaturedPager;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * No pager state is saved, and restoreState ignores anything passed in.
         */
        public Parcelable saveState() {
            return null;
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Runs on every scroll-state change. For example, pages [C', A, B, C, A'] settle on 4
         * (copy of A): 4 > last real 3, so the pager jumps to 1. Settling on 0 is below first real
         * 1, so it jumps to 3.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // Pull-to-refresh on the fragment is turned off while the pager is dragged or
            // settling, and back on when idle.
            mAllowGallerySwipe = state == ViewPager.SCROLL_STATE_IDLE;
            if (mFrag != null && mFrag.get() != null) {
                mFrag.get().enableSwipeRefresh(mAllowGallerySwipe);
            }
            if (mAllowGallerySwipe) {
                mLastGallerySwipeTime = System.currentTimeMillis();
            }
            // 0 is ViewPager.SCROLL_STATE_IDLE, so this runs only after a scroll has settled.
            if (state == 0) {
                int iCurrentPosition = mPagerFeatured.getCurrentItem();
                try {
                    PagerItem  item = mItems.get(iCurrentPosition);
                    Utils.log("pager-- did scroll to %d ", iCurrentPosition);
                    if (!item.mIsOriginal) {
                        if (iCurrentPosition > getIndexForLastReal()) {
                            Utils.log("[pager-- will set index %d", getIndexForFirstReal());
                            // Passing false moves without animation, so the jump from a copy to
                            // its real page is not seen.
                            mPagerFeatured.setCurrentItem(getIndexForFirstReal(), false);
                        } else if (iCurrentPosition < getIndexForFirstReal()) {
                            Utils.log("pager-- will set index %d", getIndexForLastReal());
                            mPagerFeatured.setCurrentItem(getIndexForLastReal(), false);
                        }
                    }
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Reports the original index, so the copy A' lights the same indicator dot as A.
         */
        @Override
        public void onPageSelected(int position) {
            PagerItem item = mItems.get(position);
            if (mPagerIndicator != null) {
                mPagerIndicator.onPageSelected(item.mOriginalIndex);
            }
        }
    }

    /**
     * ButterKnife.bind must run before the pager is configured, since it fills mPagerFeatured. An
     * offscreen limit of 10 keeps up to ten pages built on each side.
     */
    public HolderFeaturedHeader(View v) {
        super(v);
        this.view = v;
        ButterKnife.bind(this, v);
        mAllowGallerySwipe = true;
        mPagerFeatured.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPagerFeatured.setOffscreenPageLimit(10);
        mPagerFeatured.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every touch event cancels the timer and starts a new one, pushing the next auto-advance
        // a full 4 s away. This needs reloadPager to have run first, so that mTimerForSwipe
        // exists.
        mPagerFeatured.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTimerForSwipe.cancel();
                startTimer();

                // On ACTION_DOWN the pager asks its parents, such as the RecyclerView, not to
                // intercept the rest of the gesture.
                if(event.getAction()==MotionEvent.ACTION_DOWN )
                {
                    if(v instanceof ViewGroup )
                    {
                        ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning false lets the pager still handle the event itself.
                return false;
            }
        });

    }

    /**
     * Order matters here. The old timer stops and the old adapter stops listening, then a new
     * adapter is built. The pager moves to the first real page before the adapter is registered as
     * a listener, so that initial move does not reach the adapter's onPageSelected.
     */
    public void reloadPager(List<StoryHeader> list) {
        // On the first call no timer exists yet.
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerForSwipe.cancel();
        }
        if (mAdapterPager != null) {
            this.mPagerFeatured.removeOnPageChangeListener(mAdapterPager);
        }
        mStoriesForPager = new ArrayList<StoryHeader>();
        mStoriesForPager.addAll(list);
        this.mPagerFeatured.mHolder = this;
        this.mAdapterPager = new FeaturedPagerAdapter(list);
        this.mPagerFeatured.setAdapter(mAdapterPager);

        this.mPagerFeatured.setCurrentItem(getIndexForFirstReal());

        this.mPagerFeatured.addOnPageChangeListener(mAdapterPager);
        startTimer();
    }

    /**
     * Runs on the Handler's thread once per timer tick. The subscriber moves one page only if the
     * pager is idle and idle for at least 4000 ms. For example, if it became idle 3.9 s before a
     * tick, that tick is skipped and the next one advances. Advancing from the last real page
     * lands on the trailing copy, which the idle handler turns into a jump to the first real page.
     */
    private void goToNextPageInPager() {
        try {
            if (mFrag != null && mFrag.get() != null &&  mFrag.get().getLifecycleActivity() != null) {

                Observable.just("go to next page").compose(UtilsRx.composeWithScheduler(this.mFrag.get(), Schedulers.newThread()))
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String str) {
                                if (mAllowGallerySwipe) {
                                    if (System.currentTimeMillis() - mLastGallerySwipeTime >= 4000L) {
                                        int cItem = mPagerFeatured.getCurrentItem() + 1;
                                        Utils.log("settings current item ....%d", cItem);
                                        mPagerFeatured.setCurrentItem(cItem, true);
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                UtilsRetro.handleThrowable(throwable, false);
                            }
                        });
            }
            else if (mFrag == null || mFrag.get() == null || mFrag.get().getLifecycleActivity() == null){
                this.mTimerTask.cancel();
                this.mTimerForSwipe.cancel();
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * The first run is 4000 ms after the call, and later runs follow every 4000 ms. The TimerTask
     * runs on the Timer thread and only posts to the Handler.
     */
    private void startTimer() {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        goToNextPageInPager();
                    }
                });
            }
        };
        mTimerForSwipe = new Timer();
        mTimerForSwipe.schedule(mTimerTask, 4000L, 4000L);
    }
}

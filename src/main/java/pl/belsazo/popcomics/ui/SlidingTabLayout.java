/*
 * Keeps a strip of tab views in step with a ViewPager in both directions. setViewPager registers
 * InternalViewPagerListener and builds one tab per adapter page. The listener moves the strip's
 * indicator, scrolls the row and marks the selected tab, then forwards each callback to the
 * listener given to setOnPageChangeListener. TabClickListener maps a tapped tab back to its index
 * and shows that page. setDistributeEvenly and the click wiring chosen by mUseAlternateClickEvents
 * apply only to tabs built after they change.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab titles for a ViewPager, one per page from the adapter's page titles: a tap on a title
 * shows its page, the selected title is marked selected (for the title colour selector) and an
 * indicator under it follows the pager's scrolling. With mUseAlternateClickEvents the titles are
 * tapped through the pager (ViewPagerAwareOfTabs) instead of by their own click handling.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * How far the tab being scrolled to stays from the left edge, so part of the previous tab
     * remains visible.
     */
    private static final int TITLE_OFFSET_DP = 24;
    private static final int TAB_PADDING_DP = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;

    /**
     * The only child of this scroll view; it holds the tabs in page order, so a tab's child index
     * is its page index.
     */
    public SlidingTabStrip mTabStrip;
    /**
     * Read when tabs are built and on every touch: when true, each tab keeps the click listener in
     * mClickListener instead of as its own click listener, and this view handles no touches.
     */
    public boolean mUseAlternateClickEvents = false;

    private final int mTitleOffset;
    private boolean mDistributeEvenly = false;
    private ColorStateList mTitleColor;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * Attached to the current pager and removed from it when another pager is set.
     */
    private final InternalViewPagerListener mPageListener = new InternalViewPagerListener();
    private final View.OnClickListener mTabClickListener = new TabClickListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // The strip fills the width when its tabs are narrower than the layout.
        setFillViewport(true);
        mTitleOffset = (int) (TITLE_OFFSET_DP * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Set before setViewPager: with true every tab gets the same width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * Also told about the pager's page changes, after the tabs.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setTabsTitleColor(ColorStateList colors) {
        mTitleColor = colors;
        // Recolours tabs already built; tabs built later take mTitleColor in populateTabStrip. A
        // null value is stored but leaves the current colours as they are.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tab = mTabStrip.getChildAt(i);
            if (tab instanceof TextViewWithAlternateClick && colors != null) {
                ((TextViewWithAlternateClick) tab).setTextColor(colors);
            }
        }
    }

    /**
     * Builds the tabs from the pager's adapter; called again, it rebuilds them (for new titles).
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs and the old registration are removed before attaching, so calling this again
        // with the same pager does not register the listener twice.
        mTabStrip.removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // With null, the strip is left empty.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // Without an adapter, no tabs are built.
        if (adapter == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextViewWithAlternateClick tab = createTabView(getContext());
            tab.setText(adapter.getPageTitle(i));
            if (mTitleColor != null) {
                tab.setTextColor(mTitleColor);
            }
            if (mUseAlternateClickEvents) {
                tab.mClickListener = mTabClickListener;
            } else {
                tab.setOnClickListener(mTabClickListener);
            }
            // The first selection matches the pager's current page.
            tab.setSelected(i == current);

            LinearLayout.LayoutParams lp;
            if (mDistributeEvenly) {
                // Zero width with weight 1 gives each tab an equal share of the strip's width.
                lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            mTabStrip.addView(tab, lp);
        }
        // Places the indicator under the current tab with no offset.
        mTabStrip.onViewPagerPageChanged(current, 0f);
    }

    private TextViewWithAlternateClick createTabView(Context context) {
        TextViewWithAlternateClick tab = new TextViewWithAlternateClick(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setAllCaps(true);
        tab.setSingleLine(true);
        int padding = (int) (TAB_PADDING_DP * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        TypedValue outValue = new TypedValue();
        // Uses the theme's touch feedback background when the theme defines one.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            tab.setBackgroundResource(outValue.resourceId);
        }
        return tab;
    }

    /**
     * With alternate click events the touches go through to the pager under the tabs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always false while alternate clicks are on, so neither scrolling nor tapping is handled
        // here.
        return !mUseAlternateClickEvents && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mUseAlternateClickEvents && super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            // Brings the current tab into view once the view is in a window.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        // Indexes outside the strip are ignored.
        if (tabIndex < 0 || tabIndex >= mTabStrip.getChildCount()) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        // Tab left 300 px, offset 50 px and title offset 48 px give 300 + 50 − 48 = 302; the first
        // tab with no offset scrolls to its own left edge.
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        if (tabIndex > 0 || positionOffset > 0) {
            // Keeps a part of the previous tab in sight.
            targetScrollX -= mTitleOffset;
        }
        scrollTo(targetScrollX, 0);
    }

    private void markSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state from the pager; onPageSelected uses it to tell a page set without a
         * swipe from one set during a swipe.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe, position is the left page and positionOffset is the fraction from 0
            // to 1 toward the next. The row scrolls by the same fraction of the tab's width: half
            // way past a 200 px tab adds 100 px.
            if (position >= 0 && position < mTabStrip.getChildCount()) {
                mTabStrip.onViewPagerPageChanged(position, positionOffset);
                View selectedTitle = mTabStrip.getChildAt(position);
                int extraOffset = (int) (positionOffset * selectedTitle.getWidth());
                scrollToTab(position, extraOffset);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Without scrolling (a page set from code) onPageScrolled does not move the indicator.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // The selected state is updated in every scroll state.
            markSelected(position);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Finds the tapped tab's index by identity; a view that is not in the strip does
            // nothing.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(i);
                    }
                    return;
                }
            }
        }
    }
}

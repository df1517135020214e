/*
 * Library screen with two tabs, subscriptions and purchases, each a ViewLibrary page in a
 * ViewPager driven by a SlidingTabLayout. onCreateView inflates and binds the layout, logs the
 * screen, hides the progress bar, switches the toolbar, builds the pager and requests an options
 * menu. The adapter stores the shown page in mCurrentPosition and invalidates the menu.
 * onCreateOptionsMenu then picks the menu for that page, and onOptionsItemSelected forwards taps
 * to that page's view. onResume forwards to whichever page views exist.
 */
package pl.belsazo.popcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.utils.ProgressBarUtil;

public class LibraryFragment extends BasePopFragment {

    @BindView(R.id.pager_library)
    ViewPager mPager;

    private AdapterLibraryPages mAdapter;

    @BindView(R.id.tabs_library)
    SlidingTabLayout mTabs;

    /**
     * Stays at -1 until the adapter reports a primary page. After that, 0 means subscriptions and
     * 1 means purchases.
     */
    private int mCurrentPosition = -1;
    /**
     * Set when the page is instantiated and cleared when it is destroyed. It is null while that
     * page is not built.
     */
    private ViewLibrary mViewSubscriptions;
    private ViewLibrary mViewPurchases;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_library, container, false);
        ButterKnife.bind(this, view);

        // The cast requires the host activity to be MainActivity.
        Stats.logScreen("my_library_opened",  ((MainActivity) getLifecycleActivity()).mFirebaseAnals);

        mProgressUtil = new ProgressBarUtil(getContext(), view.findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();

        this.setupClearToolbar();
        setupPager();

        setHasOptionsMenu(true);

        return view;
    }

    private void setupPager() {
        mTabs.setDistributeEvenly(true);

        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.discovery_tab_indicator_color);
            }

        });

        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mAdapter = new AdapterLibraryPages();
        // With only two pages, a limit of 1 keeps both pages built whichever tab is shown.
        mPager.setOffscreenPageLimit(1);

        mPager.setAdapter(mAdapter);
        mTabs.setViewPager(mPager);

        mTabs.setTabsTitleColor(getResources().getColorStateList(R.color.discovery_tabs_selector));

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Also covers -1, so the subscriptions menu shows before any page has been reported.
        if (mCurrentPosition <= 0) {
            inflater.inflate(R.menu.menu_library, menu);
        } else {
            inflater.inflate(R.menu.menu_library_purchases, menu);
        }


    }

    /**
     * Hands the item to the view of the shown page. It falls back to the default handling when
     * that view is absent or returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bHandled = false;

        if (mCurrentPosition == 0) {
            if (mViewSubscriptions != null) {
                bHandled = mViewSubscriptions.onOptionsItemSelected(item);
            }
        } else if (mCurrentPosition == 1) {
            if (mViewPurchases != null) {
                bHandled = mViewPurchases.onOptionsItemSelected(item);
            }

        }
        if (!bHandled) {
            bHandled = super.onOptionsItemSelected(item);
        }
        return bHandled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class AdapterLibraryPages extends PagerAdapter {
        /**
         * ViewPager calls this on page changes, and the menu is invalidated each time so it is
         * rebuilt for the new page. Any exception here is ignored.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            try {
                mCurrentPosition = position;
                getLifecycleActivity().invalidateOptionsMenu();
            }catch (Exception e) {
            }
        }

        /**
         * Position 0 is titled subscriptions, and every other position is titled purchased.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            //Show page titles on first and second tabs
            if (position == 0) {
                return getString(R.string.subscriptions);
            } else {
                return getString(R.string.purchased);
            }

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The view_library layout root must be a ViewLibrary. Page 1 is flagged to show purchases
         * before onResume runs, and the view is inserted at index 0 of the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewLibrary view = (ViewLibrary) getLayoutInflater().inflate(R.layout.view_library, container, false);
            view.mFrag = new WeakReference<>(LibraryFragment.this);
            if (position == 0) {
                mViewSubscriptions = view;
            } else {
                view.isShowingPurchases = true;
                mViewPurchases = view;
            }
            view.onResume();
            container.addView(view, 0);
            return view;
        }

        /**
         * Clears the reference for the destroyed page, so handlers skip it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (position == 0) {
                mViewSubscriptions = null;
            } else  {
                mViewPurchases = null;
            }
        }
    }

    /**
     * Page views have no lifecycle of their own, so the fragment's resume is passed to each
     * existing page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mViewPurchases != null) {
            mViewPurchases.onResume();
        }
        if (mViewSubscriptions != null) {
            mViewSubscriptions.onResume();
        }
    }


    /**
     * Needs MainActivity as host.
     */
    private void setupClearToolbar() {
        ((MainActivity) getLifecycleActivity()).switchMenuToolbar(2);
    }

}

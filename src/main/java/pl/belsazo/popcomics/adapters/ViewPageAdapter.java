/*
 * Supplies a ViewPager with prebuilt fragments taken from a list and tab titles taken from an
 * array. The page count is the constructor argument, not the list size, so it must not exceed the
 * number of fragments.
 */
package pl.belsazo.popcomics.adapters;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final int NumbOfTabs;
    private CharSequence[] Titles;

    public ViewPageAdapter(FragmentManager fm, CharSequence[] mTitles, List<Fragment> pagerFragmentList, int mNumberOfTabs) {
        super(fm);
        Titles = mTitles;
        NumbOfTabs = mNumberOfTabs;
        fragmentList = pagerFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.d("PAGE ADAPTER", "L:" + Titles.length);
        // Titles wrap by modulo, so with 3 titles position 4 gets Titles[1]; an empty array throws
        // ArithmeticException here.
        return Titles[position % Titles.length];
    }


    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    public CharSequence[] getTitles() {
        return Titles;
    }

    public void setTitles(CharSequence[] titles) {
        this.Titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }
}

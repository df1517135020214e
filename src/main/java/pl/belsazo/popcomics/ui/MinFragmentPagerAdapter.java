/*
 * Wraps another pager adapter and pads small page counts: getCount reports a padded total and
 * getItem maps each padded position back to a real page.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class MinFragmentPagerAdapter extends FragmentPagerAdapter {
	private FragmentPagerAdapter adapter;

	public MinFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Must be called before getCount or getItem, since both read the wrapped adapter.
	 */
	public void setAdapter(FragmentPagerAdapter fragmentPagerAdapter) {
		this.adapter = fragmentPagerAdapter;
	}

	@Override
	public int getCount() {
		int count = adapter.getCount();
		// One page becomes four positions, and two or three pages are doubled, e.g. 3 pages give
		// 6.
		if (count == 1) {
			return 4;
		} else if (count == 2 || count == 3) {
			return count * 2;
		}
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return adapter.isViewFromObject(view, o);
	}

	@Override
	public Fragment getItem(int position) {
		int count = adapter.getCount();
		if (count == 1) {
			return adapter.getItem(0);
		} else if (count == 2 || count == 3) {
			// Modulo folds padded positions back onto real pages, e.g. with 3 pages position 4
			// gives page 1.
			return adapter.getItem(position % count);
		} else {
			return adapter.getItem(position);

		}
	}
}

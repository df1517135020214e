/*
 * Butter Knife binding for LibraryFragment. It looks up the pager and the tab strip by id and
 * fails if either is missing or of the wrong type. unbind clears both once.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.SlidingTabLayout;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_library, "field 'mPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs_library, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabs = null;
  }
}

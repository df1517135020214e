/*
 * Butter Knife binding for HolderFeaturedHeader. The constructor looks up the indicator and the
 * pager by id and fails if either is missing or of the wrong type. unbind nulls both fields once.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.CircleIndicator;
import pl.belsazo.popcomics.ui.ViewPagerFeatured;

public class HolderFeaturedHeader_ViewBinding implements Unbinder {
  private HolderFeaturedHeader target;

  public HolderFeaturedHeader_ViewBinding(HolderFeaturedHeader target, View source) {
    this.target = target;

    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'mPagerIndicator'", CircleIndicator.class);
    target.mPagerFeatured = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPagerFeatured'", ViewPagerFeatured.class);
  }

  @Override
  public void unbind() {
    HolderFeaturedHeader target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerIndicator = null;
    target.mPagerFeatured = null;
  }
}

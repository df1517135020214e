/*
 * Connects PortfolioMainFragment's pager and tabs fields to views in the given layout, and sets
 * both fields back to null on unbind.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.SlidingTabLayout;

public class PortfolioMainFragment_ViewBinding implements Unbinder {
  private PortfolioMainFragment target;

  public PortfolioMainFragment_ViewBinding(PortfolioMainFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_portfolio, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_portfolio, "field 'tabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    PortfolioMainFragment target = this.target;
    // Unbinding a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}

/*
 * Connects StoryShowPActivity's view fields to its layout. The constructor looks up each view by
 * id under a source view and assigns it to the matching field. unbind sets every field back to
 * null and releases the activity. The two calls go as a pair: binding happens once, and unbind can
 * succeed only once.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belsazo.popcomics.ui.ScrollViewBlockingFocusOnRecycler;
import pl.belsazo.popcomics.ui.SlidingTabLayout;

public class StoryShowPActivity_ViewBinding implements Unbinder {
  private StoryShowPActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set; onCreate calls setContentView before binding.
   */
  public StoryShowPActivity_ViewBinding(StoryShowPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryShowPActivity_ViewBinding(StoryShowPActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.layPremium = Utils.findRequiredViewAsType(source, R.id.layPremium, "field 'layPremium'", FrameLayout.class);
    // The toolbar id comes from com.popcomics.R, not from this package's R like the others.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mScrollView'", ScrollViewBlockingFocusOnRecycler.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgCover'", SimpleDraweeView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtFeaturedTitle, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtFeaturedAuthor, "field 'txtAuthor'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtFeaturedGenre, "field 'txtCategory'", TextView.class);
    target.btnAddEpisode = Utils.findRequiredViewAsType(source, R.id.btnFloating, "field 'btnAddEpisode'", FloatingActionButton.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryShowPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layPremium = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mScrollView = null;
    target.mTabs = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtCategory = null;
    target.btnAddEpisode = null;
    target.mSwipeRefresh = null;
    target.imgCountry = null;
  }
}

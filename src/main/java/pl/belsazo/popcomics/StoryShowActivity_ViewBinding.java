package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.swiperefresh.SwipeRefreshLayoutTopAndBottom;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.ui.ViewPagerAwareOfTabs;

/**
 * Sets the activity's view fields from its layout a_story_show; each id is required.
 */
public class StoryShowActivity_ViewBinding implements Unbinder {
  private StoryShowActivity target;

  public StoryShowActivity_ViewBinding(StoryShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryShowActivity_ViewBinding(StoryShowActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_story_header_outer, "field 'layHeader'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_story_show, "field 'mViewPager'", ViewPagerAwareOfTabs.class);
    target.btnSubscribeOrRate = Utils.findRequiredViewAsType(source, R.id.btnSubscribe, "field 'btnSubscribeOrRate'", Button.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_story_show, "field 'mSwipeRefresh'", SwipeRefreshLayoutTopAndBottom.class);
    target.layPremium = Utils.findRequiredViewAsType(source, R.id.layPremium, "field 'layPremium'", FrameLayout.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgMain'", SimpleDraweeView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtFeaturedTitle, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtFeaturedAuthor, "field 'txtAuthor'", TextView.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txtFeaturedGenre, "field 'txtGenre'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    StoryShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layHeader = null;
    target.mViewPager = null;
    target.btnSubscribeOrRate = null;
    target.mSwipeRefresh = null;
    target.layPremium = null;
    target.imgMain = null;
    target.imgCountry = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtGenre = null;
    target.mTabs = null;
  }
}

/*
 * Binds seven required views of EpisodeShowActivity's layout into its fields by id and clears them
 * again on unbind. No click handlers are wired here, because the activity attaches its own
 * listeners in setupListeners after binding. With only the activity given, the window's decor view
 * is the lookup root.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.ui.SlidingTabLayout;

public class EpisodeShowActivity_ViewBinding implements Unbinder {
  private EpisodeShowActivity target;

  public EpisodeShowActivity_ViewBinding(EpisodeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so a
   * layout change fails at bind time rather than later with a null.
   */
  public EpisodeShowActivity_ViewBinding(EpisodeShowActivity target, View source) {
    this.target = target;

    target.txtPublishedDate = Utils.findRequiredViewAsType(source, R.id.txt_episode_published_value, "field 'txtPublishedDate'", TextView.class);
    target.txtPublishedPrompt = Utils.findRequiredViewAsType(source, R.id.txt_episode_published_prompt, "field 'txtPublishedPrompt'", TextView.class);
    target.switchPublish = Utils.findRequiredViewAsType(source, R.id.publishSeekBar, "field 'switchPublish'", SwitchCompat.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.publishTextView, "field 'btnPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeShowActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPublishedDate = null;
    target.txtPublishedPrompt = null;
    target.switchPublish = null;
    target.mTabs = null;
    target.mPager = null;
    target.mToolbar = null;
    target.btnPublish = null;
  }
}

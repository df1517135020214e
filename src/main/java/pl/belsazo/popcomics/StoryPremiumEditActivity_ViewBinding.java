/*
 * Binds the price screen's title, the two free-episode spinners with their prompts and the three
 * price rows into StoryPremiumEditActivity, and clears them on unbind. Each lookup fails at once
 * if the id is missing or the view has the wrong type.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryPremiumEditActivity_ViewBinding implements Unbinder {
  private StoryPremiumEditActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before binding; the
   * activity calls setContentView first in onCreate.
   */
  public StoryPremiumEditActivity_ViewBinding(StoryPremiumEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryPremiumEditActivity_ViewBinding(StoryPremiumEditActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_premium, "field 'txtTitle'", TextView.class);
    target.txtPromptCountFirst = Utils.findRequiredViewAsType(source, R.id.txt_prompt_episodes_free_first, "field 'txtPromptCountFirst'", TextView.class);
    target.spinnerCountFirst = Utils.findRequiredViewAsType(source, R.id.spinner_episodes_free_first, "field 'spinnerCountFirst'", Spinner.class);
    target.txtPromptCountLast = Utils.findRequiredViewAsType(source, R.id.txt_prompt_episodes_free_last, "field 'txtPromptCountLast'", TextView.class);
    target.spinnerCountLast = Utils.findRequiredViewAsType(source, R.id.spinner_episodes_free_last, "field 'spinnerCountLast'", Spinner.class);
    // The rows are looked up only as ViewGroups; the activity finds their text and radio children
    // itself later.
    target.lay_50 = Utils.findRequiredViewAsType(source, R.id.row_price_50, "field 'lay_50'", ViewGroup.class);
    target.lay_100 = Utils.findRequiredViewAsType(source, R.id.row_price_100, "field 'lay_100'", ViewGroup.class);
    target.lay_250 = Utils.findRequiredViewAsType(source, R.id.row_price_250, "field 'lay_250'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoryPremiumEditActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference this binding set.
    target.txtTitle = null;
    target.txtPromptCountFirst = null;
    target.spinnerCountFirst = null;
    target.txtPromptCountLast = null;
    target.spinnerCountLast = null;
    target.lay_50 = null;
    target.lay_100 = null;
    target.lay_250 = null;
  }
}

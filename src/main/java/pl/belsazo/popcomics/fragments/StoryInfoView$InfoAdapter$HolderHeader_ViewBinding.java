/*
 * Connects the story header row's view fields to their views and releases them again, serving as
 * the ButterKnife Unbinder for that holder. The constructor looks up each view by id inside the
 * row view and stores it in the holder. unbind() clears the same fields and may be called only
 * once, because a second call finds no target and throws.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class StoryInfoView$InfoAdapter$HolderHeader_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind() clears it, which is how a repeated
   * unbind() is detected.
   */
  private StoryInfoView.InfoAdapter.HolderHeader target;

  public StoryInfoView$InfoAdapter$HolderHeader_ViewBinding(StoryInfoView.InfoAdapter.HolderHeader target,
      View source) {
    this.target = target;

    // Each lookup searches only within source. It fails with an error naming the field when the id
    // is missing or the view has another type, so a layout lacking any of these ids breaks holder
    // creation.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txtGenre, "field 'txtGenre'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtPublished = Utils.findRequiredViewAsType(source, R.id.txt_published, "field 'txtPublished'", TextView.class);
    target.switchSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribeSwitch, "field 'switchSubscribe'", SwitchCompat.class);
    target.txtTotalRating = Utils.findRequiredViewAsType(source, R.id.txtRatingTotal, "field 'txtTotalRating'", TextView.class);
    target.txtRatingCount = Utils.findRequiredViewAsType(source, R.id.txtRatingCount, "field 'txtRatingCount'", TextView.class);
    target.mBarRating = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mBarRating'", RatingBar.class);
    target.layDesc = Utils.findRequiredViewAsType(source, R.id.dscLayout, "field 'layDesc'", RelativeLayout.class);
    target.viewDesc = Utils.findRequiredView(source, R.id.dscView, "field 'viewDesc'");
  }

  @Override
  public void unbind() {
    StoryInfoView.InfoAdapter.HolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtGenre = null;
    target.txtAuthor = null;
    target.txtPublished = null;
    target.switchSubscribe = null;
    target.txtTotalRating = null;
    target.txtRatingCount = null;
    target.mBarRating = null;
    target.layDesc = null;
    target.viewDesc = null;
  }
}

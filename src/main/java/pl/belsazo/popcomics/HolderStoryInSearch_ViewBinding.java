/*
 * Binds the five widgets of a HolderStoryInSearch from its row view and clears them on unbind.
 * Each lookup checks both the id and the widget type, so a layout lacking one of these views fails
 * when the holder is created.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HolderStoryInSearch_ViewBinding implements Unbinder {
  private HolderStoryInSearch target;

  public HolderStoryInSearch_ViewBinding(HolderStoryInSearch target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txtGenre, "field 'txtGenre'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingStory, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    HolderStoryInSearch target = this.target;
    // The target is nulled before the fields, so unbind can run only once; a repeat call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAuthor = null;
    target.txtGenre = null;
    target.imgCover = null;
    target.ratingBar = null;
  }
}

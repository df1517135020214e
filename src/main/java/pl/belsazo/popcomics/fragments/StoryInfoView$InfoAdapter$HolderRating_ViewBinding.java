/*
 * Binds the five views of a rating row into a rating holder and clears them on unbind(), serving
 * as the ButterKnife Unbinder for that holder. Lookups are confined to the row view and fail with
 * a field-named error when a view is missing or has the wrong type.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;

public class StoryInfoView$InfoAdapter$HolderRating_ViewBinding implements Unbinder {
  private StoryInfoView.InfoAdapter.HolderRating target;

  public StoryInfoView$InfoAdapter$HolderRating_ViewBinding(StoryInfoView.InfoAdapter.HolderRating target,
      View source) {
    this.target = target;

    target.author = Utils.findRequiredViewAsType(source, R.id.rate_item_author, "field 'author'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.rate_item_date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.rate_item_content, "field 'content'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // roundedIV must be a Fresco SimpleDraweeView in the layout, because the adapter loads avatars
    // through its setImageURI.
    target.roundedIV = Utils.findRequiredViewAsType(source, R.id.rate_item_image, "field 'roundedIV'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    StoryInfoView.InfoAdapter.HolderRating target = this.target;
    // A null target means unbind() already ran. The target is cleared before the fields, so any
    // later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author = null;
    target.date = null;
    target.content = null;
    target.ratingBar = null;
    target.roundedIV = null;
  }
}

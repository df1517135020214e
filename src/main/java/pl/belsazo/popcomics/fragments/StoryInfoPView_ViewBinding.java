/*
 * Binds the eleven views of StoryInfoPView to its fields by id and clears them in unbind. Every
 * lookup is required, so constructing the binding throws if the layout lacks any id or a view has
 * the wrong class, and unbind throws if called a second time.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class StoryInfoPView_ViewBinding implements Unbinder {
  private StoryInfoPView target;

  public StoryInfoPView_ViewBinding(StoryInfoPView target) {
    // The view looks up its own children, so it serves as both target and source.
    this(target, target);
  }

  public StoryInfoPView_ViewBinding(StoryInfoPView target, View source) {
    this.target = target;

    target.txtTotalRating = Utils.findRequiredViewAsType(source, R.id.txtRatingTotal, "field 'txtTotalRating'", TextView.class);
    target.txtRatingCount = Utils.findRequiredViewAsType(source, R.id.txtRatingCount, "field 'txtRatingCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtReaders = Utils.findRequiredViewAsType(source, R.id.readersTextView, "field 'txtReaders'", TextView.class);
    target.txtReadersFull = Utils.findRequiredViewAsType(source, R.id.readersFullTextView, "field 'txtReadersFull'", TextView.class);
    target.txtLikes = Utils.findRequiredViewAsType(source, R.id.likesTextView, "field 'txtLikes'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.commentsTextView, "field 'txtComments'", TextView.class);
    target.txtPublishedOn = Utils.findRequiredViewAsType(source, R.id.txt_published, "field 'txtPublishedOn'", TextView.class);
    target.layDescription = Utils.findRequiredViewAsType(source, R.id.dscLayout, "field 'layDescription'", RelativeLayout.class);
    // No class check here, since viewBorder is declared as a plain View and any view with this id
    // fits.
    target.viewBorder = Utils.findRequiredView(source, R.id.dscView, "field 'viewBorder'");
  }

  @Override
  public void unbind() {
    StoryInfoPView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a later unbind hit the null check and throw.
    this.target = null;

    // After unbind, reloadData on the target would fail on these null fields, so it must not run
    // again on an unbound view.
    target.txtTotalRating = null;
    target.txtRatingCount = null;
    target.ratingBar = null;
    target.txtDesc = null;
    target.txtReaders = null;
    target.txtReadersFull = null;
    target.txtLikes = null;
    target.txtComments = null;
    target.txtPublishedOn = null;
    target.layDescription = null;
    target.viewBorder = null;
  }
}

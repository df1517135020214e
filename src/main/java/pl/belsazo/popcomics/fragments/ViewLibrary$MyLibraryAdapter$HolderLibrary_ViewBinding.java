/*
 * Connects one library row's view holder to the views inside its row layout and later detaches
 * them. The constructor looks up each view by resource id, checks its type and stores it in the
 * matching holder field. unbind clears those same fields and the stored holder, so it can succeed
 * only once per binding.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.LayProgressOrBadge;

public class ViewLibrary$MyLibraryAdapter$HolderLibrary_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ViewLibrary.MyLibraryAdapter.HolderLibrary target;

  public ViewLibrary$MyLibraryAdapter$HolderLibrary_ViewBinding(ViewLibrary.MyLibraryAdapter.HolderLibrary target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is of another
    // type; the quoted field name is only used in that error message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", SimpleDraweeView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txtGenre, "field 'txtGenre'", TextView.class);
    target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingStory, "field 'ratingBar'", RatingBar.class);
    target.txtCountEpisodesPublished = Utils.findRequiredViewAsType(source, R.id.txtCountEpisodes, "field 'txtCountEpisodesPublished'", TextView.class);
    target.txtCountEpisodesUnlocked = Utils.findRequiredViewAsType(source, R.id.txtCountEpisodesUnlocked, "field 'txtCountEpisodesUnlocked'", TextView.class);
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress_or_badge, "field 'layProgress'", LayProgressOrBadge.class);
  }

  @Override
  public void unbind() {
    ViewLibrary.MyLibraryAdapter.HolderLibrary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.imgCover = null;
    target.imgCountry = null;
    target.txtGenre = null;
    target.tvContentType = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.ratingBar = null;
    target.txtCountEpisodesPublished = null;
    target.txtCountEpisodesUnlocked = null;
    target.layProgress = null;
  }
}

/*
 * Fills a RegularHolderEpisode's cover, title, published-text, likes-and-comments, progress,
 * price-or-status, right-side and lock fields from the row view when constructed, and nulls them
 * in unbind. Every lookup is required: a missing id or a view of another class makes the
 * constructor throw, so the holder cannot be built from a layout that lacks any of the eight
 * views.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.LayLikesAndCommentsForEpisode;
import pl.belsazo.popcomics.ui.LayPriceOrStatus;
import pl.belsazo.popcomics.ui.LayProgressOrBadge;

public class StoryEpisodesView$EpisodesAdapter$RegularHolderEpisode_ViewBinding implements Unbinder {
  private StoryEpisodesView.EpisodesAdapter.RegularHolderEpisode target;

  public StoryEpisodesView$EpisodesAdapter$RegularHolderEpisode_ViewBinding(StoryEpisodesView.EpisodesAdapter.RegularHolderEpisode target, View source) {
    this.target = target;

    // The expected class comes from the field's type, so changing a field's type in the holder
    // needs the matching view class in the row_episode layout.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPublishedDate = Utils.findRequiredViewAsType(source, R.id.txt_published, "field 'txtPublishedDate'", TextView.class);
    target.layLikesAndComments = Utils.findRequiredViewAsType(source, R.id.lay_likes_and_commments, "field 'layLikesAndComments'", LayLikesAndCommentsForEpisode.class);
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress_or_badge, "field 'layProgress'", LayProgressOrBadge.class);
    target.layPriceAndStatus = Utils.findRequiredViewAsType(source, R.id.lay_price_or_status, "field 'layPriceAndStatus'", LayPriceOrStatus.class);
    target.layRightSide = Utils.findRequiredViewAsType(source, R.id.lay_right_side_episode, "field 'layRightSide'", RelativeLayout.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a repeated unbind sees null
    // and throws IllegalStateException instead of clearing an already released holder.
    StoryEpisodesView.EpisodesAdapter.RegularHolderEpisode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's child views; after this the
    // refresh methods would fail with NullPointerException.
    target.imgCover = null;
    target.txtTitle = null;
    target.txtPublishedDate = null;
    target.layLikesAndComments = null;
    target.layProgress = null;
    target.layPriceAndStatus = null;
    target.layRightSide = null;
    target.imgLock = null;
  }
}

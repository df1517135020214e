/*
 * Wires the nine views of one episode row into a HolderEpisode. The constructor looks up each view
 * in the row by resource ID and casts it to the field's type, and unbind releases them all.
 * ButterKnife.bind(this, view) in the HolderEpisode constructor finds this class by the holder's
 * name. Every lookup is required, so row_episode_in_portfolio must contain all nine IDs with
 * matching view types.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.LayPriceOrStatus;

public class StoryEpisodesPView$AdapterEpisodes$HolderEpisode_ViewBinding implements Unbinder {
  private StoryEpisodesPView.AdapterEpisodes.HolderEpisode target;

  @UiThread
  public StoryEpisodesPView$AdapterEpisodes$HolderEpisode_ViewBinding(
      StoryEpisodesPView.AdapterEpisodes.HolderEpisode target, View source) {
    this.target = target;

    // Several IDs differ from the field names: txt_portfolio_views fills txtViewsCount,
    // layProgressBadge fills layPublished, and txtProgressBadge fills txtPublished. The quoted
    // field name appears only in the error message.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_portfolio_item, "field 'imgMain'", SimpleDraweeView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPagesCount = Utils.findRequiredViewAsType(source, R.id.txtPagesCount, "field 'txtPagesCount'", TextView.class);
    target.txtViewsCount = Utils.findRequiredViewAsType(source, R.id.txt_portfolio_views, "field 'txtViewsCount'", TextView.class);
    target.txtLikesCount = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'txtLikesCount'", TextView.class);
    target.txtCommentsCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'txtCommentsCount'", TextView.class);
    target.layPriceAndStatus = Utils.findRequiredViewAsType(source, R.id.lay_price_or_status, "field 'layPriceAndStatus'", LayPriceOrStatus.class);
    target.layPublished = Utils.findRequiredViewAsType(source, R.id.layProgressBadge, "field 'layPublished'", RelativeLayout.class);
    target.txtPublished = Utils.findRequiredViewAsType(source, R.id.txtProgressBadge, "field 'txtPublished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEpisodesPView.AdapterEpisodes.HolderEpisode target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;
    target.txtTitle = null;
    target.txtPagesCount = null;
    target.txtViewsCount = null;
    target.txtLikesCount = null;
    target.txtCommentsCount = null;
    target.layPriceAndStatus = null;
    target.layPublished = null;
    target.txtPublished = null;
  }
}

/*
 * Binds one episode card of the summary list by copying six child views of the row's item view
 * into the holder's package-private fields, and clears them on unbind. HolderEpisode's constructor
 * reaches it through ButterKnife.bind(this, itemView), so every field is set before
 * onBindViewHolder runs.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;

public class LaySummaryEpisodes$EpisodesAdapter$HolderEpisode_ViewBinding implements Unbinder {
  private LaySummaryEpisodes.EpisodesAdapter.HolderEpisode target;

  /**
   * There is no one-argument form because the holder is not a View, and the holder passes its item
   * view as the source.
   */
  @UiThread
  public LaySummaryEpisodes$EpisodesAdapter$HolderEpisode_ViewBinding(LaySummaryEpisodes.EpisodesAdapter.HolderEpisode target,
      View source) {
    this.target = target;

    target.textContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'textContent'", RelativeLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.card_view_episode, "field 'cardview'", CardView.class);
    target.imgEpisode = Utils.findRequiredViewAsType(source, R.id.img_episode, "field 'imgEpisode'", SimpleDraweeView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_episode_title, "field 'txtTitle'", TextView.class);
    // Both custom row widgets must exist in each of the two row layouts the adapter inflates, or
    // binding fails when the holder is created.
    target.layLikesAndComments = Utils.findRequiredViewAsType(source, R.id.lay_likes_and_commments, "field 'layLikesAndComments'", LayLikesAndCommentsForEpisode.class);
    target.layPriceOrStatus = Utils.findRequiredViewAsType(source, R.id.lay_price_or_status, "field 'layPriceOrStatus'", LayPriceOrStatus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaySummaryEpisodes.EpisodesAdapter.HolderEpisode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.cardview = null;
    target.imgEpisode = null;
    target.txtTitle = null;
    target.layLikesAndComments = null;
    target.layPriceOrStatus = null;
  }
}

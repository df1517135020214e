/*
 * Fills an EpubHolderEpisode's title, price-or-status and progress-badge fields from the views
 * with matching ids in the row's view when this binding is constructed, and sets them back to null
 * in unbind. Each lookup throws at construction if the row layout lacks that id or the view has
 * another type, so the layout and the holder's fields must stay in step.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.LayPriceOrStatus;

public class StoryEpisodesView$EpisodesAdapter$EpubHolderEpisode_ViewBinding implements Unbinder {
  private StoryEpisodesView.EpisodesAdapter.EpubHolderEpisode target;

  public StoryEpisodesView$EpisodesAdapter$EpubHolderEpisode_ViewBinding(StoryEpisodesView.EpisodesAdapter.EpubHolderEpisode target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layPriceAndStatus = Utils.findRequiredViewAsType(source, R.id.lay_price_or_status, "field 'layPriceAndStatus'", LayPriceOrStatus.class);
    target.layProgressBadge = Utils.findRequiredViewAsType(source, R.id.rl_progress_badge, "field 'layProgressBadge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoryEpisodesView.EpisodesAdapter.EpubHolderEpisode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than run again.
    this.target = null;

    target.txtTitle = null;
    target.layPriceAndStatus = null;
    target.layProgressBadge = null;
  }
}

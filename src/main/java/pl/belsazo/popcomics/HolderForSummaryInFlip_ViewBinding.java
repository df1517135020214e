/*
 * Fills the view fields of a HolderForSummaryInFlip from a root view and clears them again on
 * unbind. The constructor looks up each widget by resource id and casts it to the expected type,
 * so a missing or mistyped view fails at binding time rather than when the holder later uses the
 * field. unbind nulls the stored target before clearing the fields.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.ui.LaySummaryEpisodes;

public class HolderForSummaryInFlip_ViewBinding implements Unbinder {
  private HolderForSummaryInFlip target;

  public HolderForSummaryInFlip_ViewBinding(HolderForSummaryInFlip target, View source) {
    this.target = target;

    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", ImageButton.class);
    // The share button and the episodes layout are resolved through com.popcomics.R ids while the
    // other views use this package's R, so both resource classes must define these ids.
    target.btnShare = Utils.findRequiredViewAsType(source, com.popcomics.R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageButton.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtBy = Utils.findRequiredViewAsType(source, R.id.txt_by_prefix, "field 'txtBy'", TextView.class);
    target.txtStoryName = Utils.findRequiredViewAsType(source, R.id.txt_story_title_in_summary, "field 'txtStoryName'", TextView.class);
    target.btnRateStory = Utils.findRequiredViewAsType(source, R.id.btn_rate_this_story, "field 'btnRateStory'", Button.class);
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    target.layEpisodes = Utils.findRequiredViewAsType(source, com.popcomics.R.id.lay_summary_episodes, "field 'layEpisodes'", LaySummaryEpisodes.class);
  }

  @Override
  public void unbind() {
    HolderForSummaryInFlip target = this.target;
    // unbind works once per binding; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComment = null;
    target.btnShare = null;
    target.btnLike = null;
    target.txtAuthor = null;
    target.txtBy = null;
    target.txtStoryName = null;
    target.btnRateStory = null;
    target.btnSubscribe = null;
    target.layEpisodes = null;
  }
}

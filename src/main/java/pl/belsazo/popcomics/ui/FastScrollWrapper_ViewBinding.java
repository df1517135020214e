/*
 * Assigns the four fast-scroll children of a FastScrollWrapper by id and clears them again on
 * unbind. Each lookup throws if the view is missing, and the track and label must also be of the
 * declared type.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class FastScrollWrapper_ViewBinding implements Unbinder {
  private FastScrollWrapper target;

  /**
   * Uses the wrapper itself as the search root, matching a bind call that passes the same view
   * twice.
   */
  public FastScrollWrapper_ViewBinding(FastScrollWrapper target) {
    this(target, target);
  }

  public FastScrollWrapper_ViewBinding(FastScrollWrapper target, View source) {
    this.target = target;

    target.mTrack = Utils.findRequiredViewAsType(source, R.id.lay_scroll_bar, "field 'mTrack'", RelativeLayout.class);
    target.mThumb = Utils.findRequiredView(source, R.id.scoll_thumb, "field 'mThumb'");
    target.layHint = Utils.findRequiredView(source, R.id.lay_scroll_hint, "field 'layHint'");
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txt_section, "field 'txtSection'", TextView.class);
  }

  @Override
  public void unbind() {
    FastScrollWrapper target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrack = null;
    target.mThumb = null;
    target.layHint = null;
    target.txtSection = null;
  }
}

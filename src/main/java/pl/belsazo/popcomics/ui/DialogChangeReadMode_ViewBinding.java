/*
 * Looks up the five views DialogChangeReadMode marks with @BindView in a given root view and
 * writes them into its package-private fields; unbind clears them again.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class DialogChangeReadMode_ViewBinding implements Unbinder {
  private DialogChangeReadMode target;

  /**
   * Each lookup throws with the field name if the id is missing or the view has another type, so
   * the layout must contain all five.
   */
  public DialogChangeReadMode_ViewBinding(DialogChangeReadMode target, View source) {
    this.target = target;

    target.txtPromptOrientation = Utils.findRequiredViewAsType(source, R.id.txtPromptOrientation, "field 'txtPromptOrientation'", TextView.class);
    target.layOrientationV = Utils.findRequiredViewAsType(source, R.id.lay_orientation_v, "field 'layOrientationV'", FrameLayout.class);
    target.layOrientationH = Utils.findRequiredViewAsType(source, R.id.lay_orientation_h, "field 'layOrientationH'", FrameLayout.class);
    target.layModeFlip = Utils.findRequiredViewAsType(source, R.id.lay_read_mode_flip, "field 'layModeFlip'", FrameLayout.class);
    target.layModeScroll = Utils.findRequiredViewAsType(source, R.id.lay_read_mode_scroll, "field 'layModeScroll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DialogChangeReadMode target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once layModeFlip is null again, the dialog's reloadData guard returns early.
    target.txtPromptOrientation = null;
    target.layOrientationV = null;
    target.layOrientationH = null;
    target.layModeFlip = null;
    target.layModeScroll = null;
  }
}

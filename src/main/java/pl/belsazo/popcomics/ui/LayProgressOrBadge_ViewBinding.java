/*
 * Assigns the progress text, bar, badge container and badge text of a LayProgressOrBadge by id and
 * clears them on unbind.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class LayProgressOrBadge_ViewBinding implements Unbinder {
  private LayProgressOrBadge target;

  @UiThread
  public LayProgressOrBadge_ViewBinding(LayProgressOrBadge target) {
    // Searches for children inside the target itself.
    this(target, target);
  }

  @UiThread
  public LayProgressOrBadge_ViewBinding(LayProgressOrBadge target, View source) {
    this.target = target;

    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Only ViewGroup is required here, so the badge container may be any layout class in the XML.
    target.layBadge = Utils.findRequiredViewAsType(source, R.id.layProgressBadge, "field 'layBadge'", ViewGroup.class);
    target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txtProgressBadge, "field 'txtBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayProgressOrBadge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the check above.
    this.target = null;

    target.txtProgress = null;
    target.progressBar = null;
    target.layBadge = null;
    target.txtBadge = null;
  }
}

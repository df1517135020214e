/*
 * Fills a HintsListAdapter.ViewHolder's name field from the row view and clears it again on
 * unbind. findRequiredViewAsType fails if the row lacks txtGenre or if that view is not a
 * TextView.
 */
package pl.belsazo.popcomics.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class HintsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HintsListAdapter.ViewHolder target;

  @UiThread
  public HintsListAdapter$ViewHolder_ViewBinding(HintsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.txtGenre, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintsListAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

/*
 * Looks up the three unlock rows by id in the inflated dialog layout and assigns them to a
 * DialogUnlockEpisode; each lookup fails with an error if the view is missing or of another type.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class DialogUnlockEpisode_ViewBinding implements Unbinder {
  private DialogUnlockEpisode target;

  public DialogUnlockEpisode_ViewBinding(DialogUnlockEpisode target, View source) {
    this.target = target;

    target.row0 = Utils.findRequiredViewAsType(source, R.id.row_0, "field 'row0'", UnlockRowLayout.class);
    target.row1 = Utils.findRequiredViewAsType(source, R.id.row_1, "field 'row1'", UnlockRowLayout.class);
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'row2'", UnlockRowLayout.class);
  }

  @Override
  public void unbind() {
    DialogUnlockEpisode target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row0 = null;
    target.row1 = null;
    target.row2 = null;
  }
}

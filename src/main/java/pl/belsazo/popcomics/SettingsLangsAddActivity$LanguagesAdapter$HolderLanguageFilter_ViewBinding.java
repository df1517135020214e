/*
 * Wires one language row holder to its row view: the constructor looks up the name text and the
 * reorder image in the given view and stores them in the holder's fields. unbind clears those
 * fields and the stored target.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsLangsAddActivity$LanguagesAdapter$HolderLanguageFilter_ViewBinding implements Unbinder {
  private SettingsLangsAddActivity.LanguagesAdapter.HolderLanguageFilter target;

  public SettingsLangsAddActivity$LanguagesAdapter$HolderLanguageFilter_ViewBinding(SettingsLangsAddActivity.LanguagesAdapter.HolderLanguageFilter target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row view lacks this id or the view has
    // another type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_language_name, "field 'txtName'", TextView.class);
    target.imgHandle = Utils.findRequiredViewAsType(source, R.id.img_reorder, "field 'imgHandle'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsLangsAddActivity.LanguagesAdapter.HolderLanguageFilter target = this.target;
    // Unbinding works once: the target is nulled on the next line, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgHandle = null;
  }
}

/*
 * Connects a HolderLanguageFilter's view fields to views inside its row and releases them again.
 * The constructor looks up each id under source and assigns it with the stated type; the quoted
 * field text names the field when a lookup fails. unbind may run once: it drops the holder
 * reference and nulls every field, and a second call throws IllegalStateException.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsLangsListActivity$LanguagesAdapter$HolderLanguageFilter_ViewBinding implements Unbinder {
  private SettingsLangsListActivity.LanguagesAdapter.HolderLanguageFilter target;

  public SettingsLangsListActivity$LanguagesAdapter$HolderLanguageFilter_ViewBinding(
      SettingsLangsListActivity.LanguagesAdapter.HolderLanguageFilter target, View source) {
    this.target = target;

    // Requires txt_language_name, while the holder's own constructor also accepts txt_button_name.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_language_name, "field 'txtName'", TextView.class);
    target.imgHandle = Utils.findRequiredViewAsType(source, R.id.img_reorder, "field 'imgHandle'", ImageView.class);
    target.layNormal = Utils.findRequiredViewAsType(source, R.id.lay_normal, "field 'layNormal'", ViewGroup.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_confirm_message, "field 'txtMessage'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_confirm_yes, "field 'btnYes'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_confirm_cancel, "field 'btnCancel'", Button.class);
  }

  @Override public void unbind() {
    SettingsLangsListActivity.LanguagesAdapter.HolderLanguageFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgHandle = null;
    target.layNormal = null;
    target.txtMessage = null;
    target.btnYes = null;
    target.btnCancel = null;
  }
}

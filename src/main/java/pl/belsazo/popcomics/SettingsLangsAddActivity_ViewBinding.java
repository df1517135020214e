/*
 * Sets the activity's recycler view field to the view with id list_languages and clears it on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsLangsAddActivity_ViewBinding implements Unbinder {
  private SettingsLangsAddActivity target;

  public SettingsLangsAddActivity_ViewBinding(SettingsLangsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsLangsAddActivity_ViewBinding(SettingsLangsAddActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_languages, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingsLangsAddActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Binds the activity's recyclerView field to the list_languages view and releases it on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set; unbind nulls the field and throws if called twice.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsLangsListActivity_ViewBinding implements Unbinder {
  private SettingsLangsListActivity target;

  public SettingsLangsListActivity_ViewBinding(SettingsLangsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsLangsListActivity_ViewBinding(SettingsLangsListActivity target,
      View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.list_languages, "field 'recyclerView'",
            RecyclerView.class);
  }

  @Override public void unbind() {
    SettingsLangsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Connects the activity's list view. The one-argument constructor searches the window's decor
 * view, and the two-argument one looks up the required ListView by id and stores it in the
 * activity's listView field.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsSocialMediaActivity_ViewBinding implements Unbinder {
  private SettingsSocialMediaActivity target;

  public SettingsSocialMediaActivity_ViewBinding(SettingsSocialMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsSocialMediaActivity_ViewBinding(SettingsSocialMediaActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.socialMediaListView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SettingsSocialMediaActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

/*
 * Binds the activity's toolbar, refresh layout and recycler view fields to views found by id under
 * a root view, and nulls them again on unbind.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthorShowActivity_ViewBinding implements Unbinder {
  private AuthorShowActivity target;

  public AuthorShowActivity_ViewBinding(AuthorShowActivity target) {
    // The default root is the window decor view, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorShowActivity_ViewBinding(AuthorShowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, and the description string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'layRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorShowActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layRefresh = null;
    target.mRecyclerView = null;
  }
}

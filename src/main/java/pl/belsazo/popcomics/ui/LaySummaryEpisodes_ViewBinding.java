/*
 * Finds the episodes RecyclerView inside a LaySummaryEpisodes by id and clears it on unbind.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class LaySummaryEpisodes_ViewBinding implements Unbinder {
  private LaySummaryEpisodes target;

  @UiThread
  public LaySummaryEpisodes_ViewBinding(LaySummaryEpisodes target) {
    // The layout serves as both the target and the search root.
    this(target, target);
  }

  @UiThread
  public LaySummaryEpisodes_ViewBinding(LaySummaryEpisodes target, View source) {
    this.target = target;

    // Binding fails at inflation if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.mRecyclerEpisodes = Utils.findRequiredViewAsType(source, R.id.recycler_episodes_in_summary, "field 'mRecyclerEpisodes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaySummaryEpisodes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerEpisodes = null;
  }
}

/*
 * Binds StoryEpisodesView's RecyclerView field to the view with id main_list_view and nulls it
 * again in unbind, throwing if that view is missing or unbind runs twice.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class StoryEpisodesView_ViewBinding implements Unbinder {
  private StoryEpisodesView target;

  public StoryEpisodesView_ViewBinding(StoryEpisodesView target) {
    // The view searches its own children, so source and target are the same object.
    this(target, target);
  }

  public StoryEpisodesView_ViewBinding(StoryEpisodesView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoryEpisodesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

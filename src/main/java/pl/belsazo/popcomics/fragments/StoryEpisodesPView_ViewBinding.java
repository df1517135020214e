/*
 * Fills StoryEpisodesPView's mRecyclerView from the main_list_view child by ID. The one-argument
 * constructor uses the view as its own search root, like ButterKnife.bind(this, this) in init.
 * unbind nulls the field and throws IllegalStateException on a second call.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class StoryEpisodesPView_ViewBinding implements Unbinder {
  private StoryEpisodesPView target;

  @UiThread
  public StoryEpisodesPView_ViewBinding(StoryEpisodesPView target) {
    this(target, target);
  }

  @UiThread
  public StoryEpisodesPView_ViewBinding(StoryEpisodesPView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEpisodesPView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

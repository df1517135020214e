/*
 * Connects a ViewLibrary to its child views and its click handler, and undoes both in unbind. The
 * one-argument constructor searches the view's own hierarchy for the ids. A click on the
 * choose-story text goes to choseStoryListener through a debouncing listener.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class ViewLibrary_ViewBinding implements Unbinder {
  private ViewLibrary target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f0a0540;

  public ViewLibrary_ViewBinding(ViewLibrary source) {
    this(source, source);
  }

  public ViewLibrary_ViewBinding(final ViewLibrary target, View source) {
    this.target = target;

    View view;
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty_library, "field 'layEmpty'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_my_library, "field 'mListView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // findRequiredView fails if the layout has no view with this id; the quoted method name is
    // only used in that error message.
    view = Utils.findRequiredView(source, R.id.txt_my_library_choose_story, "method 'choseStoryListener'");
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseStoryListener();
      }
    });
  }

  @Override
  public void unbind() {
    ViewLibrary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws at the check above.
    this.target = null;

    target.layEmpty = null;
    target.mListView = null;
    target.mSwipeLayout = null;

    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
  }
}

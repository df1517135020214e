/*
 * Fills eight view fields of ReaderScrollActivity from a source view at construction and sets each
 * back to null in unbind. Each lookup is required, so the layout must contain every id listed.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.ui.ReaderGesturesLayout;
import pl.belsazo.popcomics.ui.TooltipLayout;

public class ReaderScrollActivity_ViewBinding implements Unbinder {
  private ReaderScrollActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * when this runs.
   */
  public ReaderScrollActivity_ViewBinding(ReaderScrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReaderScrollActivity_ViewBinding(ReaderScrollActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when a view is
    // missing or has another type.
    target.layToolipWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_tooltip_in_reader, "field 'layToolipWrapper'", ViewGroup.class);
    target.tooltip = Utils.findRequiredViewAsType(source, R.id.tooltip_layout_in_reader, "field 'tooltip'", TooltipLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_reader, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.lay_reader_toolbar, "field 'mBottomBar'", ReaderToolbarLayout.class);
    target.layGestures = Utils.findRequiredViewAsType(source, R.id.lay_gestures, "field 'layGestures'", ReaderGesturesLayout.class);
    target.layTsukkomis = Utils.findRequiredViewAsType(source, R.id.lay_tsukkomis, "field 'layTsukkomis'", FrameLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar_wrapper, "field 'layBottom'", LinearLayout.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ReaderScrollActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layToolipWrapper = null;
    target.tooltip = null;
    target.mRecyclerView = null;
    target.mBottomBar = null;
    target.layGestures = null;
    target.layTsukkomis = null;
    target.layBottom = null;
    target.txtProgress = null;
  }
}

/*
 * Fills the activity's recycler and swipe-refresh fields from its view tree by id, and nulls them
 * on unbind.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.ui.RecyclerViewWithOverScroll;

public class BuyCoinsActivity_ViewBinding implements Unbinder {
  private BuyCoinsActivity target;

  public BuyCoinsActivity_ViewBinding(BuyCoinsActivity target) {
    // With no view given, lookups search the window's decor view, so setContentView must already
    // have run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCoinsActivity_ViewBinding(BuyCoinsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_coins, "field 'mRecyclerView'", RecyclerViewWithOverScroll.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyCoinsActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}

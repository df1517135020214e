/*
 * Binds the activity's six view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. Note that
 * txtBalance is bound to the view with id txtTitle. A missing id or a wrong view type throws
 * during binding, with the field named in the message.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.ui.LayRowBalance;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Passes the whole window view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_history_items, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.row_balance, "field 'layBalance'", LayRowBalance.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtBalance'", TextView.class);
    target.laySelectDate = Utils.findRequiredViewAsType(source, R.id.laySelectDate, "field 'laySelectDate'", FrameLayout.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Like the holder binding, this can run only once. The next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.layBalance = null;
    target.txtBalance = null;
    target.laySelectDate = null;
    target.txtDateRange = null;
  }
}

/*
 * Binds the eight views of one history row to the fields of a HolderHistoryItem and clears them
 * again on unbind. Each view is looked up by id inside the given row view. ButterKnife's
 * Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and names
 * the quoted field in the message. The holder's own constructor starts this by calling
 * ButterKnife.bind(this, view).
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletActivity$HistoryAdapter$HolderHistoryItem_ViewBinding implements Unbinder {
  private WalletActivity.HistoryAdapter.HolderHistoryItem target;

  /**
   * The holder's fields are filled in place, so they are usable as soon as this constructor
   * returns.
   */
  public WalletActivity$HistoryAdapter$HolderHistoryItem_ViewBinding(WalletActivity.HistoryAdapter.HolderHistoryItem target,
      View source) {
    this.target = target;

    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity.HistoryAdapter.HolderHistoryItem target = this.target;
    // Unbinding is allowed only once. The next line sets target to null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object stays
    // alive.
    target.imgCoin = null;
    target.imgStatus = null;
    target.imgArrow = null;
    target.txtDate = null;
    target.txtHour = null;
    target.txtBalance = null;
    target.txtStatus = null;
    target.txtName = null;
  }
}

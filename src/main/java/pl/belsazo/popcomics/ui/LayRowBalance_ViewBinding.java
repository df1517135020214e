/*
 * Assigns the title, value, coin icon and buy button of a LayRowBalance by id and clears them on
 * unbind, throwing if unbind runs twice.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class LayRowBalance_ViewBinding implements Unbinder {
  private LayRowBalance target;

  @UiThread
  public LayRowBalance_ViewBinding(LayRowBalance target) {
    // The row itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public LayRowBalance_ViewBinding(LayRowBalance target, View source) {
    this.target = target;

    target.txtBalanceTitle = Utils.findRequiredViewAsType(source, R.id.txtBalanceTitle, "field 'txtBalanceTitle'", TextView.class);
    target.txtBalanceValue = Utils.findRequiredViewAsType(source, R.id.txtBalanceValue, "field 'txtBalanceValue'", TextView.class);
    // The id imgCoin is looked up only inside this row, so the same id used in other layouts does
    // not clash.
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    target.btnBuyCoins = Utils.findRequiredViewAsType(source, R.id.btnBuyCoins, "field 'btnBuyCoins'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayRowBalance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the row with no references to its children.
    target.txtBalanceTitle = null;
    target.txtBalanceValue = null;
    target.imgCoin = null;
    target.btnBuyCoins = null;
  }
}

/*
 * Binds the header holder's text view from its row by id and clears that reference again on
 * unbind.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyCoinsActivity$CoinsAdapter$HolderHeader_ViewBinding implements Unbinder {
  private BuyCoinsActivity.CoinsAdapter.HolderHeader target;

  public BuyCoinsActivity$CoinsAdapter$HolderHeader_ViewBinding(BuyCoinsActivity.CoinsAdapter.HolderHeader target,
      View source) {
    this.target = target;

    // Fails, naming the field, if txt_header_name is missing or not a TextView.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header_name, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCoinsActivity.CoinsAdapter.HolderHeader target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
  }
}

/*
 * Looks up the product row's four text views and two SimpleDraweeView images by id in the given
 * row view and stores them on the holder. unbind clears all six and refuses a second call.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class BuyCoinsActivity$CoinsAdapter$HolderItemCoins_ViewBinding implements Unbinder {
  private BuyCoinsActivity.CoinsAdapter.HolderItemCoins target;

  public BuyCoinsActivity$CoinsAdapter$HolderItemCoins_ViewBinding(
      BuyCoinsActivity.CoinsAdapter.HolderItemCoins target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws when the holder is
    // created, and the message names the field.
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPromo1 = Utils.findRequiredViewAsType(source, R.id.txtPromo1, "field 'txtPromo1'", TextView.class);
    target.txtPromo2 = Utils.findRequiredViewAsType(source, R.id.txtPromo2, "field 'txtPromo2'", TextView.class);
    target.txtBuyNow = Utils.findRequiredViewAsType(source, R.id.txtBuyNow, "field 'txtBuyNow'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.imgCoinPrice, "field 'imgPrice'", SimpleDraweeView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgCoinBg, "field 'imgLeft'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BuyCoinsActivity.CoinsAdapter.HolderItemCoins target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the IllegalStateException above.
    this.target = null;

    target.txtPrice = null;
    target.txtPromo1 = null;
    target.txtPromo2 = null;
    target.txtBuyNow = null;
    target.imgPrice = null;
    target.imgLeft = null;
  }
}

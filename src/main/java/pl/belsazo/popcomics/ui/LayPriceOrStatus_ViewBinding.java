/*
 * Fills the three view fields of a LayPriceOrStatus from its children by id and empties them again
 * on unbind. ButterKnife.bind(this, this) in the layout reaches the two-argument constructor.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class LayPriceOrStatus_ViewBinding implements Unbinder {
  private LayPriceOrStatus target;

  @UiThread
  public LayPriceOrStatus_ViewBinding(LayPriceOrStatus target) {
    // Uses the layout itself as the root searched for children.
    this(target, target);
  }

  @UiThread
  public LayPriceOrStatus_ViewBinding(LayPriceOrStatus target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field when the id is absent or the
    // view has another type.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtEpisodeStatus, "field 'txtStatus'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayPriceOrStatus target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.txtPrice = null;
    target.imgCoin = null;
  }
}

/*
 * Connects the four view fields of a SocialMediaListAdapter.ViewHolder to a row's child views and
 * releases them again. Each lookup is required and typed, so a row layout that lacks one of the
 * ids, or holds the wrong widget class there, throws while the holder is built. unbind may run
 * only once.
 */
package pl.belsazo.popcomics.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class SocialMediaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialMediaListAdapter.ViewHolder target;

  @UiThread
  public SocialMediaListAdapter$ViewHolder_ViewBinding(SocialMediaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.socialMediaIconImageView, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.socialMediaNameTextView, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.socialMediaAddressTextView, "field 'address'", TextView.class);
    // The switch is found by the socialMediaSeekBar id, but the view there must be a SwitchCompat.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.socialMediaSeekBar, "field 'aSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMediaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.address = null;
    target.aSwitch = null;
  }
}

/*
 * Connects HolderPage's fields to the views of one inflated grid row and releases them again. The
 * constructor looks up each id in the row view and casts it to the field's type, failing when a
 * view is missing or of another type; unbind sets every field back to null.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class GoToPageActivity$HolderPage_ViewBinding implements Unbinder {
  private GoToPageActivity.HolderPage target;

  @UiThread
  public GoToPageActivity$HolderPage_ViewBinding(GoToPageActivity.HolderPage target, View source) {
    this.target = target;

    target.cardGoto = Utils.findRequiredViewAsType(source, R.id.card_goto, "field 'cardGoto'", FrameLayout.class);
    target.txtPageNumber = Utils.findRequiredViewAsType(source, R.id.txt_page_number, "field 'txtPageNumber'", TextView.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgMain'", SimpleDraweeView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", RelativeLayout.class);
    target.txtSeen = Utils.findRequiredViewAsType(source, R.id.txt_seen, "field 'txtSeen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToPageActivity.HolderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.cardGoto = null;
    target.txtPageNumber = null;
    target.imgMain = null;
    target.layMain = null;
    target.txtSeen = null;
  }
}

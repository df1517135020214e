/*
 * Assigns a KeyboardLayout's child views to its bound fields by id, and clears them again. The
 * one-argument constructor searches the layout's own children, matching ButterKnife.bind(this,
 * this) in KeyboardLayout.init. All fifteen lookups are required. unbind nulls the same fields and
 * detaches from the layout, and it may succeed only once.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class KeyboardLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null marks a binding that has already been released.
   */
  private KeyboardLayout target;

  @UiThread
  public KeyboardLayout_ViewBinding(KeyboardLayout target) {
    // The layout serves both as the owner of the fields and as the root that is searched for the
    // ids.
    this(target, target);
  }

  @UiThread
  public KeyboardLayout_ViewBinding(KeyboardLayout target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is missing or the view has a
    // different type, so an incomplete keypad layout fails here rather than on first use.
    target.txtInput = Utils.findRequiredViewAsType(source, R.id.txt_input, "field 'txtInput'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.layKbInner = Utils.findRequiredViewAsType(source, R.id.lay_kb_inner, "field 'layKbInner'", LinearLayout.class);
    target.txtCursor = Utils.findRequiredViewAsType(source, R.id.txt_cursor, "field 'txtCursor'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn_0, "field 'btn0'", Button.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", Button.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn5'", Button.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btn6'", Button.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btn7'", Button.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btn8'", Button.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'btn9'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go_to_page, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardLayout target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, KeyboardLayout methods that read these fields, such as getValue, cannot be used
    // until the layout is bound again.
    target.txtInput = null;
    target.btnDelete = null;
    target.layKbInner = null;
    target.txtCursor = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btnGo = null;
  }
}

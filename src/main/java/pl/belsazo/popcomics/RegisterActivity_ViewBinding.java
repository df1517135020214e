/*
 * Connects RegisterActivity's annotated fields to views under a root view and gives the register
 * and three social buttons debounced click handlers that call the activity's methods. The views
 * that got listeners are kept here, because the social buttons have no field in the activity.
 * unbind clears both the fields and the listeners, and the cleared target marks the binding as
 * spent.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  private RegisterActivity target;

  private View btnRegisterView;

  private View facebookView;

  private View twitterView;

  private View googleView;

  /**
   * Uses the window's decor view as root, so it only finds views after setContentView; onCreate
   * calls ButterKnife.bind after it.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field or method in its message if the
   * id is missing, so a layout change surfaces at bind time.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.retypePassImageView = Utils.findRequiredViewAsType(source, R.id.retypePasswordShowImageView, "field 'retypePassImageView'", ImageView.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.imgShowPassword, "field 'showPassword'", ImageView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.signUpWarningImageView, "field 'warningIcon'", ImageView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email_in_register, "field 'editEmail'", EditText.class);
    target.editPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pass_confirm_in_register, "field 'editPasswordConfirm'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.signUpPasswordEditText, "field 'editPassword'", EditText.class);
    target.errorPasswordLabel = Utils.findRequiredViewAsType(source, R.id.errorPasswordLabel, "field 'errorPasswordLabel'", TextView.class);
    target.btnGoToLogin = Utils.findRequiredViewAsType(source, R.id.signUpSignIn, "field 'btnGoToLogin'", Button.class);
    // The register button is both a field and a click target, so it is found once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'clickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener drops a repeat click that arrives straight after the first, so a
    // quick double tap does not send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorEmailLabel = Utils.findRequiredViewAsType(source, R.id.errorEmailLabel, "field 'errorEmailLabel'", TextView.class);
    target.errorEmailImageView = Utils.findRequiredViewAsType(source, R.id.errorEmailImageView, "field 'errorEmailImageView'", ImageView.class);
    target.txtTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_privacy, "field 'txtTermsAndPrivacy'", TextView.class);
    target.checkEmails = Utils.findRequiredViewAsType(source, R.id.checkbox_email, "field 'checkEmails'", AppCompatCheckBox.class);
    // The social buttons are looked up only to attach click handlers; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.signUpFacebook, "method 'clickFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpTwitter, "method 'clickTwitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInGoogle, "method 'clickGoogle'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoogle();
      }
    });
  }

  /**
   * A second call throws because target is already null. The fields are nulled so the activity no
   * longer holds the views, then the listeners are removed so the views no longer reference the
   * activity through them.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retypePassImageView = null;
    target.showPassword = null;
    target.warningIcon = null;
    target.editEmail = null;
    target.editPasswordConfirm = null;
    target.editPassword = null;
    target.errorPasswordLabel = null;
    target.btnGoToLogin = null;
    target.btnRegister = null;
    target.toolbar = null;
    target.errorEmailLabel = null;
    target.errorEmailImageView = null;
    target.txtTermsAndPrivacy = null;
    target.checkEmails = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    googleView.setOnClickListener(null);
    googleView = null;
  }
}

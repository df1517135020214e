/*
 * Connects LoginActivity's @BindView fields and @OnClick methods to the views of its layout. The
 * constructor looks up each required view, casts it to the field's type and wraps each click
 * method in a DebouncingOnClickListener that calls the activity. unbind reverses this by nulling
 * the activity's fields and removing every listener, and it may run only once per binding.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can later remove
   * that listener; views bound only as fields need no such reference.
   */
  private View view2131362308;

  private View view2131362846;

  private View view2131362844;

  private View view2131362848;

  private View view2131362847;

  private View view2131362253;

  private View view2131362854;

  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Searches the whole window's decor view, so the content view must already be set, as
    // LoginActivity does by calling setContentView before ButterKnife.bind.
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.signInPasswordEditText, "field 'editPassword'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.signInEmailEditText, "field 'editEmail'", EditText.class);
    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.errorLabel, "field 'errorLabel'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.imgSigninWarning, "field 'warningIcon'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The show-password view is both a field and a click target, so it is found once, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.imgShowPassword, "field 'passwordShowImageView' and method 'showPass'");
    target.passwordShowImageView = Utils.castView(view, R.id.imgShowPassword, "field 'passwordShowImageView'", ImageView.class);
    view2131362308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInForgotten, "field 'txtForgotten' and method 'clickForgottenPass'");
    target.txtForgotten = Utils.castView(view, R.id.signInForgotten, "field 'txtForgotten'", TextView.class);
    view2131362846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgottenPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInFacebook, "method 'clickFacebook'");
    view2131362844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInLoginBtn, "method 'clickLogin'");
    view2131362848 = view;
    // The debouncing wrapper ignores clicks that arrive in quick succession, so a fast double tap
    // on the login button starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInGoogle, "method 'clickGoogle'");
    view2131362847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToRegister, "method 'clickRegister'");
    view2131362253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInTwitter, "method 'clickTwitter'");
    view2131362854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwitter();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editEmail = null;
    target.errorLabel = null;
    target.warningIcon = null;
    target.toolbar = null;
    target.passwordShowImageView = null;
    target.txtForgotten = null;

    // Removing the listeners breaks the views' references to the activity, which the anonymous
    // listeners hold through target.
    view2131362308.setOnClickListener(null);
    view2131362308 = null;
    view2131362846.setOnClickListener(null);
    view2131362846 = null;
    view2131362844.setOnClickListener(null);
    view2131362844 = null;
    view2131362848.setOnClickListener(null);
    view2131362848 = null;
    view2131362847.setOnClickListener(null);
    view2131362847 = null;
    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362854.setOnClickListener(null);
    view2131362854 = null;
  }
}

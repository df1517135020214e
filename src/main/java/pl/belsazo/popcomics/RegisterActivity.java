/*
 * Runs an email sign-up screen: onCreate binds the views, tints the inputs, turns the terms and
 * privacy phrases into tappable links and sets up the listeners. Tapping register clears old error
 * marks and checks that the two passwords match. If they match, it sends a register request
 * carrying the email checkbox state; on success it logs in with the returned email and the typed
 * password, and on failure it puts the server's field errors on the labels and icons. The social
 * buttons pass the same checkbox state to the base class flows. Going to login either returns to
 * the caller or opens login for a result, and onActivityResult redirects when the user ended up
 * logged in.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.FieldSignIn;
import pl.belsazo.popcomics.network.dto.SignInErrorResponse;
import pl.belsazo.popcomics.network.dto.User;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestRegisterWithEmail;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.InternalLinkListener;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class RegisterActivity extends LoginBaseActivity implements InternalLinkListener {

    String TAG = getClass().getName();
    /**
     * Request code for the login screen opened by clickLogin; onActivityResult matches on it to
     * decide whether to redirect.
     */
    private static final int REQUEST_SHOW_LOGIN = 20233; //request code

    @BindView(R.id.edit_email_in_register)
    EditText editEmail;
    @BindView(R.id.edit_pass_confirm_in_register)
    EditText editPasswordConfirm;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.signUpSignIn)
    Button btnGoToLogin;
    @BindView(com.popcomics.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.signUpPasswordEditText)
    EditText editPassword;
    @BindView(R.id.errorEmailLabel)
    TextView errorEmailLabel;
    @BindView(R.id.errorPasswordLabel)
    TextView errorPasswordLabel;
    @BindView(R.id.errorEmailImageView)
    ImageView errorEmailImageView;
    @BindView(R.id.signUpWarningImageView)
    ImageView warningIcon;
    @BindView(R.id.imgShowPassword)
    ImageView showPassword;

    @BindView(R.id.retypePasswordShowImageView)
    ImageView retypePassImageView;
    @BindView(R.id.txt_terms_and_privacy)
    TextView txtTermsAndPrivacy;
    @BindView(R.id.checkbox_email)
    AppCompatCheckBox checkEmails;

    /**
     * HINT_PRIVACY and HINT_TERMS are attached to each link span and come back through clickLink,
     * which picks the web view activity by them, so the two values must differ.
     */
    private static final int HINT_PRIVACY = 100;
    private static final int HINT_TERMS = 10;

    private Drawable defaultEditTextBackground;

    /**
     * Muted tint read once in onCreate; cleanErrors reapplies it to turn a field back from the red
     * error tint.
     */
    private int black_15;

    /**
     * When isFromApp is set it hands RESULT_OK back to the caller and closes; otherwise it starts
     * MainActivity without calling finish, so this screen stays on the stack.
     */
    @Override
    protected void onSuccessRedirect() {
        if (isFromApp) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
        }
    }

    @Override
    protected void handleErrorLogin(Throwable e) {
        // The error body is parsed as DefaultResponse; when parsing yields null no alert is shown.
        DefaultResponse error = UtilsRetro.handleThrowable(e, DefaultResponse.class);
        if (error != null) {
            Utils.alert(error.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_register);
        ButterKnife.bind(this);
        // The progress bar is wrapped and stopped at once so the screen starts idle; apiRegister
        // starts it again.
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();


        black_15 = getResources().getColor(R.color.black_15);
        // SRC_ATOP paints the tint only where the field background is drawn, recolouring it while
        // keeping its shape; the same mode is used for the red error tint.
        editEmail.getBackground().setColorFilter(black_15, android.graphics.PorterDuff.Mode.SRC_ATOP);
        editPassword.getBackground().setColorFilter(black_15, android.graphics.PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPassword, true);
        editPasswordConfirm.getBackground().setColorFilter(black_15, android.graphics.PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPasswordConfirm, true);

        defaultEditTextBackground = new EditText(this).getBackground();
        // Taps on this navigation icon arrive in onOptionsItemSelected as android.R.id.home once
        // the toolbar is the action bar.
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.sign_up_toolbar));
        setSupportActionBar(toolbar);
        String termsAndPrivacy = getString(R.string.txt_terms_and_privacy);
        String termsLink = getString(R.string.txt_terms_link);
        String privacyLink = getString(R.string.txt_privacy_link);

        // Both links mark substrings of one spannable: termsLink and privacyLink must appear in
        // termsAndPrivacy, and each carries its hint code, with this activity as the listener that
        // gets the click.
        SpannableString ss = new SpannableString(termsAndPrivacy);
        String url = "https://www.app-site.example/terms_of_service";
        Utils.buildLinkSpannable(ss, termsLink, url, HINT_TERMS, this);
        String url2 = "https://www.app-site.example/privacy_policy";
        Utils.buildLinkSpannable(ss, privacyLink, url2, HINT_PRIVACY, this);

        txtTermsAndPrivacy.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the link spans, so the
        // links would not react.
        txtTermsAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        /************************ LISTENERS ***************************/
        setupListener();

    }


    /**
     * Only the email and the first password go into the request; the confirm field is used just
     * for the match check. On a mismatch isDataValid has already cleared the old marks, so only
     * the mismatch state is shown: red eye icon, red confirm field, warning icon and label.
     */
    @OnClick(R.id.btnRegister)
    public void clickRegister() {
        if (isDataValid()) {
            RequestRegisterWithEmail request = new RequestRegisterWithEmail();
            request.setEmail(editEmail.getText().toString());
            request.setPassword(editPassword.getText().toString());
            apiRegister(request);
        } else {
            retypePassImageView.setImageResource(R.drawable.eye_red);
            errorPasswordLabel.setText("Your passwords don't match.");
            editPasswordConfirm.getBackground().setColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP);
            warningIcon.setVisibility(View.VISIBLE);
            errorPasswordLabel.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each eye icon toggles only its own field: a non-null transformation means the text is
     * masked, so it is set to null to show it, and a new PasswordTransformationMethod masks it
     * again.
     */
    private void setupListener() {
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editPassword.getTransformationMethod() != null) {
                    editPassword.setTransformationMethod(null);
                } else {
                    editPassword.setTransformationMethod(new PasswordTransformationMethod());
                }

            }
        });

        btnGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLogin();
            }
        });

        retypePassImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editPasswordConfirm.getTransformationMethod() != null) {
                    editPasswordConfirm.setTransformationMethod(null);
                } else {
                    editPasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
    }

    /**
     * With isCalledFromTwin set it returns RESULT_CANCELED and finishes instead of opening another
     * login screen; otherwise it starts LoginActivity for REQUEST_SHOW_LOGIN, passing true under
     * the long key and forwarding isFromApp.
     */
    private void clickLogin() {
        if (isCalledFromTwin) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Intent loginAct = new Intent(this, LoginActivity.class);
            loginAct.putExtra("called login from register or register from login", true);
            loginAct.putExtra("fromAppLoginKey", isFromApp);
            startActivityForResult(loginAct, REQUEST_SHOW_LOGIN);
        }
    }

    /**
     * Resets every error mark that clickRegister and setErrorInfoUI can set. The password field is
     * not re-tinted because neither of them tints it.
     */
    private void cleanErrors() {
        warningIcon.setVisibility(View.GONE);
        retypePassImageView.setImageResource(R.drawable.eye_password);
        errorEmailImageView.setVisibility(View.GONE);
        errorEmailLabel.setVisibility(View.GONE);
        errorPasswordLabel.setVisibility(View.GONE);
        editEmail.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        editPasswordConfirm.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * cleanErrors runs first as a side effect, so every register tap starts from a clean screen.
     * The check is exact string equality, so two empty fields count as matching and go on to the
     * register call.
     */
    private boolean isDataValid() {
        cleanErrors();
        return editPassword.getText().toString().equals(editPasswordConfirm.getText().toString());
    }

    /**
     * Progress starts only while the activity is not finishing. The success branch does not stop
     * it, so the bar stays visible into apiLoginUser; only the error branch stops it here.
     */
    private void apiRegister(RequestRegisterWithEmail request) {
        if (!isFinishing()) {
            mProgressUtil.startProgress();
        }

        // The subscription flag is read from the checkbox at send time, not when the request is
        // built in clickRegister.
        request.setSubscribeToEmails(checkEmails.isChecked());
        ApiBuilder.getApi()
                .register(request)
                .compose(defaultCompose())
                .subscribe(
                        new Action1<User>() {
                            @Override
                            public void call(User payload) {
                                // The follow-up login takes its email from the returned User and
                                // its password from the field, which still holds what was
                                // registered.
                                RequestRegisterWithEmail t = new RequestRegisterWithEmail();
                                t.setEmail(payload.getEmail());
                                t.setPassword(editPassword.getText().toString());

                                Stats.logRegister("email", mFirebaseAnals);
                                apiLoginUser(t);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Anything thrown while parsing or showing the errors falls back
                                // to a generic connection error toast. When parsing gives null,
                                // only the progress bar is stopped and nothing is shown.
                                try {
                                    if (!isFinishing()) {
                                        mProgressUtil.stopProgress();
                                    }
                                    Utils.log("onApiFailure");
                                    SignInErrorResponse error = UtilsRetro.handleThrowable(throwable, SignInErrorResponse.class);
                                    if (error != null) {
                                        setErrorInfoUI(error);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(RegisterActivity.this, R.string.connection_error_message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
    }

    /**
     * It clears old marks first so only this response's errors show. For each FieldSignIn the
     * first password message goes to the password label with the confirm field tinted red, and the
     * first email message goes to the email label. With several entries, later ones overwrite
     * earlier label text; e.g. password ["too short"] with email [] marks only the password.
     */
    private void setErrorInfoUI(SignInErrorResponse errors) {
        cleanErrors();
        for (FieldSignIn field : errors.getFields()) {
            if (field.getPassword().size() > 0) {
                errorPasswordLabel.setText(field.getPassword().get(0));
                editPasswordConfirm.getBackground().setColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP);
                warningIcon.setVisibility(View.VISIBLE);
                errorPasswordLabel.setVisibility(View.VISIBLE);
                retypePassImageView.setImageResource(R.drawable.eye_red);
            }
            if (field.getEmail().size() > 0) {
                errorEmailLabel.setText(field.getEmail().get(0));
                editEmail.getBackground().setColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP);
                errorEmailImageView.setVisibility(View.VISIBLE);
                errorEmailLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each social sign-up passes the email checkbox state, so the subscription choice also applies
     * to those flows.
     */
    @OnClick(R.id.signUpFacebook)
    public void clickFacebook() {
        startFacebookLogin(checkEmails.isChecked());
    }

    @OnClick(R.id.signUpTwitter)
    public void clickTwitter() {
        startTwitterLogin(checkEmails.isChecked());
    }

    @OnClick(R.id.signInGoogle)
    public void clickGoogle() {
        startGoogleLogin(checkEmails.isChecked());
    }

    /**
     * The keyboard is hidden only when the screen is closing, not on an ordinary pause such as
     * opening the terms page.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            Utils.hideKeyboard(this);
        }
    }

    /**
     * The url is ignored; the hint alone picks the activity, and an unknown hint does nothing.
     */
    @Override
    public void clickLink(String url, int hint) {
        if (hint == HINT_PRIVACY) {
            startActivity(new Intent(this, PrivacyWebViewActivity.class));
        } else if (hint == HINT_TERMS) {
            startActivity(new Intent(this, TermsWebViewActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // It checks the app-wide login state rather than resultCode, so any login completed in the
        // started screen triggers the redirect.
        if (requestCode == REQUEST_SHOW_LOGIN) {
            if (App.get().isLoggedIn()) {
                onSuccessRedirect();
            }
        }
    }
}

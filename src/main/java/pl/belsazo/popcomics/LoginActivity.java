/*
 * Runs the email and password sign-in screen on top of LoginBaseActivity. Clicks wired by
 * LoginActivity_ViewBinding either build an email login request for apiLoginUser or start one of
 * the base class's Facebook, Google or Twitter flows. The base class calls back into
 * onSuccessRedirect and handleErrorLogin, which this class implements. On success it either
 * returns RESULT_OK to the calling screen or opens MainActivity; on failure it shows the server's
 * message beside the password field. The isFromApp and isCalledFromTwin flags, read in the base
 * onCreate, decide where success and the register button lead.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.belsazo.popcomics.network.dto.SignInErrorResponse;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestRegisterWithEmail;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

public class LoginActivity extends LoginBaseActivity {

    /**
     * Static, so it outlives one activity instance; when true, the next onCreate fills both fields
     * and submits once, then clears the flag so later launches behave normally.
     */
    public static boolean debugAutoLogin = false;

    // Request codes for screens that ask the user to log in first
    public static final int REQUEST_LOGIN_FOR_RATE = 220;
    public static final int REQUEST_LOGIN_FOR_SUBSCRIPTION_SET = 221;
    public static final int REQUEST_LOGIN_FOR_COMMENT = 222;
    public static final int REQUEST_LOGIN_FOR_LIKE = 223;
    public static final int REQUEST_LOGIN_FOR_REPORT_STORY = 224;
    public static final int REQUEST_LOGIN_FOR_REPORT_EPISODE = 225;
    public static final int REQUEST_LOGIN_FOR_TSUKKOMU = 226;
    public static final int REQUEST_LOGIN_FOR_REPLY = 227;
    public static final int REQUEST_LOGIN_FOR_EDIT_COMMENT = 228;
    public static final int REQUEST_LOGIN_FOR_DELETE_COMMENT = 229;
    public static final int REQUEST_LOGIN_FOR_UNLOCK_EPISODE = 230;
    public static final int REQUEST_LOGIN_FOR_SETTINGS = 231;
    public static final int REQUEST_LOGIN_FOR_NOTIFS = 232;
    public static final int REQUEST_LOGIN_FOR_BUY_COINS = 233;
    public static final int REQUEST_LOGIN_FOR_LIBRARY = 234;
    public static final int REQUEST_LOGIN_FOR_PORTFOLIO = 235;
    public static final int REQUEST_LOGIN_FOR_WALLLET = 236;

    /**
     * The request codes above form the contiguous range 220 to 236, and isLoginRequest depends
     * only on these two bounds, so any new code must fall inside them or move a bound.
     */
    private static final int MAX_REQUEST_LOGIN_CODE = 236;
    private static final int MIN_REQUEST_LOGIN_CODE = 220;

    /**
     * Decides by a range test alone: 228 (edit comment) gives true, while this class's
     * REQUEST_REGISTER value of 101 gives false.
     */
    public static boolean isLoginRequest(int function) {
        return function >= MIN_REQUEST_LOGIN_CODE && function <= MAX_REQUEST_LOGIN_CODE;
    }

    @BindView(R.id.signInPasswordEditText)
    EditText editPassword;
    @BindView(R.id.signInEmailEditText)
    EditText editEmail;

    @BindView(R.id.errorLabel)
    TextView errorLabel;
    @BindView(R.id.imgSigninWarning)
    ImageView warningIcon;
    @BindView(com.popcomics.R.id.toolbar)
    Toolbar toolbar;
    String TAG = getClass().getName();
    @BindView(R.id.imgShowPassword)
    ImageView passwordShowImageView;
    @BindView(R.id.signInForgotten)
    TextView txtForgotten;
    /**
     * Request code for RegisterActivity; it lies outside 220..236, so isLoginRequest never counts
     * it as a login-first code.
     */
    private static final int REQUEST_REGISTER = 101;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
        ButterKnife.bind(this);

        // mProgressUtil must exist before any login can run, because handleErrorLogin stops it;
        // stopping it at once makes the screen start idle.
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();
        Utils.setUnderlined(txtForgotten);

        int grayColor = getResources().getColor(R.color.black_15);

        // Both underlines start gray; setErrorInfoUI later replaces the password tint with red
        // when a login fails.
        editPassword.getBackground().setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPassword, true);
        editEmail.getBackground().setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(this.getResources().getString(R.string.sign_in_toolbar));
        setSupportActionBar(toolbar);

        // The fields are filled before clickLogin because it reads them; the flag is cleared
        // afterwards so the auto-submit happens only once.
        if (debugAutoLogin) {
            this.editEmail.setText("tester+3@mail.example");
            this.editPassword.setText("PASSWORD_PLACEHOLDER");
            clickLogin();
            debugAutoLogin = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's back arrow reports android.R.id.home, and routing it to onBackPressed
            // makes it act like the system back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.signInFacebook)
    public void clickFacebook() {
        startFacebookLogin(false);
    }

    @OnClick(R.id.signInForgotten)
    public void clickForgottenPass() {
        Intent toForgotten = new Intent(this, ForgottenActivity.class);
        startActivity(toForgotten);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is really closing, not on every pause,
        // such as when a social sign-in screen covers it.
        if (isFinishing())
            Utils.hideKeyboard(this);
    }

    @OnClick(R.id.signInLoginBtn)
    void clickLogin() {
        // The email login reuses RequestRegisterWithEmail as its body; the text is sent as typed,
        // with no trimming or empty check here, so an empty field is rejected by the server and
        // reported through handleErrorLogin.
        RequestRegisterWithEmail registerBody = new RequestRegisterWithEmail();
        registerBody.setPassword(editPassword.getText().toString());
        registerBody.setEmail(editEmail.getText().toString());
        apiLoginUser(registerBody);
    }

    @OnClick(R.id.signInGoogle)
    public void clickGoogle() {
        startGoogleLogin(false);
    }

    @Override
    protected void onSuccessRedirect() {
        // When isFromApp is true, the screen that opened login receives RESULT_OK and this one
        // closes; otherwise MainActivity is started and this activity stays on the back stack.
        if (isFromApp){
            setResult(RESULT_OK);
            finish();
        }
        else {
            Intent committed = new Intent(this, MainActivity.class);
            startActivity(committed);
        }
    }

    @Override
    protected void handleErrorLogin(Throwable throwable) {
        try {
            // The failure is parsed into SignInErrorResponse, and only a parsed body updates the
            // error UI; any exception while parsing or updating falls to the catch, which shows a
            // generic connection error toast.
            SignInErrorResponse ex = UtilsRetro.handleThrowable(throwable, SignInErrorResponse.class);
            if (ex != null)
                setErrorInfoUI(ex);
            if (!isFinishing())
                mProgressUtil.stopProgress();
        } catch (Exception e) {
            Toast.makeText(this, R.string.connection_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message and the warning icon, reddens the password underline and swaps the eye
     * icon for its red variant; nothing in this class hides them again on a later attempt.
     */
    private void setErrorInfoUI(SignInErrorResponse ex) {
        errorLabel.setVisibility(View.VISIBLE);
        errorLabel.setText(ex.getMessage());
        warningIcon.setVisibility(View.VISIBLE);
        //set red underline
        editPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        passwordShowImageView.setImageResource(R.drawable.eye_red);
    }

    @OnClick(R.id.imgShowPassword)
    public void showPass() {
        // A null transformation method means the password is currently visible, so each tap flips
        // between plain and masked text; Utils.setSecure is applied again before masking.
        if (editPassword.getTransformationMethod() != null)
            editPassword.setTransformationMethod(null);
        else {
            Utils.setSecure(editPassword, true);
            editPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnClick(R.id.goToRegister)
    public void clickRegister() {
        // opened from the register screen: close and go back to it
        if (isCalledFromTwin) {
            this.setResult(RESULT_CANCELED);
            finish();
        } else {
            // The register screen opens for a result and receives isFromApp so it can finish the
            // same way; it also gets the CALLED_FROM_TWIN_BROTHER flag, the same flag that makes
            // this class's clickRegister finish back instead of opening another screen.
            Intent register = new Intent(this, RegisterActivity.class);
            register.putExtra("fromAppLoginKey", isFromApp);
            register.putExtra(CALLED_FROM_TWIN_BROTHER, true);
            startActivityForResult(register, REQUEST_REGISTER);
        }
    }

    @OnClick(R.id.signInTwitter)
    public void clickTwitter() {
        startTwitterLogin(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever result code RegisterActivity returns, success is judged by
        // App.get().isLoggedIn(); if the user signed up there, this screen redirects as after a
        // login. super runs first, so the base class still forwards results to its Twitter,
        // Facebook and Google handlers.
        if (requestCode == REQUEST_REGISTER) {
            if (App.get().isLoggedIn()){
                onSuccessRedirect();
            }
        }
    }
}

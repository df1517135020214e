/*
 * Lets a signed-in user change their password through three masked fields: old, new and retyped
 * new. A tap on the send button checks connectivity first, then validates locally with
 * isDataValid, and only then builds a UserPassword and sends it through apiSetPassword. Server
 * field errors come back as a SignInErrorResponse and setErrorInfoUI paints them onto the matching
 * rows. cleanErrors returns every row to its neutral look before each local check and before each
 * error render. On success the screen shows a toast, logs a stat and closes with a fade.
 */
package pl.belsazo.popcomics;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.FieldSignIn;
import pl.belsazo.popcomics.network.dto.SignInErrorResponse;
import pl.belsazo.popcomics.network.dto.UserAuth;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.UserPassword;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsConnection;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

/**
 * Activity responsible for display fields for new changing password
 */
public class PasswordChangeActivity extends BasePoPActivity {

    private final String TAG = getClass().getName();

    /**
     * Each edit text sits inside a row layout and is looked up through that row view in onCreate,
     * while the error labels and warning icons are looked up on the activity itself.
     */
    private EditText editPassOld, editPassNew, editPassNewRetype;
    private TextView labelErrorOld, labelErrorNew, labelErrorRetype;
    /**
     * The eye icons act as buttons that show or mask their row's text, and they also mark errors
     * by switching to a red drawable.
     */
    private ImageView imgWarnOld, imgWarnNew, imgWarnRetype, imgShowPassOld, imgShowPassNew, imgShowPassRetype;
    private Button btnSend;
    /**
     * The neutral underline tint is resolved once in onCreate, and cleanErrors applies it again to
     * undo the red error tint.
     */
    private int black_15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_password_change);
        View progressBar = findViewById(R.id.progress_bar);
        // The bar stays hidden until a request starts, and mProgressUtil must exist before
        // apiSetPassword calls startProgress.
        progressBar.setVisibility(View.INVISIBLE);
        mProgressUtil = new ProgressBarUtil(this, progressBar);
        black_15 = getResources().getColor(R.color.black_15);

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.change_password_tool_bar));
        setSupportActionBar(toolbar);

        // Each password row is its own layout, so its EditText and eye icon are found through the
        // row view rather than the activity root.
        View viewOld = findViewById(R.id.oldE);
        editPassOld = viewOld.findViewById(R.id.editText);
        editPassOld.setHint(getResources().getString(R.string.old_password));
        editPassOld.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPassOld, true);
        imgShowPassOld = viewOld.findViewById(R.id.imgShowOld);

        View viewNew = findViewById(R.id.newE);
        editPassNew = viewNew.findViewById(R.id.edit_new_password);
        editPassNew.setHint(getResources().getString(R.string.new_password));
        editPassNew.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPassNew, true);
        imgShowPassNew = viewNew.findViewById(R.id.imgShowNew);

        View viewRetype = findViewById(R.id.retypeE);
        editPassNewRetype = viewRetype.findViewById(R.id.editRetype);
        editPassNewRetype.setHint(getResources().getString(R.string.retype_password));
        editPassNewRetype.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        Utils.setSecure(editPassNewRetype, true);
        imgShowPassRetype = viewRetype.findViewById(R.id.imgShowRetype);

        labelErrorOld = findViewById(R.id.txtErrorOld);
        labelErrorNew = findViewById(R.id.txtErrorNew);
        labelErrorRetype = findViewById(R.id.txtErrorRetype);

        imgWarnNew = findViewById(R.id.imgWarnNew);
        imgWarnOld = findViewById(R.id.imgWarnOld);
        imgWarnRetype = findViewById(R.id.imgWarnRetype);

        btnSend = findViewById(R.id.changePasswordSaveBtn);
        // Listener setup comes last because both methods use the view fields assigned above at the
        // moment they register.
        sendBtnListener();
        showPasswordListeners();
    }


    private void sendBtnListener() {

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, nothing is validated or sent; onConnectionFailInfo reports the
                // problem instead.
                if (UtilsConnection.isOnline(getApplicationContext())) {
                    if (isDataValid()) {
                        // Only the old and new passwords go into the request; the retyped value is
                        // used only for the local match check.
                        UserPassword userPassword = new UserPassword();
                        userPassword.setOldPassword(editPassOld.getText().toString());
                        userPassword.setNewPassword(editPassNew.getText().toString());
                        apiSetPassword(userPassword);
                    } else if (!editPassNew.getText().toString().equals(editPassNewRetype.getText().toString())) {
                        // isDataValid has already run cleanErrors, so after this block only the
                        // retype row carries error markers.
                        imgShowPassRetype.setImageResource(R.drawable.eye_red);
                        labelErrorRetype.setText(R.string.error_pass_dont_match);
                        editPassNewRetype.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                        imgWarnRetype.setVisibility(View.VISIBLE);
                        labelErrorRetype.setVisibility(View.VISIBLE);
                    }
                } else {
                    onConnectionFailInfo();
                }
            }
        });
    }

    /**
     * Async request changing the password,
     * handle error and success calls
     *
     * @param userPassword object DTO with changing params
     */
    private void apiSetPassword(UserPassword userPassword) {
        // Progress starts before the call and is stopped in both the success and the error
        // callback, so neither path leaves the spinner showing.
        startProgress();
        ApiBuilder.getApi().putPassword(userPassword)
                .compose(defaultCompose())
                .subscribe(new Action1<UserAuth>() {
                    @Override
                    public void call(UserAuth response) {
                        stopProgress();

                        Toast.makeText(PasswordChangeActivity.this,
                                getResources().getString(R.string.change_password_success),
                                Toast.LENGTH_LONG)
                               .show();

                        // mFirebaseAnals is inherited from the base activity.
                        Stats.logUserChangedPassword(mFirebaseAnals);

                        // The overridden onBackPressed finishes the activity with a fade
                        // transition.
                        onBackPressed();
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // A null result leaves every field unmarked, and the only visible effect
                        // is that the spinner stops.
                        SignInErrorResponse handleError = UtilsRetro.handleThrowable(throwable, SignInErrorResponse.class);
                        if (handleError != null) {
                            setErrorInfoUI(handleError);
                        }

                        stopProgress();
                    }
                });
    }

    /**
     * validation passwords by format
     *
     * @return true if all fields are valid and the new passwords match, else false
     */
    private boolean isDataValid() {

        // Clearing first keeps a new check from adding markers on top of stale ones left by an
        // earlier attempt or server response.
        cleanErrors();

        String newPass = editPassNew.getText().toString();
        String retypePass = editPassNewRetype.getText().toString();
        String oldPass = editPassOld.getText().toString();

        // All three fields must pass Utils.isGoodString before the match test runs; if they do but
        // new is "abc1" and retype is "abc2", equals fails and the method returns false. The
        // comparison is exact and case-sensitive.
        if (Utils.isGoodString(newPass) && Utils.isGoodString(retypePass) && Utils.isGoodString(oldPass)) {

            if (newPass.equals(retypePass)) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void showPasswordListeners() {

        imgShowPassOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-null transformation means the text is masked, so clearing it shows plain
                // text, and a second tap masks it again with a fresh PasswordTransformationMethod.
                // The other two rows toggle the same way.
                if (editPassOld.getTransformationMethod() != null) {
                    editPassOld.setTransformationMethod(null);
                } else {
                    editPassOld.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        imgShowPassNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editPassNew.getTransformationMethod() != null) {
                    editPassNew.setTransformationMethod(null);
                } else {
                    editPassNew.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        imgShowPassRetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editPassNewRetype.getTransformationMethod() != null) {
                    editPassNewRetype.setTransformationMethod(null);
                } else {
                    editPassNewRetype.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
    }

    /**
     * reset error fields
     */
    private void cleanErrors() {
        // Hides every label and warning icon, restores the neutral tint and sets all three eye
        // icons back to the plain drawable, so no row keeps a red marker.
        labelErrorNew.setVisibility(View.GONE);
        imgWarnNew.setVisibility(View.GONE);
        labelErrorOld.setVisibility(View.GONE);
        imgWarnOld.setVisibility(View.GONE);
        labelErrorRetype.setVisibility(View.GONE);
        imgWarnRetype.setVisibility(View.GONE);

        editPassOld.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        editPassNewRetype.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);
        editPassNew.getBackground().setColorFilter(black_15, PorterDuff.Mode.SRC_ATOP);

        imgShowPassOld.setImageResource(R.drawable.eye);
        imgShowPassNew.setImageResource(R.drawable.eye);
        imgShowPassRetype.setImageResource(R.drawable.eye);
    }

    /**
     * setting different error from request handled by ui
     *
     * @param errorResponse error DTO errors response model
     */
    private void setErrorInfoUI(SignInErrorResponse errorResponse) {

        // Starts from a clean state so that only errors from this response are shown.
        cleanErrors();

        // for loop all retro SignInErrorResponse fields in Fields
        for (final FieldSignIn fieldSignIn : errorResponse.getFields()) {


            // Lists are checked only by size, so an empty list leaves that row untouched.
            if (fieldSignIn.getOld_password().size() > 0) {
                labelErrorOld.setText(fieldSignIn.getOld_password().get(0));

                editPassOld.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                imgWarnOld.setVisibility(View.VISIBLE);
                labelErrorOld.setVisibility(View.VISIBLE);
                imgShowPassOld.setImageResource(R.drawable.eye_red);
            }

            if (fieldSignIn.getNew_password().size() > 0) {
                labelErrorNew.setText(fieldSignIn.getNew_password().get(0));

                editPassNew.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                imgWarnNew.setVisibility(View.VISIBLE);
                labelErrorNew.setVisibility(View.VISIBLE);
                imgShowPassNew.setImageResource(R.drawable.eye_red);
            }

            // A general password error is shown in the new-password row.
            if (fieldSignIn.getPassword().size() > 0) {
                labelErrorNew.setText(fieldSignIn.getPassword().get(0));

                editPassNew.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                imgWarnNew.setVisibility(View.VISIBLE);
                labelErrorNew.setVisibility(View.VISIBLE);
                imgShowPassNew.setImageResource(R.drawable.eye_red);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's navigation icon arrives as android.R.id.home and closes the screen the
        // same way as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes without calling super, then overrides the transition, which gives
        // a fade instead of the default exit animation.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

/*
 * Screen that asks the server to mail a password reset for the typed address. Tapping the send
 * button wraps the text in a UserEmailData and posts it through the API observable, passed through
 * the base activity's defaultCompose. Success shows a toast and empties the field. A failure that
 * parses into a SignInErrorResponse shows its message under the field, with a red underline and a
 * warning icon. cleanErrors puts that error UI back to its neutral look before each new error is
 * drawn.
 */
package pl.belsazo.popcomics;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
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

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.DummyMock;
import pl.belsazo.popcomics.network.dto.SignInErrorResponse;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.UserEmailData;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class ForgottenActivity extends BasePoPActivity {

    @BindView(R.id.emailEditText)
    EditText emailEditText;

    @BindView(com.popcomics.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtErrorRetype)
    TextView errorRetypeLabel;
    @BindView(R.id.imgWarnRetype)
    ImageView errorRetypeWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_pass_forgotten);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getText(R.string.forgotten_toolbar));
        setSupportActionBar(toolbar);

        // Neutral underline tint; cleanErrors reapplies the same colour, so the red error tint can
        // be undone.
        emailEditText.getBackground().setColorFilter(getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.forg_send_btn)
    void onClick() {
        // No local check of the address: empty or malformed text is sent to the server as typed.
        String email = emailEditText.getText().toString();
        UserEmailData userEmailData = new UserEmailData();
        userEmailData.setEmail(email);

        postForgottenPassword(userEmailData);
    }

    private void postForgottenPassword(UserEmailData userEmailData) {
        ApiBuilder.getApi().postForgottenPassword(userEmailData)
                .compose(defaultCompose())
                .subscribe(new Action1<DummyMock>() {
                               @Override
                               public void call(DummyMock dummyMock) {
                                   Toast.makeText(ForgottenActivity.this, R.string.alert_mail_sent, Toast.LENGTH_LONG).show();
                                   emailEditText.setText("");
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // When the failure does not parse into an error response, the null
                                // result leaves the screen unchanged.
                                SignInErrorResponse errorResponse = UtilsRetro.handleThrowable(throwable, SignInErrorResponse.class);

                                if (errorResponse != null) {
                                    setErrorInfoUI(errorResponse);
                                    emailEditText.clearFocus();
                                }
                            }
                        });
    }

    private void cleanErrors() {
        errorRetypeLabel.setVisibility(View.GONE);
        errorRetypeWarning.setVisibility(View.GONE);
        emailEditText.getBackground().setColorFilter(getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);
    }

    private void setErrorInfoUI(SignInErrorResponse errorResponse) {
        // Resetting first makes each error start from the neutral state before the message, red
        // tint and icon are applied.
        cleanErrors();

        errorRetypeLabel.setText(errorResponse.getMessage());
        emailEditText.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        errorRetypeWarning.setVisibility(View.VISIBLE);
        errorRetypeLabel.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's back arrow arrives as android.R.id.home and is handled the same way as the
        // system back key.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Lets the user link or unlink social accounts from a list of switches. On create it draws the
 * list from the app's cached settings if they exist; otherwise it first loads the user account
 * from the server. A switch tap arrives in onSwitchClickListener with the row position: row 0 runs
 * Facebook login, row 1 runs Twitter login, and other rows show a not-available dialog. A finished
 * login sends its token to the server, and a tap on a connected row deletes that connection.
 * Either way the account is then reloaded, which rebuilds the adapter. Login results come back
 * through onActivityResult, which passes them to both SDKs.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import pl.belsazo.popcomics.adapters.SocialMediaListAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Message;
import pl.belsazo.popcomics.network.dto.UserSettings;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestLoginSocial;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

public class SettingsSocialMediaActivity extends BasePoPActivity {


    private final String TAG = getClass().getName();

    @BindView(R.id.socialMediaListView)
    ListView listView;

    private SocialMediaListAdapter adapter;

    /**
     * Source of the social app states shown by the adapter. It is set from App.get().getSettings()
     * in setupUI, or from the account response in apiGetUserAccount. It stays null until one of
     * them runs.
     */
    private UserSettings userSettings;

    /**
     * Receives Facebook login results, but only because onActivityResult forwards them to it.
     */
    private CallbackManager mCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Stats.logScreen("notification_settings_opened",mFirebaseAnals);

        // The Facebook SDK is initialised before the callback manager is created and before any
        // LoginManager call below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mTwitterAuthClient = new TwitterAuthClient();
        setContentView(R.layout.a_settings_social_media);

        ButterKnife.bind(this);
        mCallbackManager = CallbackManager.Factory.create();

        findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.social_media_title));
        setSupportActionBar(toolbar);

        // With cached settings the list draws at once; without them the account is fetched first,
        // and its response calls setupUI.
        if (App.get().getSettings() != null)
            setupUI();
        else
            apiGetUserAccount();
    }

    /**
     * Fetches the account and updates the wallet balance from its money array. It then copies the
     * account's social apps into userSettings, creating that object when it is null, and rebuilds
     * the list. On failure it stops the progress bar and calls onConnectionFailInfo, leaving the
     * list as it was.
     */
    private void apiGetUserAccount() {
        mProgressUtil.startProgress();

        ApiBuilder.getApi().getUserAccount().compose(defaultCompose()).subscribe(userAccount -> {
            UserWallet.get().setBalanceFromMoneyArray(userAccount.money);

            mProgressUtil.stopProgress();
            if (getUserSettings() != null) {
                UserSettings us = userAccount.getUserSettings();
                getUserSettings().setSocialApps(us.getSocialApps());
            } else {
                setUserSettings(new UserSettings());
                UserSettings us = userAccount.getUserSettings();
                getUserSettings().setSocialApps(us.getSocialApps());
            }

            setupUI();

        }, throwable -> {
            mProgressUtil.stopProgress();
            UtilsRetro.handleThrowable(throwable, true);
            onConnectionFailInfo();
        });
    }

    /**
     * Builds a new adapter from userSettings and the names array on every call, so a reload after
     * a connect or disconnect redraws every row. App-level settings, when present, are assigned to
     * the field first; when the app has none, the field keeps what apiGetUserAccount put there.
     */
    private void setupUI() {
        if (App.get().getSettings() != null)
            userSettings = App.get().getSettings();

        adapter = new SocialMediaListAdapter(this, R.layout.row_social_media,
                userSettings, getResources().getStringArray(R.array.social_media_names));

        listView.setAdapter(adapter);
    }

    /**
     * Receives the tapped row's position, whether that account is already connected, and the name
     * sent to the server. The position alone picks the network: 0 is Facebook, 1 is Twitter, and
     * any other value gets the not-available dialog.
     */
    public void onSwitchClickListener(final int clickedPosition, final boolean logedIn, final String name) {
        Log.d(TAG, "clicked: " + clickedPosition + " loged: " + logedIn + " name: " + name);

        // getChildAt counts only visible rows, so the position is offset by the first visible one.
        SwitchCompat aSwitch = (SwitchCompat) listView.getChildAt(clickedPosition - listView.getFirstVisiblePosition()).findViewById(R.id.socialMediaSeekBar);

        switch (clickedPosition) {
            case 0:
                //FACEBOOK
                facebookLogInListener(logedIn, name, aSwitch);
                break;
            case 1:
                twitterLogInListener(logedIn, name, aSwitch);
                break;
            default:
                notAvailableDialog(aSwitch);
                break;
        }
    }

    /**
     * Tells the user the network is not supported yet, and turns the tapped switch back off when
     * OK is pressed.
     */
    private void notAvailableDialog(SwitchCompat aSwitch) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(getResources().getString(R.string.social_media_not_yet));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.social_media_ok), (dialog, which) -> {
            dialog.dismiss();
            aSwitch.setChecked(false);
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    //FACEBOOK
    private void facebookLogInListener(boolean logedIn, final String socialName, final SwitchCompat aSwitch) {
        // When not connected, the callback is registered before login starts, so the result that
        // reaches mCallbackManager has a handler. When connected, the server connection named
        // socialName is deleted instead.
        if (!logedIn) {
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.d(TAG, "facebook clickLogin success");
                    final AccessToken accessToken = loginResult.getAccessToken();

                    // The request carries the Facebook token and user id; the username is filled
                    // in later from the Graph response.
                    final RequestLoginSocial loginSocial = new RequestLoginSocial();
                    loginSocial.setAuthToken(loginResult.getAccessToken().getToken());
                    loginSocial.setAuthUserId(loginResult.getAccessToken().getUserId());
                    loginSocial.setName(socialName);

                    // The upload runs inside the asynchronous profile request's callback, so the
                    // profile name is set before anything is sent.
                    GraphRequest request = GraphRequest.newMeRequest(accessToken,
                            (object, response) -> {
                                loginSocial.setUsername(object.optString("name"));

                                apiUploadSocialConnection(loginSocial);
                            });
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // Cancel and error both turn the switch back off, so it matches the unchanged
                    // connection state.
                    aSwitch.setChecked(false);
                    Log.d(TAG, "facebook cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    aSwitch.setChecked(false);
                    Log.d(TAG, error.toString());
                }
            });
            // Starts login asking only for the public profile; the result comes back through
            // onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        } else
            apiDeleteSocialConnection(socialName);
    }

    //TWITTER
    private void twitterLogInListener(boolean logedIn, final String socialName, final SwitchCompat aSwitch) {
        // Follows the same shape as the Facebook flow. Twitter sends both the token and its
        // secret, and the username comes straight from the session without a second request.
        if (!logedIn) {
            mTwitterAuthClient.authorize(getActivity(), new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    final RequestLoginSocial loginSocial = new RequestLoginSocial();
                    loginSocial.setUsername(result.data.getUserName());
                    loginSocial.setAuthUserId(String.valueOf(result.data.getUserId()));
                    loginSocial.setAuthToken(result.data.getAuthToken().token);
                    loginSocial.setAuthTokenSecret(result.data.getAuthToken().secret);
                    loginSocial.setName(socialName);

                    apiUploadSocialConnection(loginSocial);
                    Log.d(TAG, "Signed in with: " + String.valueOf(result.data));
                }

                @Override
                public void failure(TwitterException exception) {
                    // Only failure unchecks the switch here; after a success the switch is set by
                    // the account reload.
                    aSwitch.setChecked(false);
                    exception.printStackTrace();
                }
            });
        } else
            apiDeleteSocialConnection(socialName);
    }

    /**
     * Posts the new connection. On success and on failure alike the account is reloaded, so the
     * switches show the server's stored state rather than the local tap.
     */
    private void apiUploadSocialConnection(RequestLoginSocial loginSocial) {
        mProgressUtil.startProgress();
        ApiBuilder.getApi().createNewSocialConnection(loginSocial)
                .compose(defaultCompose())
                .subscribe(socialApps -> {
                    mProgressUtil.stopProgress();
                    //Refreshing data after submit new social media connection
                    apiGetUserAccount();
                }, throwable -> {
                    mProgressUtil.stopProgress();

                    try {
                        // Reads the error body as a Message so the server's text can be shown. If
                        // parsing throws, the exception is only logged and the reload still runs.
                        Message message = UtilsRetro.handleThrowable(throwable, Message.class);
                        if (message != null) {
                            Utils.alert(message.getMessage());
                        }
                    } catch (Exception e) {
                        Utils.logException(e);
                    }

                    //Refreshing data after failed try to add new social media connection
                    apiGetUserAccount();
                });
    }

    /**
     * Removes the connection by name. As with the upload, both outcomes end in a reload.
     */
    private void apiDeleteSocialConnection(String socialName) {
        mProgressUtil.startProgress();
        ApiBuilder.getApi().deleteSocialConnection(socialName)
                .compose(defaultCompose())
                .subscribe(defaultResponse -> {
                    mProgressUtil.stopProgress();

                    //Refreshing data after deleting social media connection
                    apiGetUserAccount();

                }, throwable -> {
                    mProgressUtil.stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);

                    //Refreshing data after failed try to delete social media connection
                    apiGetUserAccount();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs' login screens return here, and each client is handed every result. Without
        // this forwarding neither login callback would run.
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /*
     *  MENU operator
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow takes the same path as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Comes after finish so the closing animation becomes a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private UserSettings getUserSettings() {
        return userSettings;
    }

    private void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    private Activity getActivity() {
        return this;
    }

}

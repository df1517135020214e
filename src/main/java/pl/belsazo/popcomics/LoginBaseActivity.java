/*
 * Shares the sign-in logic of the login screens. It starts Facebook, Twitter, Google or email
 * authentication, sends the resulting tokens or credentials to the app's API, stores the returned
 * user, token and settings in App, and registers the device's FCM token for push. Subclasses
 * supply onSuccessRedirect, called after any successful login, and handleErrorLogin, used only by
 * the email path. onCreate must run first: it reads the launch extras and creates the Twitter
 * client and the Facebook callback manager. onActivityResult then feeds every result to those
 * clients and handles the Google result itself. The boolean passed to each start method becomes
 * the request's subscribe-to-emails flag.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import org.json.JSONObject;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.DummyMock;
import pl.belsazo.popcomics.network.dto.UserAuth;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PushNotificationsBody;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestLoginSocial;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestRegisterWithEmail;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.FCMUtils;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.Observable;
import rx.functions.Action1;

public abstract class LoginBaseActivity extends BasePoPActivity {

    /**
     * Used as an intent extra key for a boolean; the value is only the key string and carries no
     * meaning of its own.
     */
    static final String CALLED_FROM_TWIN_BROTHER = "called login from register or register from login";
    boolean isFromApp = false;
    boolean isCalledFromTwin = false;

    /**
     * Request code for the Google sign-in intent, matched in onActivityResult; it differs from
     * 101, the register code in LoginActivity.
     */
    private static final int REQUEST_SIGN_IN_GOOGLE = 10213;
    /**
     * Holds the sendEmails choice across the Google sign-in round trip, since the result arrives
     * later in onActivityResult with no parameter carrying it.
     */
    private boolean mSendEmails;
    private CallbackManager mCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromApp = getParamBool("fromAppLoginKey", false);
        isCalledFromTwin = getParamBool(CALLED_FROM_TWIN_BROTHER, false); //opened from the sibling login/register screen
        // The Facebook SDK is initialized before the callback manager is created and before
        // startFacebookLogin can use LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mTwitterAuthClient = new TwitterAuthClient();
        mCallbackManager = CallbackManager.Factory.create();
        sharedpreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
    }

    void startFacebookLogin(final boolean checkEmails) {
        // The Facebook result reaches this callback only because onActivityResult passes every
        // result to mCallbackManager.
        LoginManager.getInstance().registerCallback(mCallbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Utils.log("facebook clickLogin success");
                    AccessToken accessToken = loginResult.getAccessToken();

                    final RequestLoginSocial socialConnectionData = new RequestLoginSocial();
                    // The token and user id come straight from Facebook; the display name needs a
                    // second Graph "me" request, so the API call is made only from that request's
                    // completion callback.
                    socialConnectionData.setAuthToken(loginResult.getAccessToken().getToken());
                    socialConnectionData.setAuthUserId(loginResult.getAccessToken().getUserId());

                    GraphRequest request = GraphRequest.newMeRequest(
                        accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject userDetails, GraphResponse response) {
                                // optString does not throw when "name" is absent, so the login
                                // still proceeds.
                                socialConnectionData.setUsername(userDetails.optString("name"));
                                apiAuthWithFb(socialConnectionData, checkEmails);
                            }
                        });
                    request.executeAsync();
                }

                // Nothing to undo on cancel, because progress starts only inside apiAuthWithFb.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException exception) {
                    Utils.logException(exception);
                }
            });

        LoginManager.getInstance()
            .logInWithReadPermissions(this, Arrays.asList("public_profile"));

    }

    /**
     * Twitter returns the session directly, so both the token and its secret go into the request
     * without any extra lookup.
     */
    void startTwitterLogin(final boolean checkEmails) {
        mTwitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                RequestLoginSocial social = new RequestLoginSocial();

                social.setUsername(result.data.getUserName());
                social.setAuthUserId(String.valueOf(result.data.getUserId()));
                social.setAuthToken(result.data.getAuthToken().token);
                social.setAuthTokenSecret(result.data.getAuthToken().secret);
                apiAuthWithTwitter(social, checkEmails);

                Utils.log("Signed in with: " + String.valueOf(result.data));
            }

            @Override
            public void failure(TwitterException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Posts the Facebook credentials, then on success stores the user and token and the settings
     * in App, logs the login event and redirects. A failure shows the server message with
     * Utils.alert when the error body parses. Exceptions thrown inside either callback are logged,
     * not rethrown.
     */
    private void apiAuthWithFb(RequestLoginSocial fbDto, boolean subscribeToEmails) {
        fbDto.setSubscribeToEmails(subscribeToEmails);
        startProgress();
        ApiBuilder.getApi().signInWithFacebook(fbDto)
            .compose(defaultCompose()).subscribe(new Action1<UserAuth>() {
            @Override
            public void call(final UserAuth userAuth) {
                try {
                    // Progress is left alone while the activity is finishing.
                    if (!isFinishing()) {
                        stopProgress();
                    }

                    App.get().setUser(userAuth.getUser(), userAuth.getAuthToken());
                    App.get().setSettings(userAuth.getUserSettings());
                    Stats.logLogin("facebook", mFirebaseAnals);
                    onSuccessRedirect();

                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                try {
                    if (!isFinishing()) {
                        stopProgress();
                    }
                    DefaultResponse ex = UtilsRetro.handleThrowable(throwable, DefaultResponse.class);

                    if (ex != null) {
                        Utils.alert(ex.getMessage());
                    }
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        });
    }

    private void apiAuthWithTwitter(RequestLoginSocial twitterDto, boolean subscribeToEmails) {
        twitterDto.setSubscribeToEmails(subscribeToEmails);
        startProgress();
        ApiBuilder.getApi().signInWithTwitter(twitterDto)
            .compose(defaultCompose()).subscribe(new Action1<UserAuth>() {
            @Override
            public void call(final UserAuth userAuth) {

                stopProgress();

                // App is updated before onSuccessRedirect runs, so wherever the redirect leads
                // already has the new user and token.
                App.get().setUser(userAuth.getUser(), userAuth.getAuthToken());
                App.get().setSettings(userAuth.getUserSettings());
                Stats.logLogin("twitter", mFirebaseAnals);

                // Push registration runs only when an FCM id exists; its request is not awaited,
                // so the redirect happens at once and a failed push registration does not undo the
                // login.
                String token = FCMUtils.getRegistrationId(LoginBaseActivity.this);
                if (Utils.isGoodString(token)) {
                    apiRegisterPush(token);
                }

                onSuccessRedirect();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                stopProgress();
                DefaultResponse ex = UtilsRetro.handleThrowable(throwable, DefaultResponse.class);

                if (ex != null) {
                    Utils.alert(ex.getMessage());
                }

            }
        });
    }

    /**
     * Email login entry used by LoginActivity.clickLogin; it sends nothing while the activity is
     * finishing. The try catches only exceptions thrown while building or subscribing to the
     * request. A failed request goes to the error Action1 and then to the subclass's
     * handleErrorLogin.
     */
    void apiLoginUser(RequestRegisterWithEmail registerBody) {

        if (isFinishing())
            return;

        try {

            startProgress();
            ApiBuilder.getApi().login(registerBody)
                .compose(defaultCompose()).subscribe(new Action1<UserAuth>() {
                @Override
                public void call(final UserAuth userAuth) {

                    if (!isFinishing())
                        stopProgress();

                    // Same App singleton as elsewhere, written with its full package name.
                    pl.belsazo.popcomics.App.get().setUser(userAuth.getUser(), userAuth.getAuthToken());
                    pl.belsazo.popcomics.App.get().setSettings(userAuth.getUserSettings());

                    String token = FCMUtils.getRegistrationId(LoginBaseActivity.this);
                    if (Utils.isGoodString(token)) {
                        apiRegisterPush(token);
                    }

                    onSuccessRedirect();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (!isFinishing())
                        stopProgress();

                    handleErrorLogin(throwable);
                }
            });
        } catch (Exception e) {
            Utils.logException(e);
        }

    }

    /**
     * Sends the token with the provider "fcm", the device UID from Utils.getUID, the Android
     * release and the model. The success result is ignored, and errors go only to
     * UtilsRetro.handleThrowable.
     */
    private void apiRegisterPush(String token) {
        PushNotificationsBody obj = new PushNotificationsBody(token, "fcm",
            Utils.getUID(this),
            Build.VERSION.RELEASE, Build.MODEL);

        Observable<DummyMock> notificationsObservable = ApiBuilder.getApi().postNewNotification(obj);

        notificationsObservable
            .compose(defaultCompose())
            .subscribe(new Action1<DummyMock>() {
                @Override
                public void call(DummyMock dummyMock) {
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    UtilsRetro.handleThrowable(throwable, false);
                }
            });

    }

    void startGoogleLogin(final boolean sendEmails) {
        mSendEmails = sendEmails;

        // The options request an ID token for the web client id from PopConfig, plus the email;
        // handleSignInResult later sends that ID token as the auth token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(PopConfig.getOAuth2WebClient())
            .requestEmail()
            .build();

        GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
        // Signing out first keeps the last account from being reused silently, so the account
        // choice is shown again; the sign-out task is not awaited before the intent starts.
        client.signOut();// Force signing again

        Intent signInIntent = client.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_SIGN_IN_GOOGLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the Twitter and the Facebook clients, each of which reacts
        // only to its own request code. LoginActivity's override calls super first, so this still
        // runs for its register result.
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SIGN_IN_GOOGLE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {

            // getResult throws ApiException when sign-in failed or was cancelled; the catch then
            // shows the message and sends no request.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            RequestLoginSocial googleLoginDto = new RequestLoginSocial();

            googleLoginDto.setUsername(account.getDisplayName());
            // The email is set only on this path, since Google is asked for it through
            // requestEmail.
            googleLoginDto.email = account.getEmail();
            googleLoginDto.setAuthUserId(account.getId());
            googleLoginDto.setAuthToken(account.getIdToken());

            apiAuthWithGoogle(googleLoginDto, mSendEmails);

        } catch (ApiException e) {
            Utils.alert(e.getLocalizedMessage());
        }
    }

    private void apiAuthWithGoogle(RequestLoginSocial googleLoginDto, boolean sendEmails) {
        googleLoginDto.setSubscribeToEmails(sendEmails);
        startProgress();
        ApiBuilder.getApi().signInWithGoogle(googleLoginDto)
            .compose(defaultCompose()).subscribe(new Action1<UserAuth>() {
            @Override
            public void call(final UserAuth signInSuccessResponse) {

                stopProgress();

                App.get().setUser(signInSuccessResponse.getUser(), signInSuccessResponse.getAuthToken());
                App.get().setSettings(signInSuccessResponse.getUserSettings());
                Stats.logLogin("google", mFirebaseAnals);

                String token = FCMUtils.getRegistrationId(LoginBaseActivity.this);
                if (Utils.isGoodString(token)) {
                    apiRegisterPush(token);
                }
                onSuccessRedirect();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                stopProgress();
                DefaultResponse ex = UtilsRetro.handleThrowable(throwable, DefaultResponse.class);

                if (ex != null) {
                    Utils.alert(ex.getMessage());
                }
            }
        });
    }

    /**
     * Called by every successful login path after App holds the new user.
     */
    protected abstract void onSuccessRedirect();

    /**
     * Called only from apiLoginUser's error callback; the social paths report their own errors
     * with Utils.alert.
     */
    protected abstract void handleErrorLogin(Throwable throwable);
}

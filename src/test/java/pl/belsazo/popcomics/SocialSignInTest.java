/*
 * Drives the login and register screens through Facebook, Google and Twitter sign-in under
 * Robolectric, hands each provider's answer back as an activity result, and then checks the app's
 * logged-in state, the user's name and the next screen started. The Facebook and Google tests
 * cancel first and check that nothing changed, then sign in on a second click. Only the Facebook
 * test replaces the Facebook SDK's executor, before its screen starts, with one that answers the
 * single "me" Graph request on the main looper, and the @After hook puts the saved executor back.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.CompoundButton;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with Facebook, Google and Twitter from the login and register screens. The
 * provider's screens can't run here: each answer is handed back as the SDK hands it, as the result
 * of the screen the SDK started (Facebook, Google) or through the client's callback (Twitter's
 * stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /**
     * The name the local "me" answer carries; the Facebook test expects the app to show it as the
     * user's name after sign-in.
     */
    private static final String FACEBOOK_NAME = "Fiona Facebook";

    private Executor mSdkExecutor;


    @After
    public void restoreFacebookExecutor() {
        // FacebookSdk.setExecutor is static, so without restoring it the wrapper would outlive
        // this test and answer "me" requests in later ones.
        if (mSdkExecutor != null) FacebookSdk.setExecutor(mSdkExecutor);
    }

    @Test
    public void facebookSignInFromTheLoginScreen() throws Exception {
        // Saved before wrapping, so the wrapper can pass every other task on to it and the hook
        // can restore it.
        mSdkExecutor = FacebookSdk.getExecutor();
        // Set before the screen starts and any click, so the "me" request made once the token
        // arrives goes through the wrapper.
        FacebookSdk.setExecutor(graphAnswersMe(mSdkExecutor));
        LoginActivity login = Screens.start(LoginActivity.class);

        // cancelled in Facebook's screen: nothing happens
        login.findViewById(R.id.signInFacebook).performClick();
        // The click starts FacebookActivity; the shadow only records the intent, so the test plays
        // the provider's screen itself.
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // A cancelled result with no data, as when the user backs out of the provider's screen.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertFalse(App.get().isLoggedIn());
        // Nothing further was started after the cancel, so the login screen stayed where it was.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.signInFacebook).performClick();
        facebook = shadowOf(login).getNextStartedActivity();
        // A token with user id fb-user-77 and the public_profile permission; the wrapper echoes
        // this id in its "me" answer.
        AccessToken token = new AccessToken("fb-access-token", FacebookSdk.getApplicationId(), "fb-user-77",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // facebookResult builds the data from the request the login screen put into this intent,
        // so the SDK can match it to its pending login.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, facebookResult(facebook, token));
        // waitUntil rather than settle, because sign-in completes only after the posted "me"
        // callback has run.
        Screens.waitUntil(() -> App.get().isLoggedIn());
        assertEquals(FACEBOOK_NAME, App.get().getUserNameNoNull());
        // On success the login screen moves on to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignUpFromTheRegisterScreen() throws Exception {
        // The FCM token is issued before the screen starts, so sign-up can register it; it is
        // checked below as the single push token the backend holds for this user.
        LoginTest.fcmHasIssued(LoginTest.FCM_TOKEN);
        RegisterActivity register = Screens.start(RegisterActivity.class);
        ((CompoundButton) register.findViewById(R.id.checkbox_email)).setChecked(true);

        // cancelled in Google's screen: Google's status shows
        register.findViewById(R.id.signInGoogle).performClick();
        Intent google = shadowOf(register).getNextStartedActivity();
        // The Google result carries its status under "googleSignInStatus"; SIGN_IN_CANCELLED has
        // status code 12501, which the toast below starts with.
        shadowOf(register).receiveResult(google, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        Screens.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("12501"));
        assertFalse(App.get().isLoggedIn());

        register.findViewById(R.id.signInGoogle).performClick();
        google = shadowOf(register).getNextStartedActivity();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", "google-id-token", "gina@example.com",
                "Gina Google", "Gina", "Google", null, Long.MAX_VALUE, "g-1001", Collections.singleton(new Scope("email")));
        // Success puts the account and Status.RESULT_SUCCESS under the extras the Google result is
        // read from.
        shadowOf(register).receiveResult(google, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // Waits for both the login and the push-token registration, since the token may reach the
        // backend after the login state flips.
        Screens.waitUntil(() -> App.get().isLoggedIn() && !HostApp.backend.pushTokens("gina@example.com").isEmpty());
        assertEquals("Gina Google", App.get().getUserNameNoNull());
        // The email checkbox ticked on the register screen before sign-up ends up as the
        // sendEmails notification setting.
        assertTrue(App.get().getSettings().getNotifications().getSendEmails());
        assertEquals(Collections.singletonList(LoginTest.FCM_TOKEN), HostApp.backend.pushTokens("gina@example.com"));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twitterSignInFailsAndLeavesTheUserLoggedOut() {
        RegisterActivity register = Screens.start(RegisterActivity.class);
        // This sign-in is expected to fail: the user stays logged out, no screen is started and
        // the register screen stays open.
        register.findViewById(R.id.signUpTwitter).performClick();
        Screens.settle();
        assertFalse(App.get().isLoggedIn());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    /** What FacebookActivity hands back when the user has signed in: its LoginClient.Result for the request. */
    private static Intent facebookResult(Intent facebookActivity, AccessToken token) throws Exception {
        // The login screen's intent holds a bundle under "com.facebook.LoginFragment:Request"
        // whose "request" entry is the SDK's pending login request; the result must be built for
        // that same request.
        Parcelable request = facebookActivity.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult is not public, so it is looked up by reflection with the request's
        // runtime class as its first parameter type, then made accessible.
        Method create = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        create.setAccessible(true);
        // Put under the key the SDK's login fragment reads its result from.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, request, token));
    }

    /**
     * Graph's answer to "me" (graph.facebook.com can't be reached here): the executor the Facebook
     * SDK runs its requests on answers a "me" request with the token's user and the name, on the
     * main thread as the SDK's task would; every other task runs as before.
     */
    private static Executor graphAnswersMe(Executor sdkExecutor) {
        // Each task is checked: only a single "me" request that carries a token is answered here;
        // anything else, including a "me" request without a token, runs on the saved executor.
        return task -> {
            GraphRequest me = meRequestOf(task);
            if (me == null || me.getAccessToken() == null) {
                sdkExecutor.execute(task);
                return;
            }
            JSONObject user = new JSONObject();
            try {
                // The id is taken from the request's token, so the answer matches whichever token
                // signed in; the checked JSONException is rethrown as an AssertionError so the
                // lambda needn't declare it.
                user.put("id", me.getAccessToken().getUserId()).put("name", FACEBOOK_NAME);
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
            // A response with no connection, carrying the JSON both as raw text and as an object.
            GraphResponse response = new GraphResponse(me, null, user.toString(), user);
            // The callback is posted to the main looper, and the task itself never runs, so the
            // request never goes out to the network.
            new Handler(Looper.getMainLooper()).post(() -> me.getCallback().onCompleted(response));
        };
    }

    /** The request of a GraphRequestAsyncTask's task when it is the one "me" request, else null. */
    private static GraphRequest meRequestOf(Runnable task) {
        try {
            // The task is expected to be an inner Runnable whose synthetic this$0 field leads to
            // its GraphRequestAsyncTask; any other outer object gives null.
            Field outer = task.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Object asyncTask = outer.get(task);
            if (!(asyncTask instanceof GraphRequestAsyncTask)) return null;
            // The async task's private batch of requests.
            Field requests = GraphRequestAsyncTask.class.getDeclaredField("requests");
            requests.setAccessible(true);
            GraphRequestBatch batch = (GraphRequestBatch) requests.get(asyncTask);
            // Only a batch of exactly one request with Graph path "me" counts; a batch holding
            // "me" among other requests runs unchanged.
            return batch.size() == 1 && "me".equals(batch.get(0).getGraphPath()) ? batch.get(0) : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A reflection failure counts as "not a me request", so the task just runs on the
            // saved executor.
            return null;
        }
    }
}

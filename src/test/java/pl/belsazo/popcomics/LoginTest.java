/*
 * Tests the mail login, registration and forgotten-password screens under Robolectric against the
 * backend that HostApp holds. Each test starts a screen, types with setText and clicks, and
 * reaches the next activity through Screens.follow. Server answers arrive asynchronously, so the
 * tests poll with Screens.waitUntil. They then check both the message shown under a field and what
 * the backend recorded: push tokens, logged-in state and sent password mails. The login test first
 * plants an FCM token with fcmHasIssued, so that the later successful login has a token to
 * register.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with mail and password, register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The value planted by fcmHasIssued; after the login, the backend's push tokens for the user
     * must be exactly this one-element list.
     */
    static final String FCM_TOKEN = "fcm-token-of-this-install";

    @Test
    public void logInFromTheDrawerShowsTheUserAndRegistersTheMessagingToken() throws Exception {
        // Runs before any screen starts. Without it, getToken answers null under Robolectric, and
        // the login would have no token to send.
        fcmHasIssued(FCM_TOKEN);
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.btn_drawer_login).performClick();
        // The drawer button started LoginActivity, and follow turns that started intent into a
        // running activity.
        LoginActivity login = Screens.follow(main);

        // a wrong password: the server's message shows under the field
        type(login, R.id.signInEmailEditText, "reader@example.com");
        type(login, R.id.signInPasswordEditText, "wrong");
        login.findViewById(R.id.signInLoginBtn).performClick();
        TextView error = login.findViewById(R.id.errorLabel);
        // The label is filled only when the server replies, so the test polls for its visibility
        // instead of reading it straight after the click.
        Screens.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid email or password.", error.getText().toString());
        // A rejected password must leave the app logged out.
        assertFalse(App.get().isLoggedIn());

        // Only the password is retyped; the email field keeps the address typed above.
        type(login, R.id.signInPasswordEditText, "secret1");
        login.findViewById(R.id.signInLoginBtn).performClick();
        // Polls the backend until any token is stored for the user; the next assert then requires
        // it to be the planted one, exactly once.
        Screens.waitUntil(() -> !HostApp.backend.pushTokens("reader@example.com").isEmpty());
        assertEquals(Collections.singletonList(FCM_TOKEN), HostApp.backend.pushTokens("reader@example.com"));
        // After a successful login, the login screen started MainActivity. There the drawer
        // header's first text is the user's name, and the login buttons are hidden.
        MainActivity loggedIn = Screens.follow(login);
        assertEquals("Rita Reader", Screens.texts(loggedIn.findViewById(R.id.lay_drawer_top)).get(0));
        assertEquals(View.GONE, loggedIn.findViewById(R.id.lay_login_buttons).getVisibility());
    }

    @Test
    public void registerWithMailThenTheAutomaticLogin() {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.btn_drawer_register).performClick();
        RegisterActivity register = Screens.follow(main);
        TextView passwordError = register.findViewById(R.id.errorPasswordLabel);
        TextView emailError = register.findViewById(R.id.errorEmailLabel);

        type(register, R.id.edit_email_in_register, "newbie@example.com");
        type(register, R.id.signUpPasswordEditText, "newpass1");
        type(register, R.id.edit_pass_confirm_in_register, "newpass2");
        // The mismatch is caught on the device: settle only runs the pending work, and the
        // password error must already be showing.
        register.findViewById(R.id.btnRegister).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        assertEquals("Your passwords don't match.", passwordError.getText().toString());

        // a mail already taken: the server's field error shows on the mail
        type(register, R.id.edit_email_in_register, "reader@example.com");
        // The confirmation now equals the password kept from above, so only the email can be
        // refused.
        type(register, R.id.edit_pass_confirm_in_register, "newpass1");
        register.findViewById(R.id.btnRegister).performClick();
        Screens.waitUntil(() -> emailError.getVisibility() == View.VISIBLE);
        // The earlier password error must be hidden again once the passwords match.
        assertEquals(View.GONE, passwordError.getVisibility());
        assertEquals("Email has already been taken.", emailError.getText().toString());
        assertFalse(App.get().isLoggedIn());

        type(register, R.id.edit_email_in_register, "newbie@example.com");
        register.findViewById(R.id.btnRegister).performClick();
        // Registration logs the user in by itself; settle then lets the screen change that follows
        // finish.
        Screens.waitUntil(() -> App.get().isLoggedIn());
        Screens.settle();
        MainActivity loggedIn = Screens.follow(register);
        assertEquals("newbie", Screens.texts(loggedIn.findViewById(R.id.lay_drawer_top)).get(0));
    }

    @Test
    public void forgottenPasswordSendsTheMail() {
        LoginActivity login = Screens.start(LoginActivity.class);
        login.findViewById(R.id.signInForgotten).performClick();
        ForgottenActivity forgotten = Screens.follow(login);
        EditText email = forgotten.findViewById(R.id.emailEditText);
        TextView error = forgotten.findViewById(R.id.txtErrorRetype);

        // an unknown mail: the server's message shows under the field
        type(forgotten, R.id.emailEditText, "nobody@example.com");
        forgotten.findViewById(R.id.forg_send_btn).performClick();
        Screens.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No account uses this email address.", error.getText().toString());
        // A refused address must not add anything to the backend's list of sent password mails.
        assertTrue(HostApp.backend.passwordMails().isEmpty());

        type(forgotten, R.id.emailEditText, "reader@example.com");
        forgotten.findViewById(R.id.forg_send_btn).performClick();
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(forgotten.getString(R.string.alert_mail_sent), ShadowToast.getTextOfLatestToast());
        // On success the address field is emptied, and the toast uses the alert_mail_sent string.
        assertEquals("", email.getText().toString());
        assertEquals(Collections.singletonList("reader@example.com"), HostApp.backend.passwordMails());
    }

    /**
     * ButterKnife's click listeners take no click until the main looper has run the task that the
     * last click posted; Robolectric drops that task when a test ends, so a test that follows one
     * ending in a click would find every ButterKnife button dead.
     */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * The messaging token that FCM issued to this install, kept where FirebaseInstanceId keeps it
     * once it has one (FCM's servers can't be reached here, so under Robolectric getToken answers
     * null until then): its token store, the SharedPreferences held by the class's static store,
     * under "subtype|T|sender id|*".
     */
    static void fcmHasIssued(String token) throws Exception {
        // Called first so that the class's static fields are set before the reflection scan below
        // reads them.
        FirebaseInstanceId.getInstance();
        SharedPreferences tokens = null;
        // Each static, non-primitive field is read, and every non-null value is searched for a
        // SharedPreferences field. The last one found wins. If none is found, tokens stays null
        // and the edit below throws NullPointerException.
        for (Field holder : FirebaseInstanceId.class.getDeclaredFields()) {
            if (!Modifier.isStatic(holder.getModifiers()) || holder.getType().isPrimitive()) continue;
            holder.setAccessible(true);
            Object store = holder.get(null);
            if (store == null) continue;
            for (Field f : store.getClass().getDeclaredFields()) {
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    tokens = (SharedPreferences) f.get(store);
                }
            }
        }
        App app = App.get();
        // The installed package's versionCode, as text, stored beside the token in the JSON entry.
        String appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        JSONObject entry = new JSONObject().put("token", token).put("appVersion", appVersion)
                .put("timestamp", System.currentTimeMillis());
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        // The key joins "|T|", the sender id and "|*". commit writes synchronously, so the
        // getToken check right after already sees the entry.
        tokens.edit().putString("|T|" + sender + "|*", entry.toString()).commit();
        // Proves that FirebaseInstanceId reads the planted entry back as its token.
        assertEquals(token, FirebaseInstanceId.getInstance().getToken());
    }
}

/*
 * Exercises each settings job reached from the drawer's Settings entry: editing the profile with a
 * cropped avatar, changing the password, switching the app language, notification switches, social
 * connections, creator languages, and the info web pages. The helpers open Settings on a
 * MainActivity and find a row by its label, scrolling the RecyclerView one position at a time.
 * They then start whatever the tap launched with Screens.follow. startForResult and returnResult
 * play the system's part for activities started for a result: they start the child, and once it
 * finishes they hand its result code and intent back to the caller. Outcomes are checked on screen
 * and by reading the account back through App.api().
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import pl.belsazo.popcomics.multipleImagePick.ImagePickerActivity;
import pl.belsazo.popcomics.network.dto.AuthorProfile;
import pl.belsazo.popcomics.network.dto.CreatorLanguage;
import pl.belsazo.popcomics.network.dto.Notifications;
import pl.belsazo.popcomics.network.dto.SocialApps;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestLoginSocial;

/** The settings jobs, each reached from the Settings entry of the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // ============================== helpers ======================================================

    /** The main screen with the Settings entry of its drawer opened. */
    private static MainActivity openSettings() {
        // Starts a fresh main screen; the overload below reuses an existing one, so a test can
        // return to Settings after a restart or another screen.
        return openSettings(Screens.start(MainActivity.class));
    }

    private static MainActivity openSettings(MainActivity main) {
        main.findViewById(R.id.layDrawerSettings).performClick();
        // Settling lets the settings list load before any row is looked up.
        Screens.settle();
        return main;
    }

    /** Taps the settings row with the label and returns the screen it opens. */
    private static <T extends Activity> T tapSettingsRow(MainActivity main, int labelRes) {
        RecyclerView list = main.findViewById(R.id.recycler_view_settings);
        String label = main.getString(labelRes);
        // Rows are checked one adapter position at a time, because the RecyclerView binds views
        // only near the visible area; scrolling each position into view and waiting for its holder
        // makes every row readable.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int position = i;
            list.scrollToPosition(position);
            Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // The label is resolved through main's resources, so the match follows the current
            // locale; the language test relies on this after switching to German.
            if (label.equals(((TextView) row.findViewById(R.id.txt_settings_name)).getText().toString())) {
                row.performClick();
                // A matching row must start an activity; follow fails if nothing was started.
                return Screens.follow(main);
            }
        }
        // Reached only when no row shows the label.
        throw new AssertionError("no settings row " + label);
    }

    private static <T extends Activity> T openFromSettings(int labelRes) {
        return tapSettingsRow(openSettings(), labelRes);
    }

    /** Starts the activity that `from` started for a result; the request stays in `request`. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startForResult(Activity from, Intent[] request) {
        // Consumes one pending for-result start, so two calls in a row pick up two separate
        // starts, as the double-tap test needs.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing for a result");
        // The request intent goes out through the one-element array, so returnResult can later
        // tell the caller which request is being answered.
        request[0] = next.intent;
        try {
            return Screens.start((Class<T>) Class.forName(next.intent.getComponent().getClassName()), next.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished activity's result back to the one that started it. */
    private static void returnResult(Activity to, Intent request, Activity finished) {
        // The result is read only once the child has called finish, so an unset result is not
        // delivered.
        assertTrue(finished.isFinishing());
        // Delivers the result code and data the finished activity set, as the system does when it
        // returns to the caller.
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ============================== edit profile =============================================

    @Test
    public void profileIsSavedWithACroppedAvatarAndShownAgain() throws Exception {
        // One image is placed on the device, so the picker's grid has exactly one cell, which the
        // wait below counts on.
        DeviceImages.add("cover_1.png");
        Screens.logIn("reader@example.com", "secret1");
        // Kept to show later that saving replaced the avatar.
        String oldAvatar = App.get().getUserAvatar();

        MainActivity main = openSettings();
        ProfileEditActivity profile = tapSettingsRow(main, R.string.settings_profile);
        assertEquals("Rita Reader", text(profile, R.id.edit_profile_name));
        assertEquals("I read everything.", text(profile, R.id.edit_profile_about));

        ((EditText) profile.findViewById(R.id.edit_profile_name)).setText("Rita Reads");
        ((EditText) profile.findViewById(R.id.edit_profile_about)).setText("Comics at night.");
        ((EditText) profile.findViewById(R.id.edit_profile_website)).setText("https://rita.example");

        // the avatar: picked from the gallery, cropped to a circle
        profile.findViewById(R.id.txt_change_avatar).performClick();
        // The picker and then the cropper are each started for a result; results are returned
        // innermost first, crop to picker and then picker to profile.
        Intent[] pickRequest = new Intent[1];
        ImagePickerActivity picker = startForResult(profile, pickRequest);
        RecyclerView grid = picker.findViewById(R.id.gridGallery);
        Screens.waitUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent[] cropRequest = new Intent[1];
        CropImageActivity crop = startForResult(picker, cropRequest);
        // The cropper's save button has no id to look up; it is taken as the second child of the
        // content root, and its label is checked before it is tapped.
        ViewGroup cropRoot = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        Button cropButton = (Button) cropRoot.getChildAt(1);
        assertEquals(profile.getString(R.string.dialog_save), cropButton.getText().toString());
        cropButton.performClick();
        returnResult(picker, cropRequest[0], crop);
        returnResult(profile, pickRequest[0], picker);

        // The save action is fed in as a menu item directly; the screen finishes once the save has
        // gone through, so the test waits for that.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_profile));
        Screens.waitUntil(profile::isFinishing);

        String avatar = App.get().getUserAvatar();
        assertNotEquals(oldAvatar, avatar);
        // The new avatar URL lies under the backend's media path, showing that the cropped image
        // was uploaded.
        assertTrue(avatar, avatar.startsWith(HostApp.backend.baseUrl() + "media/"));

        // Reopening from the same main screen shows the saved values loaded back into the fields.
        ProfileEditActivity again = tapSettingsRow(main, R.string.settings_profile);
        assertEquals("Rita Reads", text(again, R.id.edit_profile_name));
        assertEquals("Comics at night.", text(again, R.id.edit_profile_about));
        assertEquals("https://rita.example", text(again, R.id.edit_profile_website));
        assertEquals(avatar, App.api().getAuthorProfile("rita-reader").toBlocking().first().avatarUrl);

        // saved before the about text and website have loaded (their request is held): they stay
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());
        ProfileEditActivity early;
        try {
            early = tapSettingsRow(main, R.string.settings_profile);
        } finally {
            RxJavaHooks.reset();
        }
        ((EditText) early.findViewById(R.id.edit_profile_name)).setText("Rita");
        // Only the name is changed; saving must not wipe the about text and website, which never
        // loaded into their fields.
        early.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_profile));
        Screens.waitUntil(early::isFinishing);
        // Read back from the server: the name is updated, while the about text and website keep
        // their earlier saved values.
        AuthorProfile stored = App.api().getAuthorProfile("rita-reader").toBlocking().first();
        assertEquals("Rita", stored.getDisplayName());
        assertEquals("Comics at night.", stored.about);
        assertEquals("https://rita.example", stored.websiteUrl);
    }

    // ============================== change password ==========================================

    @Test
    public void changedPasswordLogsInAndMistakesShowTheirErrors() {
        Screens.logIn("writer@example.com", "secret3");
        PasswordChangeActivity screen = openFromSettings(R.string.settings_change_password);
        // Each input sits inside its own row layout and is found through it.
        EditText old = screen.findViewById(R.id.oldE).findViewById(R.id.editText);
        EditText fresh = screen.findViewById(R.id.newE).findViewById(R.id.edit_new_password);
        EditText retype = screen.findViewById(R.id.retypeE).findViewById(R.id.editRetype);
        View send = screen.findViewById(R.id.changePasswordSaveBtn);

        // a repeat that differs: the code's own error, nothing sent
        old.setText("secret3");
        fresh.setText("newsecret");
        retype.setText("newsecreT");
        // The call count is taken before sending, so the mismatch case can prove that no request
        // went out.
        long calls = App.mHttpCalls;
        send.performClick();
        Screens.settle();
        assertEquals(calls, App.mHttpCalls);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtErrorRetype).getVisibility());
        // The mismatch message is the app's own string, not a server text.
        assertEquals(screen.getString(R.string.error_pass_dont_match), text(screen, R.id.txtErrorRetype));

        // a wrong old password: the server's error on the old password's row
        old.setText("wrong1");
        // The repeat now matches, so the request goes out and the server rejects the old password;
        // the earlier mismatch error is hidden again.
        retype.setText("newsecret");
        send.performClick();
        Screens.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.txtErrorRetype).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtErrorOld).getVisibility());
        assertEquals("The old password is wrong.", text(screen, R.id.txtErrorOld));
        assertFalse(screen.isFinishing());

        // an empty old password with a matching repeat is no mismatch
        old.setText("");
        // The mismatch check compares only the new password with its repeat, and these match, so
        // an empty old password shows no mismatch error.
        send.performClick();
        Screens.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.txtErrorRetype).getVisibility());

        old.setText("secret3");
        send.performClick();
        // With the correct old password the screen finishes after success.
        Screens.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new password works and the old one is refused; the blocking call
        // rethrows the failed login as a RuntimeException.
        Screens.logIn("writer@example.com", "newsecret");
        assertEquals("Wanda Writer", App.get().getUserNameNoNull());
        assertThrows(RuntimeException.class, () -> Screens.logIn("writer@example.com", "secret3"));
    }

    // ============================== app language =============================================

    @Test
    public void anotherAppLanguageRestartsTheAppInItAndSendsIt() {
        Screens.logIn("reader@example.com", "secret1");
        SettingsLanguagesActivity screen = openFromSettings(R.string.settings_language);
        ViewGroup rows = screen.findViewById(R.id.lay_languages);
        // English comes first and Deutsch second; the first row's radio is checked for the
        // language now in use.
        assertEquals(Arrays.asList("English", "Deutsch"), Arrays.asList(
                text(rows.getChildAt(0)), text(rows.getChildAt(1))));
        assertTrue(((RadioNotClickable) rows.getChildAt(0).findViewById(R.id.radio_button)).isChecked());

        // Choosing Deutsch finishes this screen and starts the splash, which finishes and starts
        // the main screen again in the new language.
        rows.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        SplashActivity splash = Screens.follow(screen);
        Screens.waitUntil(splash::isFinishing);
        MainActivity main = Screens.follow(splash);

        // Both the app's configuration and the language header sent to the backend are now de.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", HostApp.backend.lastLanguageHeader());

        // The Settings title is now the German resource text.
        assertEquals("Einstellungen", toolbarTitle(openSettings(main)));

        // The row is found by its German label, since tapSettingsRow resolves the label through
        // main's resources.
        SettingsLanguagesActivity again = tapSettingsRow(main, R.string.settings_language);
        ViewGroup rowsAgain = again.findViewById(R.id.lay_languages);
        // The checked radio follows the chosen language.
        assertTrue(((RadioNotClickable) rowsAgain.getChildAt(1).findViewById(R.id.radio_button)).isChecked());
        assertFalse(((RadioNotClickable) rowsAgain.getChildAt(0).findViewById(R.id.radio_button)).isChecked());

        // back to English
        rowsAgain.getChildAt(0).performClick();
        // Switching back to English goes through the same restart via splash and main.
        SplashActivity splashAgain = Screens.follow(again);
        Screens.waitUntil(splashAgain::isFinishing);
        MainActivity mainAgain = Screens.follow(splashAgain);
        assertEquals("Settings", toolbarTitle(openSettings(mainAgain)));
    }

    private static String toolbarTitle(MainActivity main) {
        // The toolbar id comes from the com.popcomics R class.
        return ((Toolbar) main.findViewById(com.popcomics.R.id.toolbar)).getTitle().toString();
    }

    private static String text(View row) {
        // Language rows show their name in txt_name.
        return ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
    }

    // ============================== notification settings ====================================

    @Test
    public void notificationSwitchesAreReadFromAndSavedToTheServer() {
        Screens.logIn("reader@example.com", "secret1");
        MainActivity main = openSettings();
        SettingsNotifsActivity screen = tapSettingsRow(main, R.string.settings_notifications);
        SwitchCompat comments = screen.findViewById(R.id.switch_notif_new_comments);
        SwitchCompat emails = screen.findViewById(R.id.switch_notif_emails);
        // The initial state comes from the seeded account: new comments on, emails off.
        assertTrue(comments.isChecked());
        assertFalse(emails.isChecked());

        // Each switch tap is settled on its own, so its save finishes before the next tap.
        comments.performClick();
        Screens.settle();
        emails.performClick();
        Screens.settle();

        Notifications saved = App.api().getUserAccount().toBlocking().first().getUserSettings().getNotifications();
        assertFalse(saved.getNewComments());
        assertTrue(saved.getSendEmails());
        // New chapters was not touched and stays on, so saving one flag keeps the others.
        assertTrue(saved.getNewChapters());

        // a new session reads them from the server
        Screens.logIn("reader@example.com", "secret1");
        // After a fresh login the same main screen is reused, and the switches show the values
        // loaded with the new session.
        SettingsNotifsActivity again = tapSettingsRow(main, R.string.settings_notifications);
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notif_new_comments)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_notif_emails)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_notif_new_episodes)).isChecked());
    }

    // ============================== social connections =======================================

    private static SwitchCompat socialSwitch(SettingsSocialMediaActivity screen, int row) {
        // Rows are read as ListView children, so the index is the visible position.
        ListView list = screen.findViewById(R.id.socialMediaListView);
        return list.getChildAt(row).findViewById(R.id.socialMediaSeekBar);
    }

    private static SocialApps serverApps() {
        return App.api().getUserAccount().toBlocking().first().getUserSettings().getSocialApps();
    }

    @Test
    public void socialConnectionsFollowTheAccount() {
        Screens.logIn("reader@example.com", "secret1");
        RequestLoginSocial twitter = new RequestLoginSocial();
        twitter.setName("twitter");
        twitter.setAuthToken("tw-token");
        twitter.setAuthUserId("1001");
        twitter.setUsername("rita_tw");
        // The Twitter connection is created straight through the API; the second login then loads
        // settings that include it.
        App.api().createNewSocialConnection(twitter).toBlocking().first();
        Screens.logIn("reader@example.com", "secret1");

        SettingsSocialMediaActivity screen = openFromSettings(R.string.settings_social_media);
        ListView list = screen.findViewById(R.id.socialMediaListView);
        // Two rows, Facebook and Twitter; the connected Twitter row also shows its username.
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("Facebook", "Twitter", "rita_tw"), Screens.texts(list));
        assertFalse(socialSwitch(screen, 0).isChecked());
        assertTrue(socialSwitch(screen, 1).isChecked());

        // disconnect Twitter: the server forgets it and the list follows
        socialSwitch(screen, 1).performClick();
        // Switching off removes the connection on the server and drops the username from the row.
        Screens.settle();
        assertFalse(serverApps().getTwitter());
        assertEquals(Arrays.asList("Facebook", "Twitter"), Screens.texts(list));
        assertFalse(socialSwitch(screen, 1).isChecked());

        // connect Twitter: the stand-in's sign-in fails, the switch goes back off
        socialSwitch(screen, 1).performClick();
        // Turning Twitter on tries a sign-in that fails in this setup, so the switch goes back off
        // and the server stays unconnected.
        Screens.settle();
        assertFalse(socialSwitch(screen, 1).isChecked());
        assertFalse(serverApps().getTwitter());

        // connect Facebook: its login screen opens; cancelling it turns the switch back off
        socialSwitch(screen, 0).performClick();
        // Facebook instead starts its login activity for a result, and the switch shows on while
        // that activity is open.
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        assertTrue(socialSwitch(screen, 0).isChecked());
        // A cancelled result turns the switch back off, and nothing is saved.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertFalse(socialSwitch(screen, 0).isChecked());
        assertFalse(serverApps().getFacebook());
    }

    @Test
    public void aConnectedFacebookAccountIsDisconnected() {
        Screens.logIn("reader@example.com", "secret1");
        RequestLoginSocial facebook = new RequestLoginSocial();
        facebook.setName("Facebook");
        facebook.setAuthToken("fb-token");
        facebook.setAuthUserId("2002");
        facebook.setUsername("Rita R.");
        App.api().createNewSocialConnection(facebook).toBlocking().first();
        // Settings are cleared after the connection is made, so the Facebook username shown below
        // can only come from the account request.
        App.get().setSettings(null);

        // without settings in the app the screen reads the account
        SettingsSocialMediaActivity screen = openFromSettings(R.string.settings_social_media);
        ListView list = screen.findViewById(R.id.socialMediaListView);
        // The username follows the Facebook row because that connection is active.
        assertEquals(Arrays.asList("Facebook", "Rita R.", "Twitter"), Screens.texts(list));
        socialSwitch(screen, 0).performClick();
        Screens.settle();
        assertFalse(serverApps().getFacebook());
        assertEquals(Arrays.asList("Facebook", "Twitter"), Screens.texts(list));
    }

    // ============================== creator languages ========================================

    private static List<String> languageRows(SettingsLangsListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.list_languages);
        List<String> names = new ArrayList<>();
        // Only bound children are read; children without a language-name view, such as the add
        // entry tapped at index 2 in the tests, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_language_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static List<String> serverPreferred() {
        List<String> isos = new ArrayList<>();
        // The order of the server's preferred list is what the tests assert.
        for (CreatorLanguage l : App.api().getCreatorLanguages().toBlocking().first().preferred) isos.add(l.iso_code);
        return isos;
    }

    @Test
    public void creatorLanguagesAreAddedReorderedAndDeleted() {
        Screens.logIn("artist@example.com", "secret2");
        SettingsLangsListActivity screen = openFromSettings(R.string.settings_creator_langs);
        RecyclerView list = screen.findViewById(R.id.list_languages);
        assertEquals(Arrays.asList("English", "Deutsch"), languageRows(screen));

        // add: the add screen offers the languages not yet chosen
        list.getChildAt(2).performClick();
        // The add screen is started for a result; returning its result is what sends the addition.
        Intent[] addRequest = new Intent[1];
        SettingsLangsAddActivity add = startForResult(screen, addRequest);
        RecyclerView offered = add.findViewById(R.id.list_languages);
        // Only the languages not yet preferred are offered: Polski and Français.
        assertEquals(Arrays.asList("Polski", "Français"), Arrays.asList(
                ((TextView) offered.getChildAt(0).findViewById(R.id.txt_language_name)).getText().toString(),
                ((TextView) offered.getChildAt(1).findViewById(R.id.txt_language_name)).getText().toString()));
        // Picking the second offer, Français, and returning the result appends fr on the server.
        offered.getChildAt(1).performClick();
        returnResult(screen, addRequest[0], add);
        assertEquals(Arrays.asList("en", "de", "fr"), serverPreferred());
        // The list updates asynchronously, so the test waits for the third row before checking the
        // names.
        Screens.waitUntil(() -> languageRows(screen).size() == 3);
        assertEquals(Arrays.asList("English", "Deutsch", "Français"), languageRows(screen));

        // reorder: drag French by its handle above Deutsch
        View french = list.findViewHolderForAdapterPosition(2).itemView;
        // Dragging by the handle 1.3 row heights upward moves French from position 2 past Deutsch
        // to position 1; the new order is saved to the server.
        swipe(list, french.findViewById(R.id.img_reorder), 0, -1.3f * french.getHeight());
        assertEquals(Arrays.asList("en", "fr", "de"), serverPreferred());
        assertEquals(Arrays.asList("English", "Français", "Deutsch"), languageRows(screen));

        // delete: a swipe to the left asks in the row; cancel keeps it, yes deletes it
        swipe(list, list.findViewHolderForAdapterPosition(0).itemView, -0.8f * list.getWidth(), 0);
        // A left swipe of 80% of the list width turns the row into an inline confirmation and
        // hides its normal layout.
        View english = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, english.findViewById(R.id.lay_normal).getVisibility());
        english.findViewById(R.id.btn_confirm_cancel).performClick();
        Screens.settle();
        // Cancel restores the normal layout, and the server order is unchanged.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_normal).getVisibility());
        assertEquals(Arrays.asList("en", "fr", "de"), serverPreferred());
        // Swiping again and confirming deletes English from both the server and the list.
        swipe(list, list.findViewHolderForAdapterPosition(0).itemView, -0.8f * list.getWidth(), 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_confirm_yes).performClick();
        Screens.settle();
        assertEquals(Arrays.asList("fr", "de"), serverPreferred());
        assertEquals(Arrays.asList("Français", "Deutsch"), languageRows(screen));
    }

    @Test
    public void addingALanguageAlreadyPresentShowsTheAlert() {
        Screens.logIn("artist@example.com", "secret2");
        SettingsLangsListActivity screen = openFromSettings(R.string.settings_creator_langs);
        RecyclerView list = screen.findViewById(R.id.list_languages);

        // a double tap on the add button opens the add screen twice; Polski is picked in both
        list.getChildAt(2).performClick();
        // Two taps before any result start two add screens; both are started below, and each picks
        // its first offer, Polski.
        list.getChildAt(2).performClick();
        Intent[] first = new Intent[1];
        Intent[] second = new Intent[1];
        SettingsLangsAddActivity addFirst = startForResult(screen, first);
        SettingsLangsAddActivity addSecond = startForResult(screen, second);
        ((RecyclerView) addFirst.findViewById(R.id.list_languages)).getChildAt(0).performClick();
        ((RecyclerView) addSecond.findViewById(R.id.list_languages)).getChildAt(0).performClick();
        // The first result adds pl.
        returnResult(screen, first[0], addFirst);
        assertEquals(Arrays.asList("en", "de", "pl"), serverPreferred());
        // The second result finds pl already preferred, so it only shows the alert toast; the
        // server and the list keep three entries.
        returnResult(screen, second[0], addSecond);

        assertEquals(screen.getString(R.string.alert_language_already_present), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("en", "de", "pl"), serverPreferred());
        assertEquals(Arrays.asList("English", "Deutsch", "Polski"), languageRows(screen));
    }

    /** A finger put down on a view of the list, moved slowly by (dx, dy) and lifted. */
    private static void swipe(RecyclerView list, View from, float dx, float dy) {
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationInWindow(listAt);
        from.getLocationInWindow(viewAt);
        // The touch point is the view's center relative to the list, because events go to the list
        // itself; for example, a list at window x 0 and a view at x 100 with width 40 give x =
        // 120.
        float x = viewAt[0] - listAt[0] + from.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + from.getHeight() / 2f;
        // All events of the gesture share this down time, as one MotionEvent stream expects.
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty steps, each moving dx/20 and dy/20, with 50 ms of looper time between them; a dy
        // of -130 moves 6.5 px per step, so the list sees a moving finger rather than a jump.
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 20, y + dy * i / 20, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The up event lands at the full offset, and settle then lets any resulting request
        // finish.
        list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Screens.settle();
    }

    // ============================== web pages ============================================

    @Test
    public void infoPagesOpenInTheirWebViewFromSettingsAndRegister() {
        Screens.logIn("reader@example.com", "secret1");
        MainActivity main = openSettings();
        // Each pair is a settings row label and the URL resource its web view must load.
        int[][] pages = {
                {R.string.settings_terms, R.string.url_terms},
                {R.string.settings_privacy, R.string.url_privacy},
                {R.string.settings_about, R.string.url_about},
                {R.string.settings_faq, R.string.url_faq},
                {R.string.settings_blog, R.string.url_blog}};
        for (int[] page : pages) {
            // Each tap starts a new web screen from the same main screen.
            BaseWebViewActivity screen = tapSettingsRow(main, page[0]);
            WebView web = screen.findViewById(R.id.webView);
            assertEquals(main.getString(page[1]), shadowOf(web).getLastLoadedUrl());
        }

        // The register screen is started directly; its terms text carries the clickable spans.
        RegisterActivity register = Screens.start(RegisterActivity.class);
        TextView links = register.findViewById(R.id.txt_terms_and_privacy);
        Spanned text = (Spanned) links.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Calling the span's onClick acts as the tap; the linked word decides which URL is
            // expected.
            span.onClick(links);
            BaseWebViewActivity screen = Screens.follow(register);
            String word = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // The terms word maps to the terms URL, and any other link maps to the privacy URL.
            String url = word.equals(register.getString(R.string.txt_terms_link))
                    ? register.getString(R.string.url_terms) : register.getString(R.string.url_privacy);
            assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        // Exactly two links, so the loop above covered both of them.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }
}

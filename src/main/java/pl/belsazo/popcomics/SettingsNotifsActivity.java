/*
 * The user's notification settings: one switch per kind of notification (new episodes, new
 * comments, replies, new subscribers) and one for e-mails. They are read from the settings App
 * holds since login, or from GET user/account when App has none, and every switch change is saved
 * at once with PUT user/settings; the answered settings replace App's.
 */
package pl.belsazo.popcomics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Notifications;
import pl.belsazo.popcomics.network.dto.UserSettings;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.UtilsRetro;

/**
 * The switches are the source of every PUT body; mNotifications holds the last values confirmed by
 * App or the server and is what a failed save rolls back to.
 */
public class SettingsNotifsActivity extends BasePoPActivity {

    private SwitchCompat switchNewEpisodes;
    private SwitchCompat switchNewComments;
    private SwitchCompat switchReplies;
    private SwitchCompat switchNewSubscribers;
    private SwitchCompat switchEmails;

    /**
     * The settings the switches show; null until loaded.
     */
    private Notifications mNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_settings_notifs);
        Stats.logScreen(Stats.SCREEN_NOTIF_SETTINGS, mFirebaseAnals);

        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getString(R.string.settings_notifications));
        setSupportActionBar(toolbar);

        switchNewEpisodes = findViewById(R.id.switch_notif_new_episodes);
        switchNewComments = findViewById(R.id.switch_notif_new_comments);
        switchReplies = findViewById(R.id.switch_notif_replies);
        switchNewSubscribers = findViewById(R.id.switch_notif_new_subscribers);
        switchEmails = findViewById(R.id.switch_notif_emails);

        // Settings held since login are shown without a request; a missing settings object or one
        // without notifications triggers the fetch.
        UserSettings settings = App.get().getSettings();
        if (settings != null && settings.getNotifications() != null) {
            showSettings(settings.getNotifications());
        } else {
            apiGetSettings();
        }
    }

    private void showSettings(Notifications notifications) {
        mNotifications = notifications;
        setupSwitch(switchNewEpisodes, notifications.getNewChapters());
        setupSwitch(switchNewComments, notifications.getNewComments());
        setupSwitch(switchReplies, notifications.getRepliesToMyComments());
        setupSwitch(switchNewSubscribers, notifications.getNewSubscriptions());
        setupSwitch(switchEmails, notifications.getSendEmails());
    }

    /**
     * The listener is detached while the stored value is shown, so only the user's changes are
     * sent.
     */
    private void setupSwitch(SwitchCompat switchView, boolean checked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        // Detaching during setChecked also matters for rollback: when a failed save restores the
        // old values through showSettings, that must not send another PUT.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> apiPutSettings());
    }

    private Notifications readSwitches() {
        // The five values are passed by position, in the same order in which showSettings reads
        // them back through the getters.
        return new Notifications(
                switchNewEpisodes.isChecked(),
                switchNewComments.isChecked(),
                switchReplies.isChecked(),
                switchNewSubscribers.isChecked(),
                switchEmails.isChecked());
    }

    /**
     * Keeps the answered settings in App; the connected apps are kept when the answer has none.
     */
    private void storeSettings(UserSettings settings) {
        UserSettings stored = App.get().getSettings();
        // A PUT answer without connected apps would otherwise erase them from App when the answer
        // replaces the stored settings.
        if (stored != null && settings.getSocialApps() == null) {
            settings.setSocialApps(stored.getSocialApps());
        }
        App.get().setSettings(settings);
    }

    private void apiGetSettings() {
        mProgressUtil.startProgress();
        ApiBuilder.getApi().getUserAccount()
                .compose(defaultCompose())
                .subscribe(userAccount -> {
                    mProgressUtil.stopProgress();
                    UserSettings settings = userAccount.getUserSettings();
                    // Defaults fill a missing settings object or notifications block, so
                    // showSettings never receives null and the switches show the default
                    // Notifications values.
                    if (settings == null) settings = new UserSettings();
                    if (settings.getNotifications() == null) settings.setNotifications(new Notifications());
                    storeSettings(settings);
                    showSettings(settings.getNotifications());
                }, throwable -> {
                    mProgressUtil.stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                    // On failure nothing is shown and mNotifications stays null; no switch has a
                    // listener yet, so no PUT can follow.
                    onConnectionFailInfo();
                });
    }

    /**
     * On failure the switches go back to the last saved values.
     */
    private void apiPutSettings() {
        // Only notifications are set in the body; each toggle sends its own request carrying the
        // full state of all five switches.
        UserSettings body = new UserSettings();
        body.setNotifications(readSwitches());

        mProgressUtil.startProgress();
        ApiBuilder.getApi().putSettings(body)
                .compose(this.<UserSettings>defaultCompose())
                .subscribe(settings -> {
                    mProgressUtil.stopProgress();
                    // When the answer lacks notifications, the values just sent are taken as
                    // saved.
                    if (settings.getNotifications() == null) settings.setNotifications(body.getNotifications());
                    storeSettings(settings);
                    // This becomes the rollback point for the next failed save.
                    mNotifications = settings.getNotifications();
                }, throwable -> {
                    mProgressUtil.stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                    // If turning replies off fails, for example, showSettings turns it back on
                    // from these last confirmed values without sending another request.
                    if (mNotifications != null) showSettings(mNotifications);
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

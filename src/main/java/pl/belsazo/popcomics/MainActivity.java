/*
 * Binds the drawer, toolbar and fragment container, then routes the drawer rows and the
 * notifications toolbar entry through clickEntry. clickEntry either starts LoginActivity with the
 * entry as request code, which onActivityResult resumes after a successful login, or calls
 * openEntry. openEntry swaps in the matching fragment and sets the toolbar colour, title and mode.
 * These three are kept in the instance state, so a recreated activity restores them instead of
 * opening an entry again. Notification ids from the launch intent or from App.mNotifId are fetched
 * and handed to handleNotification, and the unread badge is recounted from each notification list
 * the API returns.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.pwittchen.prefser.library.Prefser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.belsazo.popcomics.adapters.RecentlyListAdapter;
import pl.belsazo.popcomics.fragments.DiscoverFragment;
import pl.belsazo.popcomics.fragments.LibraryFragment;
import pl.belsazo.popcomics.fragments.NotificationsFragment;
import pl.belsazo.popcomics.fragments.PortfolioMainFragment;
import pl.belsazo.popcomics.fragments.SettingsFragment;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Notification;
import pl.belsazo.popcomics.network.dto.RecentlyObject;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.UserNotifications;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NotificationsReadData;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.Observable;

/**
 * The main screen: a drawer with Discovery, My library, Portfolio, Settings and Buy coins, the
 * user (or the login and register buttons) and the recently viewed stories, a toolbar with the
 * notifications entry, and the fragment of the chosen entry. Entries other than Discovery need a
 * user: logged out, they open LoginActivity with their request code and run again on RESULT_OK.
 * Also opens the story or episode of a notification (extra notification_id, or App.mNotifId set
 * by NotificationActivity while the app is visible).
 */
public class MainActivity extends BasePoPActivity implements UnlockEpisodeHelper.UnlockEpisodeListener {

    /**
     * Read only on a fresh start (no saved state); a missing extra defaults to -1, and only ids
     * above 0 lead to a fetch.
     */
    public static final String PARAM_NOTIFICATION_ID = "notification_id";
    /** 1 opens the portfolio first (TabBaseFragment). */
    public static final String PARAM_PORTFOLIO_ON_START = "portfolioOnStart";

    /** switchMenuToolbar modes. MAIN shows the notifications entry; the others leave the toolbar
     *  to the fragment's own menu (UNREAD: the notifications screen with unread ones). */
    public static final int TOOLBAR_MAIN = 1;
    /**
     * Any mode other than TOOLBAR_MAIN hides the notifications entry; the current mode is saved
     * under STATE_TOOLBAR_MODE across recreation.
     */
    public static final int TOOLBAR_CLEAR = 2;
    /**
     * Not set within this class; switchMenuToolbar handles it like any other non-MAIN mode.
     */
    public static final int TOOLBAR_NOTIFS_UNREAD = 4;

    /** Drawer entry without a login request code. */
    private static final int ENTRY_DISCOVERY = 0;

    /**
     * Keys under which onSaveInstanceState stores the toolbar state and onCreate reads it back
     * when the activity is recreated.
     */
    private static final String STATE_TOOLBAR_MODE = "toolbar_mode";
    private static final String STATE_TOOLBAR_BLUE = "toolbar_blue";
    private static final String STATE_TOOLBAR_TITLE = "toolbar_title";

    /** The main screen that runs; a restarted one (restart_activity) closes the one before. */
    private static WeakReference<MainActivity> sRunning = new WeakReference<>(null);

    /**
     * Drawer rows bound in onCreate; setupDrawerRow gives each one its label and the entry it
     * opens.
     */
    @BindView(R.id.layDrawerBuyCoins) RelativeLayout layBuyCoins;
    @BindView(R.id.layDrawerDiscovery) RelativeLayout layDiscovery;
    @BindView(R.id.layDrawerLibrary) RelativeLayout layMyLibrary;
    @BindView(R.id.layDrawerPortfolio) RelativeLayout layPortfolio;
    @BindView(R.id.layDrawerSettings) RelativeLayout laySettings;
    /**
     * Shown only when logged in, while lay_login_buttons below is shown only when logged out;
     * reloadDrawer keeps the two exclusive.
     */
    @BindView(R.id.lay_drawer_top) RelativeLayout layDrawerHeader;
    @BindView(R.id.lay_login_buttons) RelativeLayout layDrawerSignout;
    /**
     * The drawer panel itself, which isDrawerOpen and closeDrawer refer to.
     */
    @BindView(R.id.lay_drawer) ViewGroup layDrawer;
    @BindView(R.id.layFragContainer) View layFragContainer;

    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    private View layNotifs;
    /**
     * Badge text; hidden whenever the unread count is 0.
     */
    private TextView txtNotifCount;
    private TextView txtRecently;
    private RecyclerView listRecently;

    /**
     * Last mode passed to switchMenuToolbar, saved and restored with the instance state.
     */
    private int mToolbarMode = TOOLBAR_MAIN;
    /**
     * Mirrors the last setBlueToolbar or setYellowToolbar call, so the colour survives recreation.
     */
    private boolean mIsToolbarBlue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        // Must follow setContentView so the @BindView fields find their views; setupDrawer below
        // relies on them.
        ButterKnife.bind(this);

        MainActivity previous = sRunning.get();
        // Only an instance started with the restart extra finishes the earlier one. Being weak,
        // the reference does not keep a finished activity alive, and the new instance then takes
        // its place.
        if (getIntent().getBooleanExtra(SplashActivity.PARAM_RESTART, false) && previous != null && previous != this) {
            previous.finish();
        }
        sRunning = new WeakReference<>(this);

        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        // The progress bar starts hidden; the network calls below start and stop it.
        mProgressUtil.stopProgress();

        mToolbar = findViewById(com.popcomics.R.id.toolbar);
        setSupportActionBar(mToolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Links the toolbar's drawer icon to the drawer; syncState sets the icon to the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        layNotifs = findViewById(R.id.lay_toolbar_notifs);
        txtNotifCount = findViewById(R.id.txt_notif_count);
        // Goes through clickEntry, so a logged-out user logs in first and onActivityResult then
        // opens the notifications.
        layNotifs.setOnClickListener(v -> clickEntry(LoginActivity.REQUEST_LOGIN_FOR_NOTIFS));

        // Sets txtRecently and listRecently, which reloadDrawer in onResume needs.
        setupDrawer();

        // On recreation the fragment manager brings back the shown fragment itself, so only the
        // toolbar state is restored.
        if (savedInstanceState == null) {
            // Needs both the extra equal to 1 and a logged-in user; for example, extra 1 while
            // logged out opens Discovery.
            if (getIntent().getIntExtra(PARAM_PORTFOLIO_ON_START, 0) == 1 && isLoggedIn()) {
                openEntry(LoginActivity.REQUEST_LOGIN_FOR_PORTFOLIO);
            } else {
                openEntry(ENTRY_DISCOVERY);
            }
            long notifId = getIntent().getLongExtra(PARAM_NOTIFICATION_ID, -1);
            if (notifId > 0) {
                apiGetNotificationAndHandle(notifId);
            }
        } else {
            // Each restore goes through the same setters used at runtime, so mToolbarMode and
            // mIsToolbarBlue are set again along with the views.
            switchMenuToolbar(savedInstanceState.getInt(STATE_TOOLBAR_MODE, TOOLBAR_MAIN));
            if (savedInstanceState.getBoolean(STATE_TOOLBAR_BLUE, false)) setBlueToolbar();
            else setYellowToolbar();
            getSupportActionBar().setTitle(savedInstanceState.getCharSequence(STATE_TOOLBAR_TITLE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TOOLBAR_MODE, mToolbarMode);
        outState.putBoolean(STATE_TOOLBAR_BLUE, mIsToolbarBlue);
        outState.putCharSequence(STATE_TOOLBAR_TITLE, getSupportActionBar().getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so that a login or logout done on another screen shows in the
        // drawer header.
        reloadDrawer();
        if (isLoggedIn()) {
            // Coins and the unread count are fetched only when logged in; logged out, the badge is
            // hidden.
            reloadCoinsCount(false);
            apiGetNotificationsCount();
        } else {
            setNotificationCountValue(0);
        }
        // Set by NotificationActivity when a push was tapped while the app was visible.
        long notifId = App.get().mNotifId;
        if (notifId > 0) {
            // Cleared before the fetch so the same notification is not handled again on the next
            // resume.
            App.get().mNotifId = 0;
            apiGetNotificationAndHandle(notifId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (mDrawerLayout.isDrawerOpen(layDrawer)) {
            hideDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A drawer entry that waited for login runs now.
        if (LoginActivity.isLoginRequest(requestCode) && resultCode == RESULT_OK && isLoggedIn()) {
            reloadDrawer();
            openEntry(requestCode);
        }
    }

    /*
     * DRAWER
     */

    private void setupDrawer() {
        setupDrawerRow(layDiscovery, R.string.drawer_discovery, ENTRY_DISCOVERY);
        setupDrawerRow(layMyLibrary, R.string.drawer_my_library, LoginActivity.REQUEST_LOGIN_FOR_LIBRARY);
        setupDrawerRow(layPortfolio, R.string.drawer_portfolio, LoginActivity.REQUEST_LOGIN_FOR_PORTFOLIO);
        setupDrawerRow(laySettings, R.string.drawer_settings, LoginActivity.REQUEST_LOGIN_FOR_SETTINGS);
        setupDrawerRow(layBuyCoins, R.string.drawer_buy_coins, LoginActivity.REQUEST_LOGIN_FOR_BUY_COINS);

        // Login and register start without a request code, so no entry opens afterwards;
        // onResume's reloadDrawer updates the header.
        findViewById(R.id.btn_drawer_login).setOnClickListener(v -> {
            hideDrawer();
            startActivity(new Intent(this, LoginActivity.class));
        });
        findViewById(R.id.btn_drawer_register).setOnClickListener(v -> {
            hideDrawer();
            startActivity(new Intent(this, RegisterActivity.class));
        });

        txtRecently = findViewById(R.id.txt_drawer_recently);
        listRecently = findViewById(R.id.list_drawer_recently);
        // The layout manager is set once here; reloadDrawer only replaces the adapter.
        listRecently.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupDrawerRow(RelativeLayout row, int labelRes, final int entry) {
        ((TextView) row.findViewById(R.id.txt_drawer_item)).setText(labelRes);
        // Each row captures its own entry; the label view has the same id inside every row.
        row.setOnClickListener(v -> clickEntry(entry));
    }

    /** The header shows the user or the login buttons; below come the recently viewed stories. */
    private void reloadDrawer() {
        boolean loggedIn = isLoggedIn();
        layDrawerHeader.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        layDrawerSignout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            ((TextView) findViewById(R.id.txt_drawer_user_name)).setText(App.get().getUserNameNoNull());
            ((SimpleDraweeView) findViewById(R.id.img_drawer_avatar)).setImageURI(App.get().getUserAvatar());
            // Shows the balance the wallet already holds; reloadCoinsCount in onResume refreshes
            // it later.
            onCoinsCountReloaded();
        }

        Prefser prefser = new Prefser(App.get().mPrefs);
        // Read as an array under a fixed preference key, with an empty array when nothing is
        // stored yet.
        RecentlyObject[] recent = prefser.get("recentlyListKey", RecentlyObject[].class, new RecentlyObject[]{});
        List<RecentlyObject> items = new ArrayList<>(Arrays.asList(recent));
        // With no items the heading is hidden, but the list still gets an adapter with an empty
        // list.
        txtRecently.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        listRecently.setAdapter(new RecentlyListAdapter(this, R.layout.row_drawer_recently_viewed, items));
    }

    /**
     * Hook run when the coin count is reloaded; writes the wallet balance into the drawer.
     */
    @Override
    protected void onCoinsCountReloaded() {
        ((TextView) findViewById(R.id.txt_drawer_coins)).setText(UserWallet.get().balanceAsString());
    }

    public void hideDrawer() {
        mDrawerLayout.closeDrawer(layDrawer);
    }

    private void clickEntry(int entry) {
        hideDrawer();
        // Discovery never needs a login; every other entry does, and the entry itself becomes the
        // request code for onActivityResult.
        if (entry != ENTRY_DISCOVERY && !isLoggedIn()) {
            Intent login = new Intent(this, LoginActivity.class);
            login.putExtra("fromAppLoginKey", true);
            startActivityForResult(login, entry);
        } else {
            openEntry(entry);
        }
    }

    private void openEntry(int entry) {
        switch (entry) {
            case ENTRY_DISCOVERY:
                // Each fragment case returns early when that fragment is already shown, so a
                // repeated tap neither recreates it nor resets the toolbar.
                if (isShowing(DiscoverFragment.class)) return;
                setYellowToolbar();
                setToolbarTitle(R.string.drawer_discovery);
                switchMenuToolbar(TOOLBAR_MAIN);
                swapFragment(new DiscoverFragment());
                break;
            case LoginActivity.REQUEST_LOGIN_FOR_LIBRARY:
                if (isShowing(LibraryFragment.class)) return;
                setYellowToolbar();
                setToolbarTitle(R.string.my_library_toolbar);
                // Library and Notifications do not call switchMenuToolbar, so they keep the
                // previous mode; for example, after Portfolio set TOOLBAR_CLEAR, the notifications
                // entry stays hidden.
                swapFragment(new LibraryFragment());
                break;
            case LoginActivity.REQUEST_LOGIN_FOR_PORTFOLIO:
                if (isShowing(PortfolioMainFragment.class)) return;
                setToolbarTitle(R.string.drawer_portfolio);
                swapFragment(new PortfolioMainFragment());
                // Portfolio uses the cleared mode and the blue toolbar, the only entry here that
                // turns the toolbar blue.
                disableMenuItems();
                hideDrawer();
                setBlueToolbar();
                break;
            case LoginActivity.REQUEST_LOGIN_FOR_SETTINGS:
                if (isShowing(SettingsFragment.class)) return;
                setYellowToolbar();
                setToolbarTitle(R.string.setting_title);
                switchMenuToolbar(TOOLBAR_MAIN);
                swapFragment(new SettingsFragment());
                break;
            case LoginActivity.REQUEST_LOGIN_FOR_NOTIFS:
                if (isShowing(NotificationsFragment.class)) return;
                setYellowToolbar();
                setToolbarTitle(R.string.notifications_title);
                swapFragment(new NotificationsFragment());
                break;
            case LoginActivity.REQUEST_LOGIN_FOR_BUY_COINS:
                // Opens a separate activity; the shown fragment and the toolbar stay unchanged.
                BuyCoinsActivity.start(this);
                break;
            default:
                break;
        }
    }

    private boolean isShowing(Class<? extends Fragment> fragmentClass) {
        // isInstance is false for null, so when the container is still empty the first openEntry
        // always swaps in a fragment.
        return fragmentClass.isInstance(getSupportFragmentManager().findFragmentById(R.id.layFragContainer));
    }

    public void swapFragment(Fragment fragment) {
        // Replace without a back stack means Back leaves the activity instead of returning to the
        // previous fragment. commitAllowingStateLoss lets the swap run even after the state was
        // saved, for example from onActivityResult, though the swap may be lost if the activity is
        // then recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layFragContainer, fragment)
                .commitAllowingStateLoss();
    }

    /*
     * TOOLBAR
     */

    private void setToolbarTitle(int titleRes) {
        getSupportActionBar().setTitle(titleRes);
    }

    public void switchMenuToolbar(int mode) {
        // Stored for onSaveInstanceState; only TOOLBAR_MAIN shows the notifications entry.
        mToolbarMode = mode;
        layNotifs.setVisibility(mode == TOOLBAR_MAIN ? View.VISIBLE : View.GONE);
        // The fragments build their menus again for the new mode.
        invalidateOptionsMenu();
    }

    public void disableMenuItems() {
        switchMenuToolbar(TOOLBAR_CLEAR);
    }

    public void setBlueToolbar() {
        mIsToolbarBlue = true;
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
    }

    public void setYellowToolbar() {
        mIsToolbarBlue = false;
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryYellow));
    }

    /** The badge of the notifications entry; 0 hides it. */
    public void setNotificationCountValue(int count) {
        // The text is set even for 0, when the badge is hidden.
        txtNotifCount.setText(String.valueOf(count));
        txtNotifCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /*
     * NOTIFICATIONS
     */

    private static int unreadCount(UserNotifications response) {
        // Counts every notification whose read flag is not TRUE, so a null flag counts as unread;
        // for example, read values true, false and null give 2. A null response or list gives 0.
        int count = 0;
        if (response != null && response.getNotifications() != null) {
            for (Notification notif : response.getNotifications()) {
                if (!Boolean.TRUE.equals(notif.getRead())) count++;
            }
        }
        return count;
    }

    private void apiGetNotificationsCount() {
        // On failure the error is handled quietly (false) and the badge keeps its previous value.
        App.api().getNotifications()
                .compose(this.<UserNotifications>defaultCompose())
                .subscribe(response -> setNotificationCountValue(unreadCount(response)),
                        throwable -> UtilsRetro.handleThrowable(throwable, false));
    }

    private void apiGetNotificationAndHandle(long notifId) {
        // Logged out, the notification is dropped; onResume has already cleared App.mNotifId.
        if (!isLoggedIn()) return;
        startProgress();
        App.api().getNotification(notifId)
                .compose(this.<Notification>defaultCompose())
                .subscribe(notif -> {
                    stopProgress();
                    // Passes true because this notification came from a push or the launch intent,
                    // not from the list.
                    handleNotification(notif, true);
                }, throwable -> {
                    stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                });
    }

    private void apiMarkNotificationRead(Integer notifId) {
        NotificationsReadData readData = new NotificationsReadData();
        // A single id is sent as a one-element list; the reply is a notification list used to
        // recount the badge.
        readData.setNotificationIds(new ArrayList<>(Arrays.asList(notifId)));
        App.api().putNotificationsRead(readData)
                .compose(this.<UserNotifications>defaultCompose())
                .subscribe(response -> setNotificationCountValue(unreadCount(response)),
                        throwable -> UtilsRetro.handleThrowable(throwable, false));
    }

    /**
     * Opens what the notification is about: a new episode in its reader (through the unlock
     * helper), otherwise its story, the creator's view of it for the user's own story.
     *
     * @param markAsRead the notification did not come through the list, which marks it itself
     */
    public void handleNotification(Notification notif, boolean markAsRead) {
        // A null notification is ignored.
        if (notif == null) return;
        // Marked read before the existence check, so an expired notification is still marked.
        if (markAsRead && notif.getId() != null && !Boolean.TRUE.equals(notif.getRead())) {
            apiMarkNotificationRead(notif.getId());
        }
        // Only an explicit FALSE means expired; a null targetExists is treated as existing.
        if (Boolean.FALSE.equals(notif.targetExists)) {
            Utils.alert(getString(R.string.notifications_expired));
            return;
        }
        // A new-episode notification needs both ids; for example, with episodeId null and storyId
        // 5 it falls to the story branch and opens story 5. With no storyId nothing opens.
        if (Notification.TYPE_NEW_EPISODE.equals(notif.notificationType)
                && notif.episodeId != null && notif.storyId != null) {
            apiGetEpisodeHeaderAndStory(notif.episodeId, notif.storyId);
        } else if (notif.storyId != null) {
            // A null isMyStory is treated as another user's story.
            if (Boolean.TRUE.equals(notif.isMyStory)) {
                openMyStory(notif.storyId);
            } else {
                openStory(notif.storyId);
            }
        }
    }

    private void openStory(int storyId) {
        // The success callback looks the story up in App's cache and adds the title and cover
        // extras only when it is found there.
        new StarterForStory(storyId, id -> {
            Story story = App.get().getStoryForId(id);
            Intent intent = new Intent(this, StoryShowActivity.class);
            intent.putExtra("storyKey", id);
            if (story != null) {
                intent.putExtra("titleKey", story.getStoryHeader().getTitle());
                intent.putExtra("imageKey", story.getStoryHeader().getStoryCoverUrl());
            }
            startActivity(intent);
        }, throwable -> Utils.alert(getString(R.string.alert_story_not_found)), this, mProgressUtil).start();
    }

    private void openMyStory(int storyId) {
        // Only the story id is passed to the creator's view.
        new StarterForStoryP(storyId, id -> {
            Intent intent = new Intent(this, StoryShowPActivity.class);
            intent.putExtra("storyKey", id);
            startActivity(intent);
        }, throwable -> Utils.alert(getString(R.string.alert_story_not_found)), this, mProgressUtil).start();
    }

    /** The story is cached first; the unlock helper then calls onEpisodeReadyToOpen. */
    private void apiGetEpisodeHeaderAndStory(final Integer episodeId, final Integer storyId) {
        startProgress();
        // zip waits for both requests; if either one fails, the error branch runs and nothing is
        // cached or opened.
        Observable.zip(App.api().getEpisodeHeader(episodeId), App.api().getSpecificStory(storyId),
                (EpisodeHeader header, Story story) -> new Pair<>(header, story))
                .compose(this.<Pair<EpisodeHeader, Story>>defaultCompose())
                .subscribe(result -> {
                    stopProgress();
                    // Cached before unlockAndRead, as the method comment requires;
                    // mUnlockEpisodeHelper comes from the base activity.
                    App.get().cacheStory(result.second);
                    mUnlockEpisodeHelper.unlockAndRead(result.first);
                }, throwable -> {
                    stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                });
    }
}

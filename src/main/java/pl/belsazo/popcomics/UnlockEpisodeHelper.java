/*
 * Decides whether an episode can be opened now or must first be bought, and drives the login and
 * cart screens needed before that. unlockAndRead gives an episode that needs no purchase straight
 * to the listener. Otherwise it opens CartActivity when the user is logged in, or shows a login
 * dialog whose confirm button starts LoginActivity. The host passes its activity results to
 * onActivityResult. A cart result re-reads the episode from the App's cached story and opens it if
 * it no longer needs buying. A login result refetches the episode header and runs unlockAndRead
 * again. mEpisodeIdToUnlock carries the episode across these screens, and the activity is held
 * weakly so each step does nothing once the activity is gone.
 */
package pl.belsazo.popcomics;

import android.content.Intent;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.ui.StandardDialogListener;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class UnlockEpisodeHelper implements StandardDialogListener {

    /**
     * Fragment tag under which the login dialog is shown.
     */
    private static final String DIALOG_LOGIN_FOR_CONTENT = "dialog_login_for_episode";

    private final UnlockEpisodeListener mListener;
    private final WeakReference<BasePoPActivity> mActivityWeak;
    /**
     * Episode id being unlocked, stored before leaving for the login or cart screen.
     * apiGetEpisodeHeaderAfterLogin reads it once login returns.
     */
    private Integer mEpisodeIdToUnlock;

    public UnlockEpisodeHelper(UnlockEpisodeListener listener, BasePoPActivity activity) {
        this.mListener = listener;
        this.mActivityWeak = new WeakReference<>(activity);
    }

    /**
     * Only a cancel that is not from the negative button dismisses the dialog here. A
     * negative-button cancel leaves the dialog as it is.
     */
    @Override
    public void dialogDidCancel(DialogSimple dialog, boolean negativeButton) {
        if (!negativeButton) {
            dialog.dismiss();
        }
    }

    /**
     * The payload is the episode id set in showDialogLoginForUnlockEpisode. If it is null or not
     * positive, or the activity is gone, login is not started. LoginActivity's result comes back
     * under request code 230.
     */
    @Override
    public void dialogDidConfirm(DialogSimple dialog) {
        dialog.dismiss();
        BasePoPActivity ba = getActivity();
        if (ba != null) {
            mEpisodeIdToUnlock = (Integer) dialog.payload;
            if (mEpisodeIdToUnlock != null && mEpisodeIdToUnlock > 0) {
                Intent intentOpenApp = new Intent(ba, LoginActivity.class);
                intentOpenApp.putExtra("fromAppLoginKey", true);
                ba.startActivityForResult(intentOpenApp, 230);
            }
        }
    }

    /**
     * Free or already-owned episodes open at once. Otherwise the id is remembered and the user
     * goes to the cart if logged in, or to the login dialog if not.
     */
    public void unlockAndRead(EpisodeHeader episodeHeader) {
        if (!episodeHeader.needsToBePurchased()) {
            mListener.onEpisodeReadyToOpen(episodeHeader);
        } else {
            mEpisodeIdToUnlock = episodeHeader.getId();
            if (App.get().isLoggedIn()) {
                startBuyProcessForEpisode(episodeHeader);
            } else {
                showDialogLoginForUnlockEpisode(episodeHeader);
            }
        }
    }

    private void showDialogLoginForUnlockEpisode(EpisodeHeader episodeHeader) {
        BasePoPActivity ba = getActivity();
        if (ba != null) {
            mEpisodeIdToUnlock = episodeHeader.getId();
            final DialogSimple dialog = new DialogSimple();
            dialog.init(this);
            dialog.payload = episodeHeader.getId();
            dialog.stringTitle = ba.getString(R.string.dialog_login_required);
            dialog.stringDescription = ba.getString(R.string.dialog_login_to_unlock_premium);
            dialog.stringOk = ba.getString(R.string.login_caps);
            dialog.show(ba.getSupportFragmentManager(), DIALOG_LOGIN_FOR_CONTENT);
        }
    }

    /**
     * The cart result comes back under request code 1233, and onActivityResult reads these same
     * two extras from the returned data.
     */
    private void startBuyProcessForEpisode(EpisodeHeader episodeHeader) {
        mEpisodeIdToUnlock = episodeHeader.getId();
        BasePoPActivity ba = getActivity();
        if (ba != null) {
            final Intent cartIntent = new Intent(ba, CartActivity.class);
            cartIntent.putExtra("param_episode_id", episodeHeader.getId());
            cartIntent.putExtra("param_story_id", episodeHeader.storyId);
            ba.startActivityForResult(cartIntent, 1233);
        }
    }

    private BasePoPActivity getActivity() {
        return mActivityWeak != null ? mActivityWeak.get() : null;
    }

    /**
     * Both ids default to 0 when an extra is absent, so a result without them is skipped. The
     * lookup is wrapped so that any exception it throws, including one from a null story, is only
     * logged. The episode opens only if the refreshed header shows it no longer needs purchase.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1233 && resultCode == BasePoPActivity.RESULT_OK) {
            long episodeId = data.getLongExtra("param_episode_id", 0);
            long storyId = data.getLongExtra("param_story_id", 0);
            if (episodeId > 0 && storyId > 0) {
                try {
                    EpisodeHeader header = App.get()
                            .getStoryForId((int) storyId)
                            .episodeHeaderForId((int) episodeId);
                    if (header != null) {
                        if (!header.needsToBePurchased()) {
                            mListener.onEpisodeReadyToOpen(header);
                        }
                    }
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        } else if (requestCode == 230) {
            if (App.get().isLoggedIn()) {
                apiGetEpisodeHeaderAfterLogin();
            }
        }
    }

    /**
     * Before unlockAndRead runs again, the cached story receives the reloaded header, so later
     * lookups see its new purchase state. unlockAndRead then either opens the episode or, since
     * the user is logged in, sends them to the cart.
     */
    private void apiGetEpisodeHeaderAfterLogin() {
        if (getActivity() != null) {
            // After login we need to reload data about episode
            ApiBuilder.getApi().getEpisodeHeader(mEpisodeIdToUnlock)
                    .compose(getActivity().defaultCompose())
                    .subscribe(new Action1<EpisodeHeader>() {
                        @Override
                        public void call(EpisodeHeader episodeHeaderReloaded) {
                            final Story s = App.get().getStoryForId(episodeHeaderReloaded.storyId);
                            if (s != null) {
                                s.updateEpisodeHeader(episodeHeaderReloaded);
                            }
                            if (App.get().isLoggedIn()) {
                                unlockAndRead(episodeHeaderReloaded);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed reload is only reported, and no screen is opened.
                            UtilsRetro.handleThrowable(throwable, true);
                        }
                    });
        }
    }

    /**
     * Receives each episode that may be opened now.
     */
    public interface UnlockEpisodeListener {
        void onEpisodeReadyToOpen(EpisodeHeader episodeHeader);
    }

}

/*
 * Tracks slow requests by their call id in a set. Events arrive on the main thread only between
 * register and unregister. A slow event adds the id and shows the popup with a fade-in if the
 * owner is resumed. A done event removes the id, and the popup fades out once the set becomes
 * empty. reset empties the set and hides the popup at once. The owner is held weakly, so this
 * helper does not keep it reachable.
 */
package pl.belsazo.popcomics.utils;

import android.view.View;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import pl.belsazo.popcomics.EventLoadingDone;
import pl.belsazo.popcomics.EventLoadingSlow;

/**
 * Shows the slow-internet popup while at least one request that App reported as slow
 * (EventLoadingSlow) has not finished (EventLoadingDone). It listens only between register and
 * unregister, and shows the popup only while its owner is resumed.
 */
public class PopupHelper {

    private static final long ANIMATION_MS = 200L;

    public interface Pausable {
        boolean isResumedMy();
    }

    private final RelativeLayout mLayPopup;
    private final WeakReference<Pausable> mOwner;
    /**
     * A set, so a call reported slow twice needs one done event.
     */
    private final Set<Long> mSlowCalls = new HashSet<>();

    public PopupHelper(RelativeLayout layPopup, Pausable owner) {
        mLayPopup = layPopup;
        mOwner = new WeakReference<>(owner);
    }

    public void register() {
        // The check makes repeated register or unregister calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Forgets the slow requests seen so far and hides the popup at once.
     */
    public void reset() {
        mSlowCalls.clear();
        hidePopup(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoadingSlow(EventLoadingSlow event) {
        // The call is recorded even when the owner is paused, so its later done event is still
        // counted.
        mSlowCalls.add(event.mCall);
        Pausable owner = mOwner.get();
        if (owner != null && owner.isResumedMy()) {
            showPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoadingDone(EventLoadingDone event) {
        // Calls that were never recorded, or were cleared by reset, return false here and leave
        // the popup alone.
        if (mSlowCalls.remove(event.mCall) && mSlowCalls.isEmpty()) {
            hidePopup(true);
        }
    }

    private void showPopup() {
        // An already fully shown popup is not faded in again.
        if (mLayPopup.getVisibility() == View.VISIBLE && mLayPopup.getAlpha() == 1f) {
            return;
        }
        // Stops a running fade-out, whose end action would otherwise set the popup to GONE after
        // it appears.
        mLayPopup.animate().cancel();
        mLayPopup.setAlpha(0f);
        mLayPopup.setVisibility(View.VISIBLE);
        mLayPopup.animate().alpha(1f).setDuration(ANIMATION_MS);
    }

    public void hidePopup(boolean animated) {
        // Cancelling first keeps an earlier fade's end action from running after this call.
        mLayPopup.animate().cancel();
        if (animated && mLayPopup.getVisibility() == View.VISIBLE) {
            mLayPopup.animate().alpha(0f).setDuration(ANIMATION_MS).withEndAction(() -> {
                mLayPopup.setVisibility(View.GONE);
                // The popup is left at full alpha while gone.
                mLayPopup.setAlpha(1f);
            });
        } else {
            mLayPopup.setVisibility(View.GONE);
            mLayPopup.setAlpha(1f);
        }
    }
}

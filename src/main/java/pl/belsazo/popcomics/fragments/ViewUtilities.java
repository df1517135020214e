package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

/**
 * View helpers for the fragments.
 */
public class ViewUtilities {

    /**
     * Runs the action once the view has been laid out: now when it already is and no new layout
     * is pending, otherwise after its next layout pass.
     */
    public static void waitForLayout(final View view, final Runnable action) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}

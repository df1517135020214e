package pl.belsazo.popcomics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import pl.belsazo.popcomics.fragments.StoryListInPortfolioFragment;
import pl.belsazo.popcomics.multipleImagePick.ImagePickerActivity;

/** The user's steps through the creator screens, shared by PortfolioTest and EpisodeCreatorTest. */
final class CreatorSteps {

    private CreatorSteps() {
    }

    /** Taps the view that shows the text, through its nearest clickable parent (the row the user taps). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + Screens.texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Screens.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Screens.settle();
    }

    /** Picks the spinner's item that shows the text. */
    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the spinner");
    }

    /** The dialog on screen (AlertDialog or DialogFragment), as its texts and buttons show. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog on screen");
        return dialog;
    }

    static void answer(String button) {
        tapText(dialog().getWindow().getDecorView(), button);
    }

    /** The intent that the activity started last, left in place for Screens.follow. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return intent;
    }

    /** Hands a finished activity's result back to the one that started it, as the system does. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " is still open");
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle();
    }

    /** Opens the portfolio from the drawer; the logged-in user's tabs fill from the backend. */
    static MainActivity openPortfolio() {
        MainActivity main = Screens.start(MainActivity.class);
        tap(main, R.id.layDrawerPortfolio);
        return main;
    }

    /** The portfolio tab: created (published episodes) or work in progress. */
    static StoryListInPortfolioFragment tab(MainActivity main, boolean created) {
        Fragment portfolio = main.getSupportFragmentManager().findFragmentById(R.id.layFragContainer);
        for (Fragment tab : portfolio.getChildFragmentManager().getFragments()) {
            if (((StoryListInPortfolioFragment) tab).isPublished() == created) return (StoryListInPortfolioFragment) tab;
        }
        throw new AssertionError("no portfolio tab");
    }

    /** Taps the story in the portfolio tab and opens the creator's view it starts once the story is loaded. */
    static StoryShowPActivity openStory(MainActivity main, boolean createdTab, String title) {
        tapText(tab(main, createdTab).getView(), title);
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Screens.follow(main);
    }

    /**
     * In the image picker the caller opened: waits for the device's images, taps the given cells
     * (newest first) and, for a multiple pick, OK. Returns the picker.
     */
    static ImagePickerActivity pick(Activity caller, int... cells) {
        ImagePickerActivity picker = Screens.follow(caller);
        RecyclerView grid = picker.findViewById(R.id.gridGallery);
        Screens.waitUntil(() -> grid.getChildCount() > 0);
        for (int cell : cells) {
            grid.getChildAt(cell).performClick();
            Screens.settle();
        }
        if (picker.findViewById(R.id.btnGalleryOk).isShown()) tap(picker, R.id.btnGalleryOk);
        return picker;
    }
}

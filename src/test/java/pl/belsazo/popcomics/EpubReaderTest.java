/*
 * Runs the EPUB reader through four scenarios: a free chapter loaded by URL, a report asked for
 * while logged out, the settings sheet's styling kept across chapters, and a locked premium
 * chapter sent through the cart. openChapter follows the story row's launch order by caching the
 * story, then capturing the intent the reader's static starter builds. pageLoaded reports the
 * page's end to the reader's own client, so anything that waits for the page to finish is checked
 * only after it. savedConfig reads back the reader settings that the sheet stores as JSON in
 * shared preferences.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pl.belsazo.popcomics.network.dto.requestsBodyDto.CommentData;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.ui.EpubReaderBottomSheet;

/**
 * The EPUB reader of a novel (seed story 3 "Night Shift": chapter 4 free, chapter 5 premium for
 * 30 coins), opened with the intent that the story page's episode row starts (StoryEpisodesView
 * caches the story, then calls EpubReaderActivity.startActivity). Robolectric's WebView
 * loads nothing: what it was asked to load is read from its shadow, and the page's end is
 * reported to the reader's WebViewClient as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class EpubReaderTest {

    /**
     * The account every test reads as; the first test posts its comment under a different account
     * first.
     */
    private static final String READER = "reader@example.com";

    /** As StoryEpisodesView's row does: the story is cached, then the reader is started. */
    private static EpubReaderActivity openChapter(int episodeId) {
        // The story is cached before the starter runs, in the same order the episode row uses.
        App app = App.get();
        app.cacheStory(3, App.api().getSpecificStory(3).toBlocking().first());
        // A one-element array lets the anonymous wrapper hand the captured intent out; nothing is
        // started here, so Screens.start builds the reader from it, and started[0] stays null if
        // the starter never called startActivity.
        Intent[] started = new Intent[1];
        EpubReaderActivity.startActivity(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, 3, episodeId);
        return Screens.start(EpubReaderActivity.class, started[0]);
    }

    /**
     * Hands the last loaded URL to the WebViewClient the reader installed, then settles so work
     * posted from onPageFinished has run before the caller asserts.
     */
    private static WebView pageLoaded(Activity reader) {
        WebView web = reader.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Screens.settle();
        return web;
    }

    /**
     * Read fresh on each call, so every assertion sees what the latest click wrote; Gson gives
     * null for a null string, so a call before anything is saved fails on the getter.
     */
    private static EpubReaderConfig savedConfig(Activity reader) {
        String json = reader.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
                .getString("SHARED_PREFERENCES_EPUB_CONFIG_KEY", null);
        return new Gson().fromJson(json, EpubReaderConfig.class);
    }

    @Test
    public void freeChapterLoadsByAddressIsMarkedReadAndShowsTheCommentsPreview() {
        Screens.logIn("writer@example.com", "secret3");
        // Another user's comment, so the preview has something to show.
        CommentData comment = new CommentData();
        comment.setEpisodeId(4);
        comment.setBody("The lamp scene is great");
        App.api().postCommentNewVersion(comment).toBlocking().first();
        Screens.logIn(READER, "secret1");
        // No progress before opening, so the page-1 progress asserted later comes from this
        // reading.
        assertNull(App.api().getEpisodeHeader(4).toBlocking().first().getProgress());

        EpubReaderActivity reader = openChapter(4);
        // the settings sheet opens while the page is still loading
        reader.findViewById(R.id.btn_toggle_tsukkomu).performClick();
        Screens.settle();
        // The sheet is already attached although onPageFinished has not been reported yet.
        assertNotNull(reader.getSupportFragmentManager().findFragmentByTag("EpubReaderBottomSheet"));
        WebView web = pageLoaded(reader);

        // A free chapter is loaded by its address rather than handed to the WebView as HTML.
        assertEquals("http://127.0.0.1:8089/episodes/epub/4/chapter1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, (int) App.api().getEpisodeHeader(4).toBlocking().first().getProgress().getCurrentPageNumber());
        // The summary with the comments preview becomes visible once the page has finished.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.summary_scroll).getVisibility());
        List<String> texts = Screens.texts(reader);
        assertTrue(texts.toString(), texts.containsAll(List.of("Night Shift", "Chapter One",
                "The lamp scene is great", reader.getString(R.string.summary_view_see_comments))));
    }

    @Test
    public void reportAskedForLoggedOutOpensAfterTheLoginWithoutASecondTap() {
        // Opened without logging in first.
        EpubReaderActivity reader = openChapter(4);
        pageLoaded(reader);
        // Logged out, this tap leads to the login screen rather than the report dialog.
        reader.findViewById(R.id.btn_report).performClick();
        assertEquals(225, StorySocialTest.logInThroughLoginScreen(reader, READER, "secret1"));

        // After the login returns, the report dialog is already showing, so no second tap on the
        // report button is needed.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report != null && report.isShowing());
        assertTrue(Screens.texts(report.getWindow().getDecorView()).contains(reader.getString(R.string.action_report_episode)));
        ((ListView) report.findViewById(R.id.listview_report_category)).getChildAt(0).performClick();
        report.findViewById(R.id.txtDialogSave).performClick();
        Screens.settle();
        // Exactly one report reaches the backend, carrying this chapter's id.
        assertEquals(1, HostApp.backend.reports().size());
        assertEquals(4, HostApp.backend.reports().get(0).get("episode_id").getAsInt());
    }

    @Test
    public void settingsSheetStylesTheChapterStopsAtTheMinimumsAndIsKeptForTheNextChapter() {
        Screens.logIn(READER, "secret1");
        // Thirty coins pay for chapter 5, and unlocking it now lets the next-chapter card open the
        // reader directly instead of the cart.
        HostApp.backend.addCoins(READER, 30);
        App.api().unlockEpisode(5).toBlocking().first();
        EpubReaderActivity reader = openChapter(4);
        WebView web = pageLoaded(reader);

        reader.findViewById(R.id.btn_toggle_tsukkomu).performClick();
        Screens.settle();
        EpubReaderBottomSheet sheet = (EpubReaderBottomSheet) reader.getSupportFragmentManager()
                .findFragmentByTag("EpubReaderBottomSheet");
        View view = sheet.requireView();
        // Four presses on font minus and one on line-height minus leave 12 and 1.0 saved, the
        // minimums the later presses test.
        for (int i = 0; i < 4; i++) {
            view.findViewById(R.id.iv_font_minus).performClick();
        }
        view.findViewById(R.id.iv_line_height_minus).performClick();
        assertEquals(12, savedConfig(reader).getFontSize());
        assertEquals(1.0f, savedConfig(reader).getLineHeight(), 0.001f);
        // Two plus presses from 1.0 save 1.2, so each step is 0.1.
        view.findViewById(R.id.iv_line_height_plus).performClick();
        view.findViewById(R.id.iv_line_height_plus).performClick();
        assertEquals(1.2f, savedConfig(reader).getLineHeight(), 0.001f);
        // Three minus presses from 1.2 would reach 0.9 without a floor; the saved 1.0 shows it
        // stops there.
        view.findViewById(R.id.iv_line_height_minus).performClick();
        view.findViewById(R.id.iv_line_height_minus).performClick();
        view.findViewById(R.id.iv_line_height_minus).performClick();
        assertEquals(1.0f, savedConfig(reader).getLineHeight(), 0.001f);
        // Colour swatch 5 sends white text on a black background to the page through
        // setReaderStyle.
        view.findViewById(R.id.iv_color_5).performClick();
        assertEquals("setReaderStyle({\"color\": \"#FFFFFF\",\"backgroundColor\": \"#000000\"})",
                shadowOf(web).getLastEvaluatedJavascript());
        ((SeekBar) view.findViewById(R.id.seek_bar_light)).setProgress(45);
        assertEquals(0.45f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        // the next chapter, premium and unlocked, from the summary's "read next" card: its HTML
        // is fetched and handed to the WebView
        RecyclerView strip = reader.findViewById(R.id.recycler_episodes_in_summary);
        // The strip holds two episode cards; the one at position 1 is chapter 5.
        assertEquals(2, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view_episode).performClick();
        // The reader finishes itself, and Screens.follow picks up the activity it started.
        assertTrue(reader.isFinishing());
        EpubReaderActivity next = Screens.follow(reader);
        WebView nextWeb = pageLoaded(next);
        // The premium chapter's HTML is fetched and loaded with a base URL, not by address.
        assertTrue(shadowOf(nextWeb).getLastLoadDataWithBaseURL().data.contains("a ship without lights"));
        // Colour, brightness and font size all carry over to the new reader instance.
        assertEquals("setReaderStyle({\"color\": \"#FFFFFF\",\"backgroundColor\": \"#000000\"})",
                shadowOf(nextWeb).getLastEvaluatedJavascript());
        assertEquals(0.45f, next.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(12, savedConfig(next).getFontSize());
    }

    @Test
    public void lockedPremiumChapterIsUnlockedInTheCartFirstAndTheReaderClosesWhenItIsCancelled() {
        // Logged in with no coins added, so chapter 5 cannot be paid for yet.
        Screens.logIn(READER, "secret1");
        EpubReaderActivity cancelled = openChapter(5);
        // Opening a locked chapter starts the cart for a result at once, and no HTML reaches the
        // WebView.
        ShadowActivity.IntentForResult cart = shadowOf(cancelled).getNextStartedActivityForResult();
        assertEquals(CartActivity.class.getName(), cart.intent.getComponent().getClassName());
        assertNull(shadowOf((WebView) cancelled.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL());
        CartActivity cartScreen = Screens.start(CartActivity.class, cart.intent);
        // Backing out of the cart gives its result code to the reader, which then finishes.
        cartScreen.onBackPressed();
        shadowOf(cancelled).receiveResult(cart.intent, shadowOf(cartScreen).getResultCode(), null);
        assertTrue(cancelled.isFinishing());

        // Thirty coins, enough to unlock chapter 5.
        HostApp.backend.addCoins(READER, 30);
        EpubReaderActivity reader = openChapter(5);
        cart = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(1233, cart.requestCode);
        cartScreen = Screens.start(CartActivity.class, cart.intent);
        // The unlock button opens a confirmation dialog; confirming it makes the cart finish,
        // which happens asynchronously, hence the wait.
        cartScreen.findViewById(R.id.btn_unlock).performClick();
        Screens.settle();
        DialogSimple dialog = (DialogSimple) cartScreen.getSupportFragmentManager().findFragmentByTag("dialog_unlock_episode");
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        Screens.waitUntil(cartScreen::isFinishing);
        // The cart's result intent is passed on along with its code.
        shadowOf(reader).receiveResult(cart.intent, shadowOf(cartScreen).getResultCode(), shadowOf(cartScreen).getResultIntent());
        Screens.settle();

        // The reader restarts itself for the unlocked chapter, and the new instance shows its HTML
        // and title.
        EpubReaderActivity unlocked = Screens.follow(reader);
        WebView web = pageLoaded(unlocked);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("a ship without lights"));
        assertTrue(Screens.texts(unlocked).contains("Chapter Two"));
    }
}

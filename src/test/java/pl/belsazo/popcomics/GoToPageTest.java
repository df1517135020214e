/*
 * Checks the page grid that the reader's toolbar action opens for a result. A typed number outside
 * the page range raises a toast and keeps the grid open. A number inside the range highlights that
 * card, and tapping the card returns the pick to the reader, which moves to that page.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The page grid that the reader's "n / N" label opens: a tapped or typed page moves the reader. */
@RunWith(RobolectricTestRunner.class)
public class GoToPageTest {

    @Test
    public void aTypedAndTappedPageMovesTheReaderAndANumberOutOfRangeIsRefused() {
        // Episode 1 has three pages, and the reader starts on the first.
        ReaderFlipActivity reader = ReaderFlipTest.openEpisode(1);
        Toolbar toolbar = reader.findViewById(com.popcomics.R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_goto_page).getActionView().performClick();
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        // The grid's result comes back under this request code, which the later receiveResult call
        // reuses.
        assertEquals(11, request.requestCode);

        GoToPageActivity grid = Screens.start(GoToPageActivity.class, request.intent);
        RecyclerView pages = grid.findViewById(R.id.main_list_view);
        List<String> texts = Screens.texts(pages);
        // The first card carries an extra "Current" label because the reader was on page 1.
        assertEquals("[1, Current, 2, 3]", texts.toString());

        // the number pad: page 0 is out of 1..3
        grid.findViewById(R.id.btnFloating).performClick();
        Screens.settle();
        // Typing 0 and pressing go is refused with a toast naming the range 1 to 3.
        grid.findViewById(R.id.btn_0).performClick();
        grid.findViewById(R.id.btn_go_to_page).performClick();
        assertEquals("Pick a page from 1 to 3.", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isFinishing());

        // page 3 typed is picked out in the grid; a tap on it goes back to the reader
        grid.findViewById(R.id.btn_delete).performClick();
        grid.findViewById(R.id.btn_3).performClick();
        grid.findViewById(R.id.btn_go_to_page).performClick();
        Screens.settle();
        // Adapter position 2 is page 3, since positions start at zero; the typed page is enlarged
        // to a scale of 1.12.
        RecyclerView.ViewHolder third = pages.findViewHolderForAdapterPosition(2);
        assertEquals(1.12f, third.itemView.getScaleX(), 0.001f);
        third.itemView.findViewById(R.id.card_goto).performClick();
        assertTrue(grid.isFinishing());

        // The grid's result code and intent are handed to the reader as the host would deliver
        // them.
        shadowOf(reader).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        Screens.settle();
        // Raw index 2 is zero-based, so the label reads "3 / 3".
        assertEquals(2, reader.getCurrentRawIndex());
        assertEquals("3 / 3", ReaderFlipTest.pageLabel(reader));
    }
}

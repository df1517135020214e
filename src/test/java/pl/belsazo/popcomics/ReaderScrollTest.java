/*
 * Checks that episode 3 opens in the scroll reader rather than the flip reader, and that scrolling
 * its page list moves the page label and percentage and stores read progress. At the end of the
 * list it expects the summary with the author, the subscribe entry and the read-again entry. The
 * test logs in through Screens and opens the episode with ReaderFlipTest's helper. After each
 * scroll, Screens.settle runs the pending looper work and requests before the labels are read.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An episode in scroll mode: its pages one under another, the toolbar, progress and end summary. */
@RunWith(RobolectricTestRunner.class)
public class ReaderScrollTest {

    @Test
    public void aScrollEpisodeShowsItsPagesInAListWithProgressAndTheSummaryAtTheEnd() {
        Screens.logIn("reader@example.com", "secret1");
        ReaderBaseActivity reader = ReaderFlipTest.openEpisode(3);
        assertEquals(ReaderScrollActivity.class, reader.getClass());
        RecyclerView list = reader.findViewById(R.id.recycler_reader);
        TextView progress = reader.findViewById(R.id.txtProgress);
        List<String> texts = Screens.texts(reader);
        assertTrue(texts.toString(), texts.contains("Der kleine Drache") && texts.contains("Erstes Feuer"));
        assertEquals("1 / 3", ReaderFlipTest.pageLabel(reader));
        // With three pages the percentage is the page over the count, rounded: 1/3 shows 33%, 2/3
        // shows 67% and 3/3 shows 100%.
        assertEquals("33%", progress.getText().toString());

        list.scrollBy(0, 400);
        Screens.settle();
        assertEquals("2 / 3", ReaderFlipTest.pageLabel(reader));
        assertEquals("67%", progress.getText().toString());
        // Polled rather than asserted once, because the saved progress is read back after
        // asynchronous work; 2 matches the second page now shown.
        Screens.waitUntil(() -> ReaderFlipTest.progress(3) == 2);

        // Four more scrolls of 400 px each reach the end of the list, where the summary rows
        // follow the third page and get laid out.
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, 400);
            Screens.settle();
        }
        assertEquals("100%", progress.getText().toString());
        Screens.waitUntil(() -> ReaderFlipTest.progress(3) == 3);
        texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("Arthur Artist") && texts.contains("Subscribe to this story")
                && texts.contains("Read again"));
    }
}

/*
 * One Robolectric test of the author page. It opens story 1, taps the featured author and waits
 * for the bio, then checks the profile header. It switches between the comics and novels lists and
 * opens a story from the comics list. The fixed w360dp-h780dp screen gives the list a real width
 * to compare the header against.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.belsazo.popcomics.fragments.DiscoverTest;

/** The author page (AuthorShowActivity), from the author link of a story page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AuthorShowTest {

    @Test
    public void theProfileAndTheStoriesOfTheChosenType_aStoryOpens() {
        StoryShowActivity story = StoryShowTest.openStory(1);
        story.findViewById(R.id.txtFeaturedAuthor).performClick();
        AuthorShowActivity author = Screens.follow(story);
        RecyclerView list = author.findViewById(R.id.listView);
        // The profile appears after the screen starts, so the test waits for the bio text.
        Screens.waitUntil(() -> Screens.texts(list).contains("I draw sky ships and small dragons."));

        // novels first: this author has none, and the toggle stays to choose comics
        View header = list.getChildAt(0);
        List<String> profile = Screens.texts(header);
        assertEquals("[Arthur Artist, 2, Stories, 3, episodes, 0, Subscribers, About, I draw sky ships and small dragons., Comics, Novels]",
                profile.toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.img_founder).getVisibility());
        assertTrue(header.getWidth() > 0);
        assertEquals(list.getWidth(), header.getWidth()); // the header fills the list's width
        // Novels are shown first and this author has none, so the header is the only item.
        assertEquals(1, list.getAdapter().getItemCount());

        header.findViewById(R.id.tv_type_comics).performClick();
        Screens.settle();
        List<List<String>> rows = StoryShowTest.rows(list);
        // Row 0 is the header, so the two comics are rows 1 and 2.
        assertEquals("[Sky Pirates, comic / Adventure]", rows.get(1).toString());
        assertEquals("[Der kleine Drache, comic / Comedy]", rows.get(2).toString());
        assertTrue(Screens.texts(list.getChildAt(0)).contains(author.getString(R.string.drawer_portfolio)));

        StoryShowTest.row(list, "Der kleine Drache").performClick();
        Intent next = DiscoverTest.nextStarted(author);
        assertEquals(StoryShowActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 tells a missing extra from a real id; Der kleine Drache is story 2.
        assertEquals(2, next.getIntExtra("storyKey", -1));

        list.getChildAt(0).findViewById(R.id.tv_type_novels).performClick();
        Screens.settle();
        // Back on novels, the list holds only the header again.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

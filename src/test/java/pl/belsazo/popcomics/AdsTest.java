/*
 * Robolectric tests of native ads when nothing fills the ad slots: the reader's pages and the
 * Discover grid's stories appear with no ad rows. HouseAd plays a filled ad by hand. tapHouseAd
 * renders it with the screen as the renderer's filter and taps its title. The test then expects
 * StoryShowActivity to start, with the story id from the ad's link as storyKey. The reader test
 * also loads the ad into the reader's helper, fires its impression and waits for the backend to
 * record the report.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mopub.nativeads.HouseAdRenderer;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.UriFilterInterface;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.belsazo.popcomics.fragments.TabPopularFragment;

/**
 * Native ads with no ad filled (the MoPub SDK is not initialised and reaches no ad server): the
 * reader and the Discover grid show their content alone; a house ad's link to a story opens it; an
 * impression in the reader is reported to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A house ad as an ad server would fill it, linking to the story; impressed on demand. */
    static class HouseAd extends StaticNativeAd {
        /**
         * The link ends in the story id the tap should open, e.g. .../stories/4 gives storyKey 4.
         */
        HouseAd(String title, String link) {
            setTitle(title);
            setClickDestinationUrl(link);
        }

        /**
         * Exposes the protected impression notice so a test decides when it fires.
         */
        void impress() {
            notifyAdImpressed();
        }
    }

    /** Renders the ad with the screen's house-ad renderer and taps its title. */
    static void tapHouseAd(FragmentActivity activity, UriFilterInterface screen, HouseAd ad, int layout, int titleId) {
        // Only the title id is bound, which is all the tap needs; the screen then becomes the
        // renderer's filter for the clicked link.
        HouseAdRenderer renderer = new HouseAdRenderer(new ViewBinder.Builder(layout).titleId(titleId).build());
        renderer.mFilter = screen;
        View view = renderer.createAdView(activity, null);
        renderer.renderAdView(view, ad);
        view.findViewById(titleId).performClick();
        Screens.settle();
    }

    @Test
    public void theReaderShowsItsPagesAloneOpensAHouseAdsStoryAndReportsAnImpression() {
        // Logging in first makes the impression carry this user's id, checked as 1 below.
        Screens.logIn("reader@example.com", "secret1");
        ReaderFlipActivity reader = ReaderFlipTest.openEpisode(1);
        // Four adapter positions, none of them an ad, since nothing fills the ad slots.
        assertEquals(4, reader.mAdapterAds.getCount());
        for (int i = 0; i < 4; i++) {
            assertFalse(reader.mAdapterAds.isAd(i));
        }
        assertEquals("1 / 3", ReaderFlipTest.pageLabel(reader));

        HouseAd ad = new HouseAd("Read Ogrodowe krasnale", "http://127.0.0.1:8089/stories/4");
        tapHouseAd(reader, reader, ad, R.layout.row_reader_ad, R.id.txt_native_ad_main);
        Intent story = shadowOf(reader).getNextStartedActivity();
        assertEquals(StoryShowActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(4, story.getIntExtra("storyKey", 0));

        // an ad loaded into the reader reports its impression
        NativeAd loaded = new NativeAd(reader, new ArrayList<>(), null, "YOUR_MOPUB_AD_UNIT_ID", ad, null);
        // Tells the helper the ad loaded at position 2. The ad unit id given to NativeAd above
        // comes back as adunit_id in the report.
        reader.mHelper.didLoadAd(2, loaded);
        ad.impress();
        // Polls until the backend holds exactly one impression instead of reading it at once.
        Screens.waitUntil(() -> HostApp.backend.adImpressions().size() == 1);
        JsonObject impression = HostApp.backend.adImpressions().get(0);
        assertEquals("mopub", impression.get("ad_provider_code").getAsString());
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", impression.get("adunit_id").getAsString());
        assertEquals("Read Ogrodowe krasnale", impression.getAsJsonObject("ad_data").get("title").getAsString());
        JsonObject context = impression.getAsJsonObject("app_context");
        assertEquals("reader", context.get("screen").getAsString());
        assertEquals(1, context.get("model_id").getAsInt());
        assertEquals(1, impression.get("user_id").getAsInt());
    }

    @Test
    public void theDiscoverGridShowsItsStoriesAloneAndAHouseAdOpensItsStory() {
        Intent intent = new Intent();
        intent.putExtra("restart_activity", true);
        MainActivity main = Screens.start(MainActivity.class, intent);
        // Opens the stream chooser; item 1 leads to the screen holding TabPopularFragment, looked
        // up below.
        main.findViewById(R.id.ll_stream).performClick();
        ListView streams = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        streams.performItemClick(streams.getChildAt(1), 1, streams.getItemIdAtPosition(1));
        Screens.settle();
        TabPopularFragment popular = find(main.getSupportFragmentManager(), TabPopularFragment.class);
        RecyclerView grid = popular.getView().findViewById(R.id.recycler_popular);
        // Waits until the grid's adapter is MoPub's wrapper before counting its items.
        Screens.waitUntil(() -> grid.getAdapter() instanceof MoPubRecyclerAdapter);
        // One item: the story alone, with no ad row.
        assertEquals(1, grid.getAdapter().getItemCount());
        List<String> texts = Screens.texts(grid);
        assertTrue(texts.toString(), texts.contains("Sky Pirates"));

        tapHouseAd(main, popular, new HouseAd("Sky Pirates", "http://127.0.0.1:8089/stories/1"),
                R.layout.row_ad_in_grid, R.id.txtAdTitle);
        Intent story = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryShowActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(1, story.getIntExtra("storyKey", 0));
    }

    /**
     * Searches depth-first through each fragment, then its child fragments, and returns the first
     * instance of the type or null. A flat getFragments() scan would miss fragments nested in
     * other fragments.
     */
    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

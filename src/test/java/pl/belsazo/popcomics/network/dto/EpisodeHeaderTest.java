/*
 * Builds an EpisodeHeader from JSON with Gson, writes it to a Parcel and reads it back through
 * CREATOR. It then requires both objects to serialize to the same JSON.
 */
package pl.belsazo.popcomics.network.dto;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An episode header survives a parcel round trip, its missing values included. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeHeaderTest {

    @Test
    public void parcelRoundTripKeepsEveryParceledField() {
        Gson gson = new Gson();
        // The JSON has no price key, so that field keeps its default after parsing, and the round
        // trip must keep that missing value too.
        String json = "{\"id\":4,\"story_id\":3,\"title\":\"Chapter One\",\"published\":true,"
                + "\"is_horizontally_readable\":false,\"pages_count\":0,\"episode_number\":1,"
                + "\"published_on_timezone\":\"+01:00\",\"public_stats\":{\"likes_count\":2,\"comments_count\":1},"
                + "\"progress\":{\"current_page_number\":3,\"total_pages\":5},\"paid\":false,\"premium\":true}"; // no price
        EpisodeHeader header = gson.fromJson(json, EpisodeHeader.class);

        Parcel parcel = Parcel.obtain();
        header.writeToParcel(parcel, 0);
        // The position is rewound to 0 so that createFromParcel reads from the start of what
        // writeToParcel wrote.
        parcel.setDataPosition(0);
        EpisodeHeader back = EpisodeHeader.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Comparing Gson output checks every serialized field without relying on EpisodeHeader
        // having an equals method.
        assertEquals(gson.toJson(header), gson.toJson(back));
    }
}

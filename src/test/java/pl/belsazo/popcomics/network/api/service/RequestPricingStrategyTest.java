/*
 * Checks the JSON that Gson writes for RequestPricingStrategy's two builders. Each strategy is
 * serialized with a plain Gson and parsed back into a JsonObject. Assertions then read the exact
 * field names and values the server receives: the type string, the episode price, the two
 * free-episode counts and story_id.
 */
package pl.belsazo.popcomics.network.api.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The body of PUT creator/pricing_strategies/{id}, as Gson writes it for the server. */
public class RequestPricingStrategyTest {

    private static JsonObject json(RequestPricingStrategy strategy) {
        Gson gson = new Gson();
        // Parsing the written JSON into a tree lets the assertions look up fields by their
        // serialized names instead of the Java field names.
        return gson.fromJson(gson.toJson(strategy), JsonObject.class);
    }

    @Test
    public void freeStrategyMakesEveryEpisodeFree() {
        JsonObject body = json(RequestPricingStrategy.buildFree(7));
        assertEquals("all_free", body.get("type").getAsString());
        assertEquals("0", body.get("episode_price").getAsString());
        assertEquals("0", body.get("free_episodes_count").getAsString());
        assertEquals("0", body.get("following_free_episodes_count").getAsString());
        assertEquals(7, body.get("story_id").getAsInt());
    }

    @Test
    public void premiumStrategySendsFreeFirstAndLastCountsAndPriceAsStrings() {
        // The assertions below match the arguments in this order: 2 free first episodes, 1
        // following free episode, a price of 50 and story 7.
        JsonObject body = json(RequestPricingStrategy.buildPremium(2, 1, 50, 7));
        assertEquals("first_n_and_last_m_episodes_free", body.get("type").getAsString());
        assertEquals("2", body.get("free_episodes_count").getAsString());
        assertEquals("1", body.get("following_free_episodes_count").getAsString());
        assertEquals("50", body.get("episode_price").getAsString());
        assertEquals(7, body.get("story_id").getAsInt());
    }
}

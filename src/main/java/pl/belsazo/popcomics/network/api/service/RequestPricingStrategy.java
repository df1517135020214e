/*
 * Builds the JSON body for the pricing-strategy update, with each field named for Gson and marked
 * @Expose for Gson setups that serialize only exposed fields. Counts and price are held as
 * strings, so the factories turn numbers into text by concatenation.
 */
package pl.belsazo.popcomics.network.api.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPricingStrategy
{
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("free_episodes_count")
    @Expose
    private String free_episodes_count_first;
    @SerializedName("following_free_episodes_count")
    @Expose
    private String free_episodes_count_last;
    @SerializedName("episode_price")
    @Expose
    private String episode_price;
    @SerializedName("story_id")
    @Expose
    private Integer story_id;

    /**
     * Makes every episode free: zero price and zero free counts, with the story id narrowed to int
     * for its field.
     */
    public static RequestPricingStrategy buildFree(long aStoryId)
    {
        RequestPricingStrategy ret = new RequestPricingStrategy();
        ret.type = "all_free";
        ret.story_id = (int) aStoryId;
        ret.episode_price = "0";
        ret.free_episodes_count_first = "0";
        ret.free_episodes_count_last  = "0";

        return ret;
    }
    /**
     * E.g. buildPremium(2, 1, 50, 7) sends free_episodes_count "2", following_free_episodes_count
     * "1", episode_price "50" and story_id 7.
     */
    public static RequestPricingStrategy buildPremium(int freeFirst, int freeLast, int price, long aStoryId)
    {
        RequestPricingStrategy ret = new RequestPricingStrategy();
        ret.type = "first_n_and_last_m_episodes_free";
        ret.free_episodes_count_first = freeFirst + "";
        ret.free_episodes_count_last  = freeLast + "";
        ret.episode_price  = price + "";
        ret.story_id = (int) aStoryId;

        return ret;
    }
}

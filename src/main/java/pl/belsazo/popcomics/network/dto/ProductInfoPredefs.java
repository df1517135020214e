/*
 * Maps store product ids to local display data, an image resource, for the 500, 1000, 1200, 2500
 * and 4000 coin packs. The static map is built on the first infoForId call. It registers each pack
 * under both a current and an older id prefix, for production or stage as App.isProduction
 * reports. Ids that are not in the map get a default entry with the 500-coin image.
 */
package pl.belsazo.popcomics.network.dto;

import java.util.HashMap;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;

public class ProductInfoPredefs
    {
    public int imgResId;

    /**
     * Built once and then reused. Its ids depend on App.isProduction at build time, so a later
     * change in that value does not alter the keys.
     */
    private static HashMap<String, ProductInfoPredefs> mDefs;

    /**
     * For 500 in production this yields com.popcomics.cre8_coins_500.
     */
    private static String productIdForCoinCount(int coinCount)
        {
        if (App.isProduction())
            return String.format("com.popcomics.cre8_coins_%d", coinCount);
        else
            return String.format("com.popcomics_stage.cre8_coins_%d", coinCount);
        }

    private static String oldProductIdForCoinCount(int coinCount)
        {
        if (App.isProduction())
            return String.format("com.popcomics.pop_coins_%d", coinCount);
        else
            return String.format("com.popcomics_stage.pop_coins_%d", coinCount);
        }

    public static ProductInfoPredefs infoForId(String id)
        {
        // The first call builds the map; later calls reuse it.
        if (mDefs == null)
            rebuildProducts();

        ProductInfoPredefs result = mDefs.get(id);

        // Each miss returns a new default object rather than a shared one, so changing its
        // imgResId affects no other caller.
        if (result == null)
            result = defaultPredefs();

        return result;
        }

    private static ProductInfoPredefs defaultPredefs()
        {
        ProductInfoPredefs result = new ProductInfoPredefs();
        result.imgResId = R.drawable.img_coins_500;

        return result;
        }

    private static void rebuildProducts()
        {
        mDefs = new HashMap<String, ProductInfoPredefs>();

        // One object is stored under both ids, so both lookups return the same instance.
        ProductInfoPredefs predefs500 = new ProductInfoPredefs();
        predefs500.imgResId = R.drawable.img_coins_500;
        mDefs.put(productIdForCoinCount(500), predefs500);
        mDefs.put(oldProductIdForCoinCount(500), predefs500);

        ProductInfoPredefs predefs1000 = new ProductInfoPredefs();
        predefs1000.imgResId = R.drawable.img_coins_1000;
        mDefs.put(productIdForCoinCount(1000), predefs1000);
        mDefs.put(oldProductIdForCoinCount(1000), predefs1000);

        ProductInfoPredefs predefs1200 = new ProductInfoPredefs();
        predefs1200.imgResId = R.drawable.img_coins_1200;
        mDefs.put(productIdForCoinCount(1200), predefs1200);
        mDefs.put(oldProductIdForCoinCount(1200), predefs1200);

        ProductInfoPredefs predefs2500 = new ProductInfoPredefs();
        predefs2500.imgResId = R.drawable.img_coins_2500;
        mDefs.put(productIdForCoinCount(2500), predefs2500);
        mDefs.put(oldProductIdForCoinCount(2500), predefs2500);

        ProductInfoPredefs predefs4000 = new ProductInfoPredefs();
        predefs4000.imgResId = R.drawable.img_coins_4000;
        mDefs.put(productIdForCoinCount(4000), predefs4000);
        mDefs.put(oldProductIdForCoinCount(4000), predefs4000);
        }


    /**
     * Works from the coin count alone, without the map. It rounds first, so 999.6 picks the 1000
     * icon; any other count falls back to the img_coins_500 drawable rather than an ic_ icon.
     */
    public static int imageForCoinAmount(float coinAmount)
        {
        int res;
        int roundAmount = Math.round(coinAmount);

        if(roundAmount == 500){
            res = R.drawable.ic_coins_500;
        }else if(roundAmount == 1000){
            res = R.drawable.ic_coins_1000;
        }else if(roundAmount == 1200){
            res = R.drawable.ic_coins_1200;
        }else if(roundAmount == 2500){
            res = R.drawable.ic_coins_2500;
        }else if(roundAmount == 4000){
            res = R.drawable.ic_coins_4000;
        }else{
            res = R.drawable.img_coins_500;
        }

        return res;
        }
    }

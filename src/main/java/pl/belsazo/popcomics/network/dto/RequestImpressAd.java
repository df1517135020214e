/*
 * Builds the JSON body that reports a shown MoPub ad to the backend, then sends it. Each static
 * builder makes an instance and calls initCommons to set the provider and device fields. The
 * builder then fills the ad unit id and the app context, and the native builder also fills
 * ad_data. sendSelf serializes the object with App.gson for logging and posts it through
 * ApiBuilder's logAdImpressed on the RxJava io scheduler.
 */
package pl.belsazo.popcomics.network.dto;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

import java.util.HashMap;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.ReaderBaseActivity;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.response.ResponseJson;
import pl.belsazo.popcomics.utils.Utils;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RequestImpressAd {

    private String adunit_id;
    private String ad_provider_code;
    private String device_name;
    private String device_os;

    private AppContext app_context;
    /**
     * initCommons sets this to an empty map and neither builder adds entries, so it goes out
     * empty.
     */
    private HashMap<String, Object> ad_metadata;
    private AdData ad_data;

    public static RequestImpressAd buildForEpisodeReader(NativeAd nativeAd, int episodeId, Context ctx) {
        RequestImpressAd adDto = new RequestImpressAd();
        // Must run first because it creates ad_data; without it the ad_data assignments below
        // would throw NullPointerException.
        adDto.initCommons();
        adDto.adunit_id = nativeAd.getAdUnitId();

        BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
        // Only a StaticNativeAd exposes title, text, image and click URLs; for any other type
        // ad_data keeps all-null fields.
        if (baseNativeAd instanceof StaticNativeAd) { // standard ad
            Utils.log("we have static add");
            StaticNativeAd staticNativeAd = (StaticNativeAd) baseNativeAd;
            // If a getter throws, the exception is logged and the DTO is still returned, possibly
            // with only some ad_data fields set.
            try {
                adDto.ad_data.title = staticNativeAd.getTitle();
                adDto.ad_data.text = staticNativeAd.getText();
                adDto.ad_data.image_icon_url = staticNativeAd.getIconImageUrl();
                adDto.ad_data.image_main_url = staticNativeAd.getMainImageUrl();
                adDto.ad_data.target_url = staticNativeAd.getClickDestinationUrl();
            } catch (Exception e) {
                Utils.logException(e);
            }
        } else { // unknown type ad
            Utils.log("WE HAVE SOMETHING ;p");
        }

        // Ties the impression to an episode in the reader screen; the int episodeId widens into
        // the long model_id.
        adDto.app_context = new AppContext();
        adDto.app_context.model = "episode";
        adDto.app_context.model_id = episodeId;
        adDto.app_context.screen = "reader";

        return adDto;
    }

    /**
     * Sets the same episode and reader context as the native builder, but ad_data stays an empty
     * AdData with null fields.
     */
    public static RequestImpressAd buildForEpisodeReaderInterstitial(MoPubInterstitial mInterstitial, int episodeId, ReaderBaseActivity that) {
        RequestImpressAd adDto = new RequestImpressAd();
        adDto.initCommons();
        adDto.adunit_id = "YOUR_MOPUB_AD_UNIT_ID"; // fixed ad unit id, not read from the interstitial
        adDto.app_context = new AppContext();
        adDto.app_context.model = "episode";
        adDto.app_context.model_id = episodeId;
        adDto.app_context.screen = "reader";

        return adDto;

    }

    /**
     * The JSON string is built only for logging and as a guard; logAdImpressed receives the object
     * itself. The request goes out only when isGoodString accepts the string, and its result is
     * never passed back to the caller.
     */
    public void sendSelf(Activity activity) {
        Utils.log("[AD_IMPRESS] Sending ad_unit_id %s", adunit_id);
        String data = App.gson.toJson(this);
        Utils.log("[AD_IMPRESS] Sending BODY %s", data);
        if (Utils.isGoodString(data)) {
            // subscribeOn(Schedulers.io()) keeps the network call off the caller's thread. No
            // observeOn is applied, so the logging callbacks are not moved to the main thread.
            ApiBuilder.getApi()
                    .logAdImpressed(this)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<ResponseJson>() {
                                   @Override
                                   public void call(ResponseJson responseJson) {
                                       Utils.log("[AD_IMPRESS] logged impression ok");
                                   }
                               },
                            new Action1<Throwable>() {
                                // The error action keeps RxJava from raising an unhandled-error
                                // exception; a failure is only logged and never retried.
                                @Override
                                public void call(Throwable throwable) {
                                    Utils.log("[AD_IMPRESS] error logging subscription");
                                }
                            });
        }

    }

    /**
     * device_os joins a prefix to the release string, e.g. "Android " + "7.0" gives "Android 7.0".
     * Calling this after filling ad_data would replace it with an empty AdData.
     */
    private void initCommons() {
        ad_data = new AdData();
        ad_metadata = new HashMap<>();
        ad_provider_code = "mopub";

        device_name = Build.MODEL;
        device_os = "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Serialized as a nested JSON object naming the model, its id and the screen the ad appeared
     * on.
     */
    private static class AppContext {
        private String model;
        private long model_id;
        private String screen;
    }

    /**
     * Serialized as a nested JSON object; any field left null depends on the Gson null settings
     * for whether it is written.
     */
    private static class AdData {
        private String image_icon_url;
        private String image_main_url;
        private String text;
        private String target_url;
        private String title;
    }
}

package pl.belsazo.popcomics.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco helpers.
 */
public class UtilsFresco {

    /**
     * Loads the image decoded down to about width x height, which keeps large local pictures
     * small in memory. A size of 0 or less loads it at full size.
     */
    public static void loadImageScaled(SimpleDraweeView view, String uri, int width, int height) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setAutoRotateEnabled(true);
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .build());
    }
}

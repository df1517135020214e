/*
 * Downloads the image at a URL through Fresco's pipeline, turns the bitmap into a Uri off the main
 * thread, and opens the Twitter tweet composer with the title and that image. The Fresco
 * subscriber stores the result in mBmp, and afterGettingBitmap reads it once the fetch succeeds or
 * fails. Both outcomes go on to the composer; a failed download just gives a text-only tweet. The
 * progress indicator runs from the start of the fetch until the Uri step ends.
 */
package pl.belsazo.popcomics.fresco;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.UriFromBitmap;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TwitterShare {

    private final RxAppCompatActivity mContext;
    private final String mTitle;
    private final String mUrlImage;
    private final ProgressBarUtil mProgress;
    /**
     * Set only when a non-null bitmap arrives, so it stays null on failure and the tweet then has
     * no image.
     */
    private Bitmap mBmp;

    public TwitterShare(RxAppCompatActivity context, String title, String urlImage, ProgressBarUtil progress) {
        mContext = context;
        mTitle = title;
        mUrlImage = urlImage;
        mProgress = progress;
    }

    public void start() {
        try {
            // Auto-rotate makes the pipeline apply the image's EXIF orientation when decoding.
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(mUrlImage))
                            .setAutoRotateEnabled(true)
                            .build();

            DataSource
                    dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            // Progress starts only while the activity is alive, but it is stopped later whenever
            // mProgress is non-null.
            if (mProgress != null && !mContext.isFinishing()) {
                mProgress.startProgress();
            }
            // CallerThreadExecutor runs these callbacks on whatever thread delivers the result;
            // afterGettingBitmap moves the work onto the io scheduler itself.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    // If the activity is finishing, nothing more happens: no alert, no share and
                    // no progress stop.
                    if (mContext.isFinishing()) {
                        return;
                    }
                    if (!dataSource.isFinished() || bitmap == null) {
                        Utils.alert(mContext.getString(R.string.alert_error_downloading_image));
                    } else {
                        Log.d("Bitmap", "has come");
                        // mBmp is taken before dataSource.close(), because the pipeline's bitmap
                        // is guaranteed valid only inside this callback.
                        mBmp = Bitmap.createBitmap(bitmap);
                        dataSource.close();
                    }
                    // Reached on both branches, so an error alert is followed by a composer with
                    // text only.
                    afterGettingBitmap();
                }
                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (dataSource != null) {
                        dataSource.close();
                    }
                    if (mContext.isFinishing()) {
                        return;
                    }
                    // A failed fetch also goes on to share, with mBmp still null.
                    afterGettingBitmap();
                }
            }, CallerThreadExecutor.getInstance());
        } catch (Exception e) {
            // String concatenation shows an exception with no message as the text "null".
            Utils.alert("" + e.getMessage());
        }
    }

    private void afterGettingBitmap() {

        // just() takes the value mBmp holds at this moment, so it must be called after the
        // subscriber has set it.
        Observable.just(mBmp)
                .observeOn(Schedulers.io())
                .flatMap(bmp -> {
                    // observeOn(io) comes before flatMap, so the bitmap-to-Uri conversion runs on
                    // an io thread.
                    if (bmp != null) {
                        return Observable.just(UriFromBitmap.getImageUri(mContext, bmp));
                    } else {
                        // In RxJava 1 a null item is allowed, so the subscriber receives a null
                        // uri and shares text only.
                        return Observable.just(null);
                    }
                })
                .compose(UtilsRx.composeWithScheduler(mContext, Schedulers.io()))
                .subscribe(
                    uri -> {
                        // Progress is stopped on both the success path and the error path.
                        if (mProgress != null) mProgress.stopProgress();
                        shareTwitter(uri);
                    },
                    e -> {
                        if (mProgress != null) mProgress.stopProgress();
                        UtilsRetro.handleThrowable(e);
                    });
    }

    private void shareTwitter(Uri uri) {
        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                .text(mTitle);
        if (uri != null) {
            builder.image(uri);
        }
        try {
            Intent intent = builder.createIntent();
            // Request code 8 identifies this composer launch in onActivityResult; an error
            // building the intent or starting the activity is logged, not shown to the user.
            mContext.startActivityForResult(intent, 8);
        } catch (Exception ex) {
            Utils.logException(ex);
        }
    }
}

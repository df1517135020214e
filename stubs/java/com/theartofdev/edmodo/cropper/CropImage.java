/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImage), which no registry
 * here serves: starts CropImageActivity for an image with the crop options asked for, and reads
 * back its result (the uri of the cropped image, or the error).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "crop_source_uri";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_FIX_ASPECT_RATIO = "crop_fix_aspect_ratio";
    static final String EXTRA_SHAPE = "crop_shape";
    static final String EXTRA_GUIDELINES = "crop_guidelines";
    static final String EXTRA_SHOW_OVERLAY = "crop_show_overlay";
    static final String EXTRA_BUTTON_TITLE = "crop_button_title";
    static final String EXTRA_RESULT_URI = "crop_result_uri";
    static final String EXTRA_RESULT_ERROR = "crop_result_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result in the data of onActivityResult, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || !(data.hasExtra(EXTRA_RESULT_URI) || data.hasExtra(EXTRA_RESULT_ERROR))) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent mIntent = new Intent();

        private ActivityBuilder(Uri source) {
            mIntent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mIntent.putExtra(EXTRA_GUIDELINES, guidelines.name());
            return this;
        }

        /** The text of the button that crops. */
        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            mIntent.putExtra(EXTRA_BUTTON_TITLE, title);
            return this;
        }

        /** The crop screen offers no flipping, so there is nothing to allow or forbid. */
        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            mIntent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        /** The width to height ratio of the crop, e.g. (1, 1) for a square. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mIntent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
            mIntent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            mIntent.putExtra(EXTRA_SHAPE, cropShape.name());
            return this;
        }

        public ActivityBuilder setShowCropOverlay(boolean showCropOverlay) {
            mIntent.putExtra(EXTRA_SHOW_OVERLAY, showCropOverlay);
            return this;
        }

        /** Opens the crop screen; its result comes with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        public void start(Activity activity) {
            Intent intent = new Intent(mIntent).setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri mUri;
        private final Exception mError;

        ActivityResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        /** The file uri of the cropped image. */
        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}

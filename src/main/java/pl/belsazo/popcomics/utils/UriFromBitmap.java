package pl.belsazo.popcomics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stores a bitmap in the shared image store so another app (a share target) can read it.
 */
public class UriFromBitmap {

    /**
     * The content uri of the stored image, or null when it could not be stored.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        return path != null ? Uri.parse(path) : null;
    }
}

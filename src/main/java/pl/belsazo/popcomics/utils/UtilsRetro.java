/*
 * Helpers for Retrofit calls: one turns a failed call's throwable into an optional error DTO and
 * shows user alerts, and the other packages a local file as a multipart image part. The
 * handleThrowable overloads all lead into the three-argument form, with dto defaulting to null and
 * showAlert to true. buildImageBody does not depend on them.
 */
package pl.belsazo.popcomics.utils;

import android.net.Uri;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.rx.RetrofitThrowable;

public class UtilsRetro {

    public static <T> T handleThrowable(Throwable throwable, Class<T> dto) {
        return handleThrowable(throwable, dto, true);
    }

    public static <T> T handleThrowable(Throwable throwable) {
        return handleThrowable(throwable, null);
    }

    public static <T> T handleThrowable(Throwable throwable, boolean showAlert) {
        return handleThrowable(throwable, null, showAlert);
    }

    /**
     * Returns the HTTP error body parsed as dto. In every other case it returns null: input that
     * is not a RetrofitThrowable, the NETWORK and OTHER types, a body that yields nothing, or any
     * exception thrown while handling. A NETWORK error shows the connection message whatever
     * showAlert is.
     */
    public static <T> T handleThrowable(Throwable throwable, Class<T> dto, boolean showAlert) {
        try {
            T res = null;
            if (throwable instanceof RetrofitThrowable) {
                RetrofitThrowable rt = (RetrofitThrowable) throwable;
                switch (rt.getType()) {
                    case NETWORK:
                        Utils.alert(App.get().getResources().getString(R.string.connection_error_message));
                        break;

                    case OTHER:
                        if (showAlert) {
                            Utils.alertThrowable(rt);
                        }
                        break;

                    case HTTP:
                        // With dto null the result is passed through as is.
                        res = rt.getErrorBodyAs(dto);
                        // Alert only when no error body was obtained; a parsed body is returned
                        // without an alert.
                        if (res == null && showAlert) {
                            Utils.alertThrowable(rt);
                        }
                        break;
                }
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the form part named image for the file at fileUri. It uses the file's MIME type when
     * one is found and multipart/form-data otherwise. Returns null if the request body cannot be
     * created from the file.
     */
    public static MultipartBody.Part buildImageBody(String fileUri) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        try {
            Uri uri = Uri.fromFile(Utils.getFile(fileUri));
            String mimeType = Utils.getMimeType(uri.toString());
            if (mimeType != null) {
                mediaType = MediaType.parse(mimeType);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }

        MultipartBody.Part body = null;
        try {
            File file = Utils.getFile(fileUri);
            RequestBody requestFile = RequestBody.create(mediaType, file);
            body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        } catch (Exception e) {
            Utils.logException(e);
        }
        return body;
    }

}

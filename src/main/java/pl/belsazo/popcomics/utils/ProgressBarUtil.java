package pl.belsazo.popcomics.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shows and hides one progress view. Callers that run several requests count them themselves;
 * here a start shows the view and a stop hides it.
 */
public class ProgressBarUtil {

    private final WeakReference<Context> mContext;
    private final View mProgressView;

    public ProgressBarUtil(Context context, View progressView) {
        mContext = new WeakReference<>(context);
        mProgressView = progressView;
    }

    public void startProgress() {
        // A finishing activity gets no new progress.
        Context context = mContext.get();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        setVisibility(View.VISIBLE);
    }

    public void stopProgress() {
        setVisibility(View.INVISIBLE);
    }

    private void setVisibility(final int visibility) {
        if (mProgressView == null) {
            return;
        }
        // Requests may end on a background thread; views are changed on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mProgressView.setVisibility(visibility);
        } else {
            mProgressView.post(() -> mProgressView.setVisibility(visibility));
        }
    }
}

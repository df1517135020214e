/*
 * Rx transformers that run upstream work on a given scheduler, deliver results on the Android main
 * thread, tie the subscription to an activity's or fragment's lifecycle, and log any error. Apply
 * them with compose() before subscribing. The activity and fragment variants are otherwise
 * identical.
 */
package pl.belsazo.popcomics.utils;

import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UtilsRx {

    /**
     * Uses Schedulers.io(), the pool meant for blocking network or disk calls.
     */
    public static <T> Observable.Transformer<T, T> defaultCompose(ActivityLifecycleProvider activity) {
        return composeWithScheduler(activity, Schedulers.io());
    }

    public static <T> Observable.Transformer<T, T> defaultComposeForFrag(FragmentLifecycleProvider frag) {
        return composeWithScheduler(frag, Schedulers.io());
    }

    public static <T> Observable.Transformer<T, T> composeWithScheduler(ActivityLifecycleProvider activity, Scheduler scheduler) {
        return observable ->
                observable
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.bindToLifecycle())
                        .doOnError(throwable -> {
                            // This only logs: the error still reaches the subscriber's onError.
                            Utils.log("error %s", String.valueOf(throwable));
                        });
    }
    public static <T> Observable.Transformer<T, T> composeWithScheduler(FragmentLifecycleProvider frag, Scheduler scheduler) {
        return observable ->
                observable
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(frag.bindToLifecycle())
                        .doOnError(throwable -> {
                            // This only logs, as in the activity variant; the error is not
                            // swallowed.
                            Utils.log("error %s", String.valueOf(throwable));
                        });
    }
}

package pl.belsazo.popcomics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's screens that have started and stopped; more starts than stops means that some
 * screen is visible (NotificationActivity reads this).
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public int started;
    public int stopped;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package pl.belsazo.popcomics;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;

import pl.belsazo.popcomics.server.BackendStandIn;

import timber.log.Timber;

/**
 * The app as its Android host starts it, for Robolectric (robolectric.properties names it): the
 * host's part first (FirebaseInitProvider's default FirebaseApp, which Robolectric does not
 * create), then App.onCreate. The backend stand-in runs in the same JVM on api_url's port and
 * starts from its seed for each test; what App.onCreate leaves in static state (the named
 * FirebaseApp, Picasso's singleton, Timber's trees) is cleared first, and so is ButterKnife's click
 * debounce, which a test that ends on a click leaves shut (its reopening task dies with that
 * test's looper), so no test sees another's.
 */
public class HostApp extends App {

    public static BackendStandIn backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        } else {
            backend.reset();
        }
        FirebaseApp.clearInstancesForTest();
        Timber.uprootAll();
        setStatic(Picasso.class, "singleton", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

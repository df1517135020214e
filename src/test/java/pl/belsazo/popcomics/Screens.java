package pl.belsazo.popcomics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.belsazo.popcomics.network.dto.UserAuth;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestRegisterWithEmail;

/**
 * Drives screens under Robolectric as a user would reach them: starts an activity as the system
 * does, follows the intents it starts, and waits while the app talks to the backend stand-in.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper, with its delayed tasks, until the condition holds (at most 15 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests in flight finish: the looper runs until no request has started or ended
     * for a while and every started one is done (or, should one never end, for a longer while).
     */
    public static void settle() {
        long calls = -1, starts = -1;
        for (int quiet = 0; quiet < 40 && (quiet < 10 || calls != starts); ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = calls == App.mHttpCalls && starts == started() ? quiet + 1 : 0;
            calls = App.mHttpCalls;
            starts = started();
        }
    }

    private static long started() {
        try {
            java.lang.reflect.Field f = App.class.getDeclaredField("sHttpCallsStarted");
            f.setAccessible(true);
            return f.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in with mail and password as LoginBaseActivity does on success (for jobs that need a
     * user; the login job itself goes through its screen). Seed users: reader@example.com/secret1,
     * artist@example.com/secret2 (a publisher), writer@example.com/secret3, indie@example.com/secret4.
     */
    public static void logIn(String email, String password) {
        RequestRegisterWithEmail body = new RequestRegisterWithEmail();
        body.setEmail(email);
        body.setPassword(password);
        UserAuth auth = App.api().login(body).toBlocking().first();
        App.get().setUser(auth.getUser(), auth.getAuthToken());
        App.get().setSettings(auth.getUserSettings());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}

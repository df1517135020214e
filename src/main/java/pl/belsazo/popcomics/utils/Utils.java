/*
 * Static helpers for an Android app. They cover Snackbar and Toast messages, caller-tagged
 * logging, view and text setters, span building, drawable tinting, screen and unit conversion,
 * device, network and settings queries, and small string and number utilities. Many helpers read
 * the shared static App.context, so they need it set before they run. Logging funnels through
 * logWithLevel, which reads the caller's stack frame to tag each line and does nothing unless
 * useLog is true.
 */
package pl.belsazo.popcomics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MotionEventCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pl.belsazo.popcomics.App;

import timber.log.Timber;

public class Utils {
    /**
     * Tag for every android.util.Log line written by logWithLevel and callstack_print.
     */
    private final static String LOG_TAG = "popcomics_log";
    /**
     * Gates all output from logWithLevel. When false, log and logDb return before any stack trace
     * is built, though log(String, Object...) still formats its message first.
     */
    private static boolean useLog;
    /**
     * Extra gate for logDb. Output needs both this flag and useLog, because logDb ends in
     * logWithLevel.
     */
    private static boolean useLogDb;
    /**
     * Removed from class names in log lines, so a caller in "pl.belsazo.popcomics.utils.Utils" is
     * printed as ".utils.Utils".
     */
    private final static String PACKAGE_NAME = "pl.belsazo.popcomics";

    /**
     * With no format arguments, msg is shown as is, and `msg + ""` turns a null msg into "null".
     * With arguments, a null first argument suppresses the snackbar entirely. Otherwise msg is a
     * format pattern, e.g. ("Saved %d", 3) shows "Saved 3".
     */
    public static void snack(View container, String msg, Object... snack_Obj) {
        if (snack_Obj == null || snack_Obj.length == 0) {
            Snackbar.make(container, msg + "", Snackbar.LENGTH_LONG).show();
        } else if (snack_Obj.length >= 1) {
            if (snack_Obj[0] == null) return;
            Snackbar.make(container, String.format(msg, snack_Obj), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The varargs carry two roles. No arguments gives a long toast on App.context. One argument is
     * cast to Context for a short toast, and null shows nothing. With two or more, the last is the
     * Context and the rest are format arguments, e.g. ("Got %d", 5, ctx) formats "Got 5" and
     * recurses as alert("Got 5", ctx). A single non-Context argument throws ClassCastException.
     */
    public static void alert(String s, Object... alert_obj) {
        if (alert_obj.length == 0) {
            Toast.makeText(App.context, s + "", Toast.LENGTH_LONG).show();
        } else if (alert_obj.length == 1) {
            if (alert_obj[0] == null) return;
            Toast.makeText((Context) alert_obj[0], s + "", Toast.LENGTH_SHORT).show();
        } else {
            alert(String.format(s, Arrays.copyOfRange(alert_obj, 0, alert_obj.length - 1)), alert_obj[alert_obj.length - 1]);
        }
    }

    public static void alertLong(String s, Context c) {
        Toast.makeText(c, s + "", Toast.LENGTH_LONG).show();
    }

    public static void alertShort(String s, Context c) {
        Toast.makeText(c, s + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Level 2 points past logWithLevel (frame 0) and this method (frame 1) to the code that called
     * log.
     */
    public static void log(String string) {
        logWithLevel(string, 2);
    }

    /**
     * level is the stack-frame index of the method to name in the tag. Frame 0 is this method and
     * frame 1 its direct caller. A public wrapper that adds another call between itself and this
     * method must raise level by one, or the tag names the wrong method.
     */
    private static void logWithLevel(String string, int level) {
        if (!useLog) {
            return;
        }

        String method = new Exception().getStackTrace()[level].getMethodName();
        String className = new Exception().getStackTrace()[level].getClassName();


        className = className.replace(PACKAGE_NAME, "");

        Log.w(LOG_TAG, className
                + "->" + method + ": \"" + string + "\"\n");
    }

    /**
     * Formatting errors, such as too few arguments or a type mismatch, are caught, and a fallback
     * line carrying the raw pattern is logged instead.
     */
    public static void log(String string, Object... replaceParam) {
        try {
            logWithLevel(String.format(string, replaceParam), 2);
        } catch (Exception e) {
            log("error loggin message %s", string + "");
        }
    }

    public static void logDb(String string) {
        if (useLogDb) {
            log(string);
        }
    }

    /**
     * Calls logWithLevel directly, so level 2 names the caller of logDb. Unlike log, a bad format
     * pattern here throws to the caller.
     */
    public static void logDb(String string, Object... replaceParam) {
        if (useLogDb) {
            logWithLevel(String.format(string, replaceParam), 2);
        }
    }

    /**
     * LayoutInflater.inflate(int, ViewGroup) attaches the view when parent is non-null and then
     * returns parent, not the new view. With a null parent it returns the inflated view.
     */
    public static View inflate(int layout, ViewGroup parent, Context context) {
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, parent);
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the inflated view itself is
     * returned.
     */
    public static View inflate(int layout, ViewGroup root, boolean attachToRoot, Context context) {
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, root, attachToRoot);
    }

    /**
     * Non-null and non-empty. Whitespace counts as content, so " " passes.
     */
    public static boolean isGoodString(CharSequence string) {
        return (string != null && string.length() > 0);
    }

    /**
     * Starts at index 1 to skip this method's own frame and stops before index 10, printing at
     * most nine frames.
     */
    public static void callstack_print() {
        StackTraceElement[] ste = new Exception().getStackTrace();
        for (int i = 1; i < ste.length; i++) {
            if (i >= 10) {
                break;
            }
            String method = ste[i].getMethodName();
            String className = ste[i].getClassName();
            Log.i(LOG_TAG, "call: " + className + "->" + method
                    + "\n");

        }

    }

    /**
     * Avoids repeating the maker when the model name already starts with it. Manufacturer "Acme"
     * with model "Acme X1" gives "Acme X1", and with model "X1" it also gives "Acme X1". The
     * prefix test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Reads a static int field by name through reflection, since getInt(null) only works for
     * static fields. Returns -1 when the field is missing, not int-convertible or not accessible.
     */
    public static int getResId(String name, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(name);
            return idField.getInt(null);
        } catch (Exception e) {
            log("ERROR, failed getting resId \"%s\" from class %s", name + "", c + "");
            return -1;
        }
    }

    /**
     * Prefixes ANDROID_ID with "Android". If the setting is null, string concatenation yields
     * "Androidnull".
     */
    public static String getUID(Context context) {
        return "Android" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Scales by the display density of App.context, e.g. 8dp at density 2.0 gives 16px.
     */
    public static float dpToPx(float dp) {
        Resources resources = App.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Uses the scaled density, so the user's font-size setting changes the result.
     */
    public static float spToPx(float sp) {
        Resources resources = App.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names, and throws
     * IllegalArgumentException for anything else.
     */
    public static int colorFromString(String hexColor) {
        return Color.parseColor(hexColor);
    }

    /**
     * Quietly does nothing when the view or the TextView is absent. An id that belongs to a
     * non-TextView throws ClassCastException at the cast.
     */
    private static void setText(int idText, String text, View view) {
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(idText);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * getView() is null before the fragment's view exists or after it is destroyed, and the helper
     * then does nothing. The fragment itself must be non-null.
     */
    public static void setText(int idText, String text, Fragment fragment) {
        View viewBase = fragment.getView();
        setText(idText, text, viewBase);
    }

    public static void setText(int idText, String text, Activity activity) {
        if (activity == null) {
            return;
        }
        TextView textView = (TextView) activity.findViewById(idText);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static boolean isValidEmail(String email) {
        return isGoodString(email) && email.matches("[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}");
    }

    /**
     * context must be an Activity. Otherwise the ClassCastException is caught and 0 is returned.
     * API levels below 13 use the older getHeight call, and newer ones read Display.getSize.
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        try {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT < 13) {
                height = display.getHeight();
            } else {
                Point size = new Point();
                display.getSize(size);
                height = size.y;
            }
        } catch (Exception e) {
            log("something bad happened");
        }
        return height;
    }

    /**
     * Same measurement as getScreenHeight but without the try/catch, so a non-Activity context
     * throws here.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = 0;
        if (Build.VERSION.SDK_INT < 13) {
            width = display.getWidth();
        } else {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }
        return width;
    }

    /**
     * timestamp is epoch milliseconds. format3339(false) includes the time of day, not just the
     * date, and prints it in UTC.
     */
    public static String longToRFC3339(long timestamp) {
        Time time = new Time(Time.TIMEZONE_UTC);
        time.set(timestamp);
        return time.format3339(false);
    }

    /**
     * The focused view's window token is needed to address the keyboard, so with no focused view
     * nothing is hidden and false is returned. HIDE_NOT_ALWAYS leaves a keyboard open if the user
     * forced it open.
     */
    public static boolean hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            return false;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns false when App.context is unset or when there is no active network. Otherwise it
     * reports whether that network is connected.
     */
    public static boolean isNetworkAvailable() {
        Context context = App.context;
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * %.0f rounds each coordinate to a whole number in the log line.
     */
    public static void logRect(RectF rect) {
        log("scroll: rect topLeft[%.0f %.0f] BotRight[%.0f %.0f]", rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * scaledDensity includes the user's font scale, so it can differ from the plain display
     * density.
     */
    public static float screenDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The separator goes only between items, so ["A", "B"] with " " gives "A B" and an empty list
     * gives "".
     */
    private static String joinString(ArrayList<String> items, String separator) {
        String result = "";
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            result += item;
            if (i + 1 < items.size()) {
                result += separator;
            }
        }
        return result;
    }

    /**
     * Asks whether any installed activity can handle a sample mailto intent. Nothing is sent.
     */
    public static boolean canSendEmail(Context context) {
        Intent intent = createDummyEmailIntent();
        return checkIntent(intent, context);
    }

    /**
     * Same check with a sample dial intent. No number is dialed.
     */
    public static boolean canCallPhone(Context context) {
        Intent intent = createDummyPhoneIntent();
        return checkIntent(intent, context);
    }

    /**
     * Flag 0 applies no MATCH_DEFAULT_ONLY filter. One or more matching activities means true.
     */
    private static boolean checkIntent(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    /**
     * ACTION_SENDTO with a mailto URI matches only apps that handle email.
     */
    private static Intent createDummyEmailIntent() {
        Uri uri = Uri.fromParts("mailto", "someone@mail.example", null);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
        return intent;
    }

    public static Intent createDummyWebIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("http://www.google.co.uk"));
        return intent;
    }

    /**
     * ACTION_DIAL only opens a dialer with the number filled in, so resolving it needs no call
     * permission.
     */
    private static Intent createDummyPhoneIntent() {
        String uriText =
                "tel:" + "0100 000 0000";
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uriText));
        return intent;
    }

    /**
     * Null or empty input counts as numeric. matches() must cover the whole string, so the lazy
     * "\\d+?" acts like "\\d+": "12" is true and "1a" is false.
     */
    public static boolean isNumeric(String string) {
        return !isGoodString(string) || string.matches("\\d+?");
    }

    /**
     * Strips every leading zero: "007" becomes "7", and "0" or "000" becomes "". Null and empty
     * input come back unchanged.
     */
    public static String trimmLeadingZeros(String string) {
        if (isGoodString(string)) {
            if (string.matches("0+")) {
                return "";
            } else {
                while (string.startsWith("0")) {
                    string = string.substring(1);
                }
            }
        }
        return string;
    }

    /**
     * Missing parts are skipped, so there are no stray spaces, and both missing gives "".
     */
    public static String getFullName(String firstName, String lastName) {
        ArrayList<String> fullName = new ArrayList<String>();
        if (isGoodString(firstName)) {
            fullName.add(firstName);
        }
        if (isGoodString(lastName)) {
            fullName.add(lastName);
        }
        return joinString(fullName, " ");
    }

    /**
     * getDimension already resolves the resource to pixels, so the size is set as PX to avoid a
     * second scaling.
     */
    public static void setTextSize(EditText editText, int id, Context context) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(id));
    }

    public static void setTextSize(TextView textView, int id, Context context) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(id));
    }

    /**
     * Always prints the stack trace and sends a Timber error, whatever useLog says. In the new
     * Exception's stack, frame 0 is this method and frame 1 its caller, so index 2 names the
     * method that called that caller.
     */
    public static void logException(Exception e) {
        e.printStackTrace();
        String method = new Exception().getStackTrace()[2].getMethodName();
        String className = new Exception().getStackTrace()[2].getClassName();

        Timber.e(className
                + "->" + method
                + String.format(" Exception %s, cause: %s, message: %s", e.getClass().toString(), e.getCause(), e.getMessage()));
    }

    /**
     * Any failure, including a missing resource, is logged and null is returned, so callers must
     * handle null.
     */
    public static Drawable getTintedDrawable(int drawableId, int colorId) {
        try {
            Drawable d = App.context.getResources().getDrawable(drawableId);
            return getTintedDrawable(d, colorId);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static Drawable getTintedDrawableSingleColorId(int drawableId, int colorResourceID) {
        try {
            Drawable d = App.context.getResources().getDrawable(drawableId);
            return getTintedDrawableSingleColorId(d, colorResourceID);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * mutate() gives the wrapped drawable its own state. Without it, tinting could change every
     * drawable loaded from the same resource. colorId is read as a color state list, so selector
     * colors keep their per-state tints.
     */
    private static Drawable getTintedDrawable(Drawable drawable, int colorId) {
        try {
            Resources res = App.context.getResources();
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            wrapDrawable.mutate();
            DrawableCompat.setTintList(wrapDrawable, res.getColorStateList(colorId));
            return wrapDrawable;
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * The tint is applied to the wrapped and mutated drawable, which is what gets returned.
     */
    private static Drawable getTintedDrawableSingleColorId(Drawable drawable, int colorResourceID) {
        try {
            Resources res = App.context.getResources();
            // The resource id is resolved here to one ARGB value. getTintedDrawableSingleColor
            // takes that value directly instead.
            int color = res.getColor(colorResourceID);
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            wrapDrawable.mutate();
            DrawableCompat.setTint(wrapDrawable, color);
            return wrapDrawable;
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * Reports the navigation-bar height as real height minus usable height, e.g. 1920 - 1794 =
     * 126. It returns 0 when the bar takes no vertical space, as in landscape with a side bar, and
     * below API 17, where getRealMetrics is unavailable.
     */
    public static int getSoftButtonsBarHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight) {
                return realHeight - usableHeight;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * The wrapped and tinted copy is returned. The resources lookup is not used here.
     */
    public static Drawable getTintedDrawableSingleColor(Drawable drawable, int color) {
        try {
            Resources res = App.context.getResources();
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            wrapDrawable.mutate();
            DrawableCompat.setTint(wrapDrawable, color);
            return wrapDrawable;
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * Reads until read() returns -1. The stream is not closed here and stays owned by the caller.
     */
    public static byte[] readBytes(FileInputStream inputStream) {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        byte[] buffer = new byte[1024];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // On a read error the bytes gathered so far are still returned, so the result can be
            // partial.
            Utils.logException(e);
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }

    /**
     * Copies into a real String[]. An element that is not a String throws ArrayStoreException.
     */
    private static String[] toStringArray(Object[] a) {
        return Arrays.copyOf(a, a.length, String[].class);
    }

    /**
     * Drops null and empty entries but keeps whitespace ones, e.g. ["a", "", "b"] becomes ["a",
     * "b"].
     */
    public static String[] removeEmptyString(String[] intervalSplit) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < intervalSplit.length; i++) {
            String s = intervalSplit[i];
            if (Utils.isGoodString(s)) {
                arrayList.add(s);
            }
        }
        return Utils.toStringArray(arrayList.toArray());
    }

    /**
     * Spans the whole current text. The SpannableString copy keeps any spans the text already had.
     */
    public static void setUnderlined(TextView textView) {
        SpannableString content = new SpannableString(textView.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    /**
     * False when either side is null or empty, even if both are. Otherwise compares lowercased
     * copies using the default locale.
     */
    public static boolean stringCompareLowercase(String s1, String s2) {
        if (!(isGoodString(s1) && isGoodString(s2))) {
            return false;
        }
        return s1.toLowerCase().equals(s2.toLowerCase());
    }

    /**
     * Null and "" count as the same value. (null, "") is true, ("a", null) is false and ("a", "a")
     * is true. Two good strings compare case-sensitively.
     */
    public static boolean isEqual(String s1, String s2) {
        boolean oneIsVaue = isGoodString(s1) || isGoodString(s2);
        if (oneIsVaue) {
            if (s1 != null && s2 != null) {
                return s1.equals(s2);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * getDimensionPixelSize rounds to a whole pixel count before it is widened to float.
     */
    public static float getDimenInPixels(int id) {
        return App.context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Only a ColorDrawable background yields its color. A gradient, an image or no background
     * gives 0, which is also the value of fully transparent black.
     */
    public static int getBackgroundColor(View view) {
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof ColorDrawable) {
            return ((ColorDrawable) view.getBackground()).getColor();
        } else {
            return 0;
        }
    }

    /**
     * Resolves the theme attribute to a text-appearance style (tv.data), reads textSize from that
     * style in pixels, then converts to dp. Any exception leaves -1 and skips recycle(). A style
     * without textSize gives -1px, which converts to a small negative number, e.g. -0.5 at density
     * 2.
     */
    private static float getTextSizeForAttribute(int attribute) {
        float result = -1;
        try {
            TypedValue tv = new TypedValue();
            App.context.getTheme().resolveAttribute(attribute, tv, true);
            int[] attribute_ = new int[]{
                    android.R.attr.textSize
            };
            TypedArray array = App.context.obtainStyledAttributes(tv.data, attribute_);
            int size = array.getDimensionPixelSize(0, -1);
            result = pixelsToDpi(size);
            array.recycle();
        } catch (Exception e) {
            logException(e);
        }
        return result;
    }

    /**
     * densityDpi / 160 is the density factor, so at 480dpi 48px becomes 16.
     */
    private static float pixelsToDpi(int size) {
        return size / (App.context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Small text size of the current App.context theme in dp, or a negative value on failure.
     */
    public static float getTextSizeSmall() {
        return Utils.getTextSizeForAttribute(android.R.attr.textAppearanceSmall);
    }

    public static float getTextSizeMedium() {
        return Utils.getTextSizeForAttribute(android.R.attr.textAppearanceMedium);
    }

    public static float getTextSizeLarge() {
        return Utils.getTextSizeForAttribute(android.R.attr.textAppearanceLarge);
    }

    public static float sizeInPx(int identifier) {
        return App.context.getResources().getDimensionPixelSize(identifier);
    }

    /**
     * Rounding to whole pixels first can shift the dp result by a fraction.
     */
    public static float getTextSizeDp(int identifier) {
        return pixelsToDpi((int) Utils.sizeInPx(identifier));
    }

    /**
     * API 19 and up read LOCATION_MODE, and a missing setting counts as disabled. Older versions
     * treat any non-empty allowed-providers list as enabled.
     */
    public static boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int mode = android.provider.Settings.Secure.getInt(App.context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);
                return (mode != android.provider.Settings.Secure.LOCATION_MODE_OFF);
            } catch (android.provider.Settings.SettingNotFoundException e) {
                Utils.logException(e);
                return false;
            }
        } else {
            String locationProviders = android.provider.Settings.Secure.getString(App.context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return isGoodString(locationProviders);
        }
    }

    /**
     * Returning false from onCreateActionMode stops the action mode from starting, so the
     * copy/paste toolbar never appears.
     */
    public static void disableTextSelection(AppCompatEditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }


    /**
     * Needs a non-null, non-empty line, or charAt(0) throws. "abc" becomes "Abc".
     */
    public static String capitalize(String line) {
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    /**
     * Each line gets "\n" appended, so CRLF input comes out as LF and non-empty output ends with a
     * newline. Bytes are decoded with the platform default charset. The reader, and with it the
     * stream, is closed only when reading succeeds.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new java.io.BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Only the first case-sensitive match of word gets the span. For "Read more here" and "here"
     * that is 10 to 14. Clicking it passes link and dbID to listener.clickLink. The same object is
     * mutated and returned, a missing word leaves it unchanged, and a null input returns null.
     */
    public static Spannable buildLinkSpannable(SpannableString stringSpannable, String word, String link, int dbID, InternalLinkListener listener) {
        SpanUrlInternal span = null;
        if (stringSpannable != null && isGoodString(word)) {
            String stringToSearch = stringSpannable.toString();
            int wordStart = stringToSearch.indexOf(word);
            int wordEnd = wordStart + word.length();
            if (wordStart >= 0) {
                span = new SpanUrlInternal() {
                    @Override
                    public void onClick(View widget) {
                        listener.clickLink(link, dbID);
                    }
                };
                stringSpannable.setSpan(span, wordStart, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringSpannable;
    }


    /**
     * Colors only the first case-sensitive match of word and returns the same object. No match
     * leaves it unchanged.
     */
    public static Spannable applyColor(SpannableString stringSpannable, String word, int color) {
        if (stringSpannable != null && isGoodString(word)) {
            String stringToSearch = stringSpannable.toString();
            int wordStart = stringToSearch.indexOf(word);
            int wordEnd = wordStart + word.length();
            if (wordStart >= 0) {
                stringSpannable.setSpan(new ForegroundColorSpan(color), wordStart, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringSpannable;
    }

    /**
     * Removes every non-digit, e.g. "+48 (12) 345" becomes "4812345". Null stays null.
     */
    public static String filterDigits(String value) {
        return value != null ?
                value.replaceAll("[^0-9]+", "")
                : null;
    }

    /**
     * Year in the device's default time zone.
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * If min > max, min is lowered to max, so the result is always max: betweenInt(5, 10, 3) gives
     * 3. Normally (15, 0, 10) gives 10 and (-3, 0, 10) gives 0.
     */
    public static int betweenInt(int value, int min, int max) {
        if (min > max) {
            min = max;
        }
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Swaps reversed bounds, so order does not matter: between(5, 10, 3) gives 5.
     */
    public static float between(float value, float min, float max) {
        if (min > max) {
            float tmp = min;
            min = max;
            max = tmp;
        }
        return Math.max(min, Math.min(value, max));
    }

    public static void logTouch(MotionEvent ev) {
        log(touchToString(ev));
    }

    /**
     * Reports the first pointer's x and y. Down, cancel, up and move get names, and other actions
     * show their numeric code.
     */
    private static String touchToString(MotionEvent ev) {
        if (ev == null) return "Null";
        int action = MotionEventCompat.getActionMasked(ev);
        int actionIndex = MotionEventCompat.getActionIndex(ev);
        float x = ev.getX();
        float y = ev.getY();
        String actionString = String.format("action(%d)", action);
        if (action == MotionEvent.ACTION_DOWN) {
            actionString = "ACTION_DOWN";
        } else if (action == MotionEvent.ACTION_CANCEL) {
            actionString = "ACTION_CANCEL";
        } else if (action == MotionEvent.ACTION_UP) {
            actionString = "ACTION_UP";
        } else if (action == MotionEvent.ACTION_MOVE) {
            actionString = "ACTION_MOVE";
        }

        return String.format("ev:xy=[%.0f, %.0f] action:%s", x, y, actionString);
    }

    /**
     * Unboxes a Boolean, with null giving false. Any other type throws ClassCastException, which
     * is logged and turned into false.
     */
    public static boolean bool(Object obj) {
        try {
            return obj != null ? (boolean) obj : false;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    /**
     * Reads the secure setting that lists enabled notification listeners. True when it is missing
     * or does not contain this app's package name.
     */
    public static boolean isNotifDisabledAndCanBeEnabled() {
        String enabledNotificationListeners = Settings.Secure.getString(App.context.getContentResolver(), "enabled_notification_listeners");
        return enabledNotificationListeners == null || !enabledNotificationListeners.contains(App.context.getPackageName());
    }

    /**
     * resolveActivity returns null when no activity handles the intent, so check this before
     * starting getIntentForNotifSettingst().
     */
    public static boolean isNotifSettingAvailable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent getIntentForNotifSettingst() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    /**
     * The input type is the same in both modes: the visible-password variation with no suggestions
     * keeps the keyboard from offering suggestions. Masking comes only from the transformation
     * method.
     */
    public static void setSecure(EditText editText, boolean secure) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        if (secure) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            editText.setTransformationMethod(null);
        }
    }

    /**
     * Searches declared fields, private ones included, from clz up the superclass chain until one
     * matches or the chain ends. Returns null for an empty name or no match. Reading a private
     * field still needs setAccessible(true).
     */
    public static Field getField(Class<?> clz, String fieldName) {
        Field field = null;
        if (Utils.isGoodString(fieldName)) {
            try {
                field = clz.getDeclaredField(fieldName);
            } catch (Exception e) {
                field = null;
            }

            if (field == null && clz.getSuperclass() != null) {
                return getField(clz.getSuperclass(), fieldName);
            }
        }
        return field;
    }


    public static String makeHttpDowncased(String string, boolean addHttpScheme) {
        if (string != null) {
            string = string.replaceAll("(?i)https://", "https://");
            string = string.replaceAll("(?i)http://", "http://");
            if (addHttpScheme && !string.startsWith("http://") && !string.startsWith("https://")) {
                string = "http://" + string;
            }
        }
        return string;
    }

    /**
     * Shows the message as a long toast on App.context, and a null message shows "null". Any
     * exception during this is swallowed.
     */
    public static void alertThrowable(Throwable e) {
        try {
            String msg = e.getMessage();
            alert(msg);
        } catch (Exception e2) {

        }
    }

    /**
     * Null for a null or empty path. The file's existence is not checked.
     */
    public static File getFile(String path) {
        if (Utils.isGoodString(path)) {
            return new File(path);
        } else {
            return null;
        }
    }

    public static final String FILE_PREFIX = "file://";

    /**
     * Values of 1000 and above use k, and 1000000 and above use M. If the remainder is under a
     * tenth of the divider, the whole count is printed, e.g. 1050 gives "1k" and 1000000 gives
     * "1M". Otherwise tenths are truncated, not rounded: 1250 gives "1.2k" and 999999 gives
     * "999.9k". %.1f follows the default locale, so the decimal mark may be a comma.
     */
    public static String smartStringForCount(long counter) {

        if (counter >= 1000) {
            String sufix = "k";
            long divider = 1000;
            if (counter >= 1000000) {
                divider = 1000000;
                sufix = "M";
            }

            if (counter % divider < divider / 10) {
                return String.format("%d%s", counter / divider, sufix);
            } else {
                // counter * 10 / divider is integer division, so floor leaves it unchanged. For
                // 1250 this is 12500 / 1000 = 12, which prints as 1.2.
                double tenths = Math.floor(counter * 10 / divider);
                return String.format("%.1f%s", tenths / 10, sufix);
            }
        } else {
            return String.format("%d", counter);
        }
    }

    /**
     * Deterministic per string, and null gives 1. For "a" (97) the result is 1 + 97 * 7 = 680. The
     * multiplier is squared after each character (7, 49, 2401 and so on) and soon exceeds the long
     * range, so the id can be any long value, including a negative one. A zero multiplier is reset
     * to 3. Every call logs its result.
     */
    public static long stringToId(String string) {
        long index = 1;
        long multiplier = 7;
        final long modulus = Long.MAX_VALUE;
        if (string != null) {
            try {
                for (int i = 0; i < string.length(); i++) {
                    int value = string.charAt(i);

                    index = (index + value * multiplier) % modulus;

                    multiplier = (multiplier * multiplier) % modulus;
                    if (multiplier == 0) multiplier = 3;
                }
            } catch (Exception e) {
                Utils.log("failed generating id from string %s", string);
            }
        }
        Utils.log("string's id(%s) = %d", string + "", index);
        return index;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds. Rect.contains includes the
     * left and top edges and excludes the right and bottom.
     */
    public static boolean isEventInView(View view, MotionEvent ev) {

        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int widht = view.getWidth();
        int height = view.getHeight();
        Rect rect = new android.graphics.Rect(location[0], location[1], location[0] + widht, location[1] + height);
        return rect.contains(x, y);
    }

    /**
     * Looks the URL's extension up in the platform MIME table. Returns null when the extension is
     * not recognized.
     */
    static String getMimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (ext != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(ext);
        }
        return type;
    }

    /**
     * Text relative to now, such as "5 minutes ago". eventTime is in epoch milliseconds.
     */
    public static CharSequence timeAgo(long eventTime) {
        return DateUtils.getRelativeTimeSpanString(eventTime);
    }

    /**
     * Uses the theme's selectableItemBackground as the foreground, which gives press feedback. On
     * an exception, recycle() is skipped.
     */
    public static void setSelectableFg(FrameLayout layout, Context context){
        TypedArray styledAttributes = null;
        try {
            styledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            layout.setForeground(styledAttributes.getDrawable(0));
            styledAttributes.recycle();
        }
        catch(Exception e){
            logException(e);
        }

    }

    /**
     * On a bad pattern or mismatched arguments the raw pattern is returned unformatted, e.g.
     * format("%d", "x") gives "%d".
     */
    public static String format(String format, Object ...args){
        try{
            return String.format(format, args);
        }catch (Exception e){
            logException(e);
            return format;
        }

    }

    /**
     * A null typeface falls back to UtilsFont.fontBold(). Only the first case-insensitive match of
     * tag is styled. If the tag is absent, idx is -1 and setSpan throws, and a null tag also
     * throws. Either way the error is logged and the unstyled copy is returned.
     */
    public static SpannableString applyTypeface(CharSequence mainText, String tag, Typeface typeface) {
        if (typeface == null) {
            typeface = UtilsFont.fontBold();
        }
        SpannableString nameSpan = new SpannableString(mainText);
        try {
            int idx = mainText.toString().toLowerCase().indexOf(tag.toLowerCase());
            final int SPAN_INCLUSIVE_EXCLUSIVE = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
            nameSpan.setSpan(new CustomTypefaceSpan("", typeface), idx, idx + tag.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            logException(e);
        }
        return nameSpan;
    }

    /**
     * Treats Done, Go and Next as finishing actions.
     */
    public static boolean isActionDone(int actionId){
        return actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_NEXT;
    }

    /**
     * Inclusive at both ends and order-independent: isBetween(5, 10, 0) and isBetween(10, 0, 10)
     * are both true.
     */
    public static boolean isBetween(float value, float a, float b){
        if(a > b){
            float temp = b;
            b = a;
            a = temp;
        }
        return(value >= a && value <= b);

    }

    /**
     * GONE removes the view from layout.
     */
    public static int visibleOrGone(boolean visible){
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * INVISIBLE hides the view but keeps its space in layout.
     */
    public static int visibleOrHidden(boolean visible){
        return visible ? View.VISIBLE : View.INVISIBLE;
    }

}

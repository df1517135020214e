/*
 * Acts as the process-wide Android application object that every other class reaches through the
 * static instance set in onCreate, so nothing here may be used before onCreate has run. onCreate
 * sets up preferences, a shared lenient Gson, the saved user and token, the third-party SDKs,
 * image loaders and a story cache, and reloads the last episode and comment list from private JSON
 * files. Setters for the user, the episode and the comments update memory first and then write to
 * preferences or files. HTTP requests are timed through numbered EventBus events, and the language
 * filter is kept as a lazily loaded set stored as one comma-joined preference string.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fasterxml.jackson.databind.util.LRUMap;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.api.service.Api;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.GenreList;
import pl.belsazo.popcomics.network.dto.ResponseComments;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.User;
import pl.belsazo.popcomics.network.dto.UserSettings;
import pl.belsazo.popcomics.utils.LangUtils;
import pl.belsazo.popcomics.utils.Utils;

import timber.log.Timber;

public class App extends MultiDexApplication {

    /**
     * Process-wide flag with no locking, read and written only through the two accessors below.
     */
    private static boolean navigationMode = false;
    public static boolean isNavigationMode() {
        return navigationMode;
    }
    public static void setNavigationMode(boolean isNavigationMode) {
        navigationMode = isNavigationMode;
    }

    public static final boolean USE_DEBUG_AD_UNIT = false;// debug ads on simulators?
    public static final boolean DEBUG_INPUTS = false;
    /**
     * Always returns true; nothing here makes it depend on the build.
     */
    public static boolean isProduction() {
        return true;
    }
    public static final boolean DEBUG_LAUNCH_MODE = false;
    public static final boolean SHOW_REPORT = true;
    public static final boolean DEBUG_HANDLE_PUSH = false;
    public static final boolean DEBUG_ALLOW_READER_SELECTION = false;

    private int mRequestCount = 0;

    private String mUserToken;
    private User mUser;

    public static GenreList mGenreList;
    public PurchaseManager mPurchaseManager;
    private TwitterAuthConfig authConfig;


    private Episode mCurrentEpisode;
    private ResponseComments mCommentResponse;

    /**
     * Null means not yet loaded; getLangFilter fills it from preferences on first use, and
     * setLangFilter replaces it with a new set.
     */
    private HashSet<String> langFilter; //cache

    /**
     * Starts as true and is recomputed once by checkDateFormat during onCreate.
     */
    private boolean isEuroDateFormat = true; //is not US format
    private UserSettings mSettings;


    private static final String FILENAME_COMMENTS_JSON = "comments.json";
    private static final String FILENAME_EPISODE_JSON = "current_episode.json";

    /**
     * Keys inside the "MY_PREFS" preferences file opened in onCreate.
     */
    private static final String KEY_USER_PREF = "user_json_string";
    private static final String KEY_USER_TOKEN_PREF = "USER_TOKEN_KEY";
    private static final String KEY_LANG_FILTER = "KEY_LANGUAGE_FILTER";
    private static final String KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE";
    private static final String KEY_HINTS_NEW = "hints_as_json";
    public  Locale mLocale;
    private static final String TAG = "BasicApplication";


    /**
     * Null until onCreate assigns it, so get() and getContext() return null before then.
     */
    public static App context;
    private Handler mDefaultHandler;
    public SharedPreferences mPrefs;
    public static Gson gson;
    /**
     * Keyed by story header ID, created in onCreate with an initial size of 5 and a cap of 20
     * entries, and emptied on logout.
     */
    private LRUMap<Integer, Story> mStories;/* Cache of the data of the loaded stories */
    public static final long SLOW_REQUEST_SOFT_TIMEOUT = 5000; //5sec
    public static final String BROADCAST_NOTIFICATION="com.popcomics.broadcast_notification_pop";
    /**
     * Maps each request number to its pending slow-request Runnable; the entry goes away when the
     * Runnable runs or when stopHttpRequestBenchmark cancels it.
     */
    private HashMap<Long, Runnable> mHttpCallbacks;
    /**
     * Pre-incremented on each start, so the first request number is 1.
     */
    private static volatile long sHttpCallsStarted = 0;
    /**
     * Counts calls to stopHttpRequestBenchmark, including calls with numbers that were never
     * started.
     */
    public static volatile long mHttpCalls = 0;

    private LoggerHandler mLogHandler;
    public long mNotifId;
    public MyLifecycleHandler mLifecycleListener;
    public AppEventsLogger mFbLogger;

    public static synchronized App get() {
        return context;
    }
    public static Context getContext() {
        return context;
    }

    public static Api api() {
        return ApiBuilder.getApi();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleListener = new MyLifecycleHandler();
        registerActivityLifecycleCallbacks(mLifecycleListener);
        FirebaseAnalytics.getInstance(this);
        mHttpCallbacks = new HashMap<>();

        // Must be set before the helpers below, since several of them reach the application
        // through get() or the static context.
        context = this;
        mDefaultHandler = new Handler();
        // mPrefs and the shared gson must exist before initUserAndTokenFromPrefs reads the saved
        // user JSON.
        mPrefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        gson = new GsonBuilder().setLenient().create();
        initUserAndTokenFromPrefs(gson);

        FirebaseAppInitializeApp();

        mPurchaseManager = new PurchaseManager(this);
        mPurchaseManager.startConnection(null);

        mRequestCount =0;
        // Runs after mPrefs is ready because getLanguageCode reads it; a code that was never saved
        // is null and falls back to the device locale.
        setGlobalLocale(getLanguageCode());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        mFbLogger = AppEventsLogger.newLogger(this);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // The result is discarded; the call only makes ApiBuilder create its instance at startup.
        App.api();
        mStories = new LRUMap<>(5, 20);
        // Both restore calls return null when the file is missing or cannot be parsed, which
        // leaves nothing current.
        mCurrentEpisode = loadEpisode(gson);
        mCommentResponse = loadCommentList(gson);
        enableMopubLogging();

        String key = getString(R.string.twitter_customer_key);
        String sec = getString(R.string.twitter_customer_secret);

        authConfig = new TwitterAuthConfig(key,sec);

        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger())
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build());

        checkDateFormat();

        initializeFreshdesk();
        imageLoaderConfig();
        //timber

        registerTimber();


    }

    private void FirebaseAppInitializeApp() {
        // Builds a separately named Firebase instance from string resources; FirebaseAnalytics
        // above uses the default instance, not this one.
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId(getString(R.string.google_app_id))
                .setProjectId(getString(R.string.project_id))
                .setApiKey(getString(R.string.google_api_key))
                .build();
        FirebaseApp.initializeApp(this, options, "FIREBASE APP NAME");
    }

    private void registerTimber() {
        Timber.plant(new Timber.DebugTree() {

            @Override
            protected String createStackElementTag(StackTraceElement element) {
                return super.createStackElementTag(element) + ":" + element.getLineNumber();
            }
        });
    }


    /**
     * Returns a request number that the caller must later pass to stopHttpRequestBenchmark. Posts
     * EventLoadingStarted right away and schedules EventLoadingSlow on the handler made in
     * onCreate after SLOW_REQUEST_SOFT_TIMEOUT (5000 ms), unless the request is stopped first.
     */
    public long startHttpRequestBenchmark() {
        final long numCall = ++sHttpCallsStarted;
        EventBus.getDefault().post(new EventLoadingStarted(numCall));

        Runnable loadingSlowEvent = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventLoadingSlow(numCall));
                // Drops its own entry, so a later stop call finds nothing to cancel and only posts
                // the done event.
                mHttpCallbacks.remove(numCall);
            }
        };

        mHttpCallbacks.put(numCall, loadingSlowEvent);

        App.get().mDefaultHandler.postDelayed(loadingSlowEvent, SLOW_REQUEST_SOFT_TIMEOUT);
        return numCall;
    }

    /**
     * Example: start returns 3; a stop(3) after 2 s posts Started(3) then Done(3), while a stop(3)
     * after 6 s posts Started(3), Slow(3), Done(3). EventLoadingDone is posted in every case, even
     * for a number that was never started.
     */
    public void stopHttpRequestBenchmark(long numberCall) {
        mHttpCalls++;
        Runnable loadingSlowEvent = mHttpCallbacks.get(numberCall);
        if(loadingSlowEvent != null) {
            mDefaultHandler.removeCallbacks(loadingSlowEvent);
            mHttpCallbacks.remove(numberCall);
        }
        EventBus.getDefault().post(new EventLoadingDone(numberCall));
    }

    public String getLanguageCode() {
       // Null until setLanguageCode has stored a value.
       return mPrefs.getString(KEY_LANGUAGE_CODE, null);
    }

    public void setLanguageCode(String languageCode){
        // commit writes synchronously, so the code is on disk when this returns.
        mPrefs.edit().putString(KEY_LANGUAGE_CODE, languageCode).commit();
    }



    /**
     * Retrieve the data of a story from the cached stories
     *
     * @param storyId The ID of the story
     * @return The model Story, or null if the story has not been loaded yet
     */
    public Story getStoryForId(int storyId) {
        return mStories.get(storyId);
    }







    /**
     * Relies only on the cached user: with no user the ID is -1, so the result is false. The token
     * is not checked.
     */
    public boolean isLoggedIn()
    {
        return getLocalUserId()>0;
    }


    /**
     * Three cases on first load: a missing key gives the device default language, a stored empty
     * string (written when the filter is cleared) gives an empty set, and anything else is split
     * on commas, keeping only entries that pass Utils.isGoodString, so "en,de" gives {en, de}. The
     * returned set is the cached field itself, so changes a caller makes are seen by later calls
     * but are not written to preferences.
     */
    public  Set<String> getLangFilter() {
        if (langFilter == null) {
            langFilter = new HashSet<>();
            final String filterPref = mPrefs.getString(KEY_LANG_FILTER, null);
            if(filterPref == null || filterPref.isEmpty())
            {
                if(filterPref == null) {
                    langFilter.add(getDefaultLanguage());
                }
            }
            else {
                String[] langFilterArr = filterPref.split(",");
                for (String lang : langFilterArr) {
                    if(Utils.isGoodString(lang)) {
                        langFilter.add(lang);
                    }
                }
            }
        }
        return  langFilter;
    }

    /**
     * Gets appropriate default language based on phone language config
     */
    private String getDefaultLanguage() {
        // Only a device language of "de" maps to German; every other language falls back to "en".
        if(Locale.getDefault().getLanguage().equals("de"))
        {
            return "de";
        }
        return "en";
    }

    /**
     * A null argument is treated as an empty set. Returns whether the new set differs from the
     * current one, and stores it with apply, which writes in the background.
     */
    public boolean setLangFilter(Set<String> newLangFilter) {
        if (newLangFilter == null) {
            newLangFilter = new HashSet<>();
        }

        // Must run before langFilter is replaced, because the comparison reads the current filter
        // and may first load it from preferences.
        boolean hasChanged = hasLangFilterChanged(newLangFilter);

        langFilter = new HashSet<>();
        langFilter.addAll(newLangFilter);//protection against reference swap
        String prefValue = "";
        if(langFilter.size()>0) {
            // An empty set is stored as "" rather than removed, so getLangFilter later reads it as
            // a deliberately empty filter instead of falling back to the default language.
            prefValue = TextUtils.join(",", langFilter);
        }
        mPrefs.edit().putString(KEY_LANG_FILTER, prefValue).apply();
        return hasChanged;

    }

    public boolean hasLangFilterChanged(Set<String> anotherList) {
        if(anotherList == null) {
            anotherList = new LinkedHashSet<>();
        }
        // Set equality ignores order and the set class, so a LinkedHashSet and a HashSet with the
        // same codes compare equal.
        return !getLangFilter().equals(anotherList);
    }

    public boolean clearLangFilter() {
        // Returns true only if the filter had entries before.
        return setLangFilter(new HashSet<String>());
    }



    /**
     * Returns null for an empty filter, so callers can leave the parameter out. The order of the
     * codes follows HashSet iteration, which is not fixed.
     */
    public String getContentLanguagesAsParam(){
     if(getLangFilter()!=null && getLangFilter().size()>0) {
        return TextUtils.join(",", getLangFilter());
     }
     return null;
    }


    /**
     * Forwards each java.util.logging record's message to the Android log at info level under the
     * tag "MOPUB"; close and flush have nothing to release.
     */
    private static class LoggerHandler extends java.util.logging.Handler {
        private final Context mContext;
        private LoggerHandler(final Context context) {
            mContext = context;
        }

        @Override
        public void publish(final LogRecord record) {
            if (record == null) {
                return;
            }
            Log.i("MOPUB", record.getMessage());
        }

        @Override
        public void close() throws SecurityException {
        }

        @Override
        public void flush() {
        }
    }

    public void enableMopubLogging() {
        // LogManager returns null when no logger with this name has been created yet, so nothing
        // is attached if this runs before the library that owns that logger sets it up.
        Logger logger = LogManager.getLogManager().getLogger("MoPub");
        // The mLogHandler check keeps repeat calls from attaching a second handler.
        if (logger != null && mLogHandler == null) {
            mLogHandler = new LoggerHandler(this);
                // FINEST on the handler passes every record the logger itself lets through.
                mLogHandler.setLevel(Level.FINEST);
                logger.addHandler(mLogHandler);
        }
        else{
            if(logger == null) {
                Utils.log("MOPUB LOGGER IS NULL!!!!!!");
            }
            else{
                Utils.log("mLogHandler is already here!");
            }

        }
    }


    /**
     * Picasso and Fresco both decode to RGB_565, which uses two bytes per pixel and has no alpha
     * channel.
     */
    private void imageLoaderConfig() {

        Picasso picasso = new Picasso.Builder(context)
                .defaultBitmapConfig(Bitmap.Config.RGB_565)
                .build();



        try {
            // Picasso throws IllegalStateException when its singleton already exists; here that is
            // only logged, and whatever instance already exists stays in use.
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ignored) {
            Log.e(TAG,"imageLoaderConfig: "+ignored.getMessage());
        }

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
               .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();

        Fresco.initialize(this, config);

    }



/******************* OTHER SUPPORTING *******/

    private void checkDateFormat() {
        // Formats the epoch in the device locale's default date style and looks at the first
        // character: a month-first format such as "Jan 1, 1970" starts with a letter and gives
        // false, while "01.01.1970" or "1 janv. 1970" starts with a digit and gives true.
        DateFormat df = DateFormat.getDateInstance();
        Date d = new Date(0); // January 1, 1970, 00:00:00.
        String result = df.format(d);
        char detector = result.charAt(0);
        // Despite its name, isDigit holds whether the first character is a letter.
        boolean isDigit = Character.isLetter(detector);
        isEuroDateFormat = !isDigit;//if first char is not a letter, the date begins with a day
    }



    public boolean isEuroDateFormat() {
        return isEuroDateFormat;
    }


    public void setSettings(UserSettings settings) {
        // Held in memory only; it is not persisted and is null after a restart until set again.
        mSettings = settings;
    }



    /******************* USER & LOGG  *******/
    public UserSettings getSettings() {
        return mSettings;
    }





    /**
     * A missing user key gives a null user, while a missing token gives "" rather than null.
     */
    private void initUserAndTokenFromPrefs(Gson gson) {
        final String userJson = mPrefs.getString(KEY_USER_PREF, null);
        mUser = userJson != null ? gson.fromJson(userJson, User.class) : null;
        mUserToken = mPrefs.getString(KEY_USER_TOKEN_PREF, "");
    }

    public User getLocalUser() {
        return mUser;
    }

    public void setUser(User user) {
        // Keeps the current token and rewrites both preference entries.
        setUser(user, mUserToken);
    }

    public String getUserNameNoNull() {
        if(mUser!=null && mUser.getDisplayName()!=null)
        {
            return mUser.getDisplayName();
        }
        // Returns "" when there is no user or no display name.
        return "";
    }

    /**
     * Putting null removes a key in SharedPreferences, so after logout the next startup reads a
     * null user and an empty token. commit writes synchronously before returning.
     */
    public void setUser(User userIn, String userToken) {
        mUser = userIn;
        mUserToken = userToken;
        SharedPreferences.Editor editor = mPrefs.edit();

        if (mUser == null) {
            editor.putString(KEY_USER_PREF, null);
        }
        else {
            final String userJson = gson.toJson(mUser);
            editor.putString(KEY_USER_PREF, userJson);
        }
        editor.putString(KEY_USER_TOKEN_PREF, userToken);
        editor.commit();
    }


    public Episode getCurrEpisode() {
        return mCurrentEpisode;
    }

    /**
     * Updates memory before touching the file, so on a write failure the in-memory episode is
     * already changed, an alert is shown and false is returned. A null episode deletes the cache
     * file so the next startup restores nothing.
     */
    public boolean setCurrentEpisode(Episode episode) {
        mCurrentEpisode = episode;
        String toWrite;
        if(mCurrentEpisode!=null) {
            toWrite = gson.toJson(mCurrentEpisode);
            // MODE_PRIVATE truncates the file, so each save fully replaces the previous JSON.
            try (FileOutputStream fos = openFileOutput(FILENAME_EPISODE_JSON, Context.MODE_PRIVATE)) {
                // getBytes uses the platform default charset, which matches the default
                // InputStreamReader used by loadEpisode.
                fos.write(toWrite.getBytes());
            } catch (Exception e) {
                Utils.logException(e);
                Utils.alert(getString(R.string.error_cache_episode));
                return false;
            }

            return true;
        }
        else{
            //remove the cached json file
            try {
                File file = new File(getFilesDir(), FILENAME_EPISODE_JSON);
                if(file.exists()) {
                    file.delete();
                }
            }
            catch (Exception ee) {
                ee.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * Follows the same write-or-delete steps as setCurrentEpisode, using the comments file.
     */
    public boolean setCurrentCommentResponse(ResponseComments response) {
        mCommentResponse = response;
        String toWrite;
        if(mCommentResponse!=null) {
            toWrite = gson.toJson(mCommentResponse);
            try (FileOutputStream fos = openFileOutput(FILENAME_COMMENTS_JSON, Context.MODE_PRIVATE)) {
                fos.write(toWrite.getBytes());
            } catch (Exception e) {
                Utils.logException(e);
                Utils.alert(getString(R.string.error_cache_episode));
                return false;
            }

            return true;
        }
        else{
            //remove the cached json file
            try {
                File file = new File(getFilesDir(), FILENAME_COMMENTS_JSON);
                if(file.exists()) {
                    file.delete();
                }
            }
            catch (Exception ee) {
                ee.printStackTrace();
                return false;
            }
            return true;
        }
    }

    public ResponseComments getCurrentCommentResponse()
    {
        return  mCommentResponse;
    }

    /**
     * Joins the lines with no separator, which JSON parsing tolerates. A missing file throws
     * inside the try, is logged, and gives null, as does any parse error.
     */
    private Episode loadEpisode(Gson gson) {
        StringBuilder sb = null;
        try (FileInputStream fis = openFileInput(FILENAME_EPISODE_JSON)) {
            sb =  new StringBuilder();
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            // The try-with-resources also closes fis, so both streams end up closed.
            isr.close();

            return gson.fromJson(sb.toString(), Episode.class);
        }
        catch (Exception e) {
            Utils.logException(e);
            return null;
        }
    }

    /**
     * Mirrors loadEpisode for the comments file, returning null when it is missing or unreadable.
     */
    private ResponseComments loadCommentList(Gson gson) {
        StringBuilder sb = null;
        try (FileInputStream fis = openFileInput(FILENAME_COMMENTS_JSON)) {
            sb =  new StringBuilder();
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            isr.close();

            return gson.fromJson(sb.toString(), ResponseComments.class);
        }
        catch (Exception e) {
            Utils.logException(e);
            return null;
        }
    }


    public int getLocalUserId() {
        // Narrows the user's ID to int and returns -1 when no user is set, which isLoggedIn treats
        // as logged out.
        return mUser != null ? mUser.getId().intValue() : -1;
    }

    /**
     * Use the token only if user is logged in
     * @return token of user or empty string
     */
    public String getUserTokenNonNull() {
        // Maps the null token stored by logout to "".
        return mUserToken != null ? mUserToken : "";
    }

    public String getUserToken() {
        return mUserToken;
    }

    public String getUserAvatar() {
        return mUser != null && mUser.getAvatarUrl() != null ? mUser.getAvatarUrl() : null;
    }

    private void clearStories() {
        mStories.clear();
    }

    public void cacheStory(int id, Story story) {
        mStories.put(id, story);
    }

    /**
     * A code that LangUtils accepts builds a Locale from it, for example "de"; null or an invalid
     * code falls back to the device default. Only mLocale is updated here.
     */
    public void setGlobalLocale(String languageCode) {
        if (LangUtils.isValidLocale(languageCode)) {
            mLocale = new Locale(languageCode);
        } else {
            mLocale = Locale.getDefault();
        }
    }

    /**
     * Clears the stored user and token, the story cache and the locale. The saved language code,
     * the language filter, the hints, the episode and the comment files are left in place. Any
     * exception is logged, not rethrown.
     */
    public void logout() {
        try {
            context.setUser(null, null);
            context.clearStories();
            context.setGlobalLocale(null);
        }
        catch (Exception e)
        {
            Utils.logException(e);
        }
    }

    /**
     * Caches only stories whose header and header ID are present, keyed by that ID narrowed to
     * int; a story with the same ID replaces the older one.
     */
    public void cacheStory(Story result) {

        if (  result != null
                &&  result.getStoryHeader()!= null
                &&  result.getStoryHeader().getId() != null
        ) {
            cacheStory(result.getStoryHeader().getId().intValue(), result);
        }
    }


    /**
     * Returns an empty list when no hints are stored, otherwise the list parsed from the stored
     * JSON.
     */
    public ArrayList<String> getHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        final String userJson = mPrefs.getString(KEY_HINTS_NEW, null);
        if( userJson != null ) {
            java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
            hintList =  gson.fromJson(userJson, type);
        }
        return hintList;
    }

    /**
     * Keeps the first 30 hints in their order, so a list of 45 saves items 0 to 29. A null list
     * removes the stored value, and both branches commit synchronously.
     */
    public void setHintList(ArrayList<String> hintList) {
        final SharedPreferences.Editor editor = mPrefs.edit();
        if(hintList != null) {
            Object[] arr = hintList.toArray();
            ArrayList<String> trimmedHintList = new ArrayList<>();
            // keep at most 30 hints
            for (int i = 0; i < 30; i++) {
                if(i < arr.length) {
                    trimmedHintList.add((String)arr[i]);
                }
            }
            final String json = gson.toJson(trimmedHintList);
            editor.putString(KEY_HINTS_NEW, json).commit();
        }
        else {
            editor.putString(KEY_HINTS_NEW, null).commit();
        }
    }

    private void initializeFreshdesk() {
    }

}

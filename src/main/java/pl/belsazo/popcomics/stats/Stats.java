/*
 * Static analytics facade: each public method builds an event name and an optional Bundle and fans
 * it out to two loggers, StatsFb and StatsFire, through the shared StatsInterface. Callers pass
 * the FirebaseAnalytics instance on every call because the loggers are created per call rather
 * than held. StatsFire receives that instance, while StatsFb takes no constructor argument. Event
 * names are either fixed strings, the constants below, or names built by appending ids, sources
 * and methods, so one action can spread over many distinct event names.
 */
package pl.belsazo.popcomics.stats;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import pl.belsazo.popcomics.utils.Utils;

public class Stats {

  /**
   * Builds a new two-element list on every call, Facebook logger first and then Firebase; the
   * loops below call it once for the size check and again for each element, so each logger
   * instance is used once.
   */
  private static ArrayList<StatsInterface> getLoggers(FirebaseAnalytics firebaseAnals) {
    ArrayList<StatsInterface> list = new ArrayList<>();
    list.add(new StatsFb());
    list.add(new StatsFire(firebaseAnals));
    return list;
  }

  /**
   * Forwards the raw query; each logger maps it to its own search event and parameter.
   */
  public static void logSearch(String query, FirebaseAnalytics firebaseAnals) {
    for (int i = 0; i < getLoggers(firebaseAnals).size(); i++) {
      StatsInterface logger = getLoggers(firebaseAnals).get(i);
      logger.logSearch(query);
    }
  }

  /**
   * @param type typ contentu
   * @param id   id nadawane tego typu contentowi
   * @param from źródło otwarcia contentu
   */
  private static void logContent(String type, String id, String from, FirebaseAnalytics firebaseAnals) {
    // type is one of the CONTENT_ constants, id is a stringified number, and from is a FROM_
    // constant or null; the loggers omit from when Utils.isGoodString rejects it.
    for (int i = 0; i < getLoggers(firebaseAnals).size(); i++) {
      StatsInterface logger = getLoggers(firebaseAnals).get(i);
      logger.logContent(type, id, from);
    }
  }

  /**
   * Shortcut for events with no parameters; it passes a null Bundle, which both loggers forward
   * unchanged.
   */
  private static void logEvent(String eventText, FirebaseAnalytics firebaseAnals) {
    logEvent(eventText, null, firebaseAnals);
  }

  private static void logEvent(String eventText, Bundle bundle, FirebaseAnalytics firebaseAnals) {
    for (int i = 0; i < getLoggers(firebaseAnals).size(); i++) {
      StatsInterface logger = getLoggers(firebaseAnals).get(i);
      logger.logEvent(eventText, bundle);
    }
  }


  /**
   * method is expected to be one of the METHOD_ constants; StatsFb builds its event name from it.
   */
  public static void logLogin(String method, FirebaseAnalytics firebaseAnals) {
    for (int i = 0; i < getLoggers(firebaseAnals).size(); i++) {
      StatsInterface logger = getLoggers(firebaseAnals).get(i);
      logger.logLogin(method);
    }
  }

  public static void logRegister(String method, FirebaseAnalytics firebaseAnals) {
    for (int i = 0; i < getLoggers(firebaseAnals).size(); i++) {
      StatsInterface logger = getLoggers(firebaseAnals).get(i);
      logger.logRegister(method);
    }
  }

  public static void logUserChangedPassword(FirebaseAnalytics firebaseAnals) {
    logEvent("user_changed_password", firebaseAnals);
  }

  /**
   * Same as calling the two-argument logEvent overload, with an explicit null bundle.
   */
  public static void logUserLogout(FirebaseAnalytics firebaseAnals) {
    logEvent("user_logged_out", null, firebaseAnals);
  }

  /**
   * true logs user_avatar_changed and false logs user_avatar_set.
   */
  public static void logUserImageSet(boolean changed, FirebaseAnalytics firebaseAnals) {
    if (changed) {
      logEvent("user_avatar_changed", firebaseAnals);
    } else {
      logEvent("user_avatar_set", firebaseAnals);
    }
  }

  public static void logUserProfileSaved(FirebaseAnalytics firebaseAnals) {
    logEvent("user_profile_saved", firebaseAnals);
  }

  public static final String KEY_SCREEN_NAME = "screen_name";
  public static final String EVENT_SCREEN_OPENED = "screen_visited";

  /**
   * logScreen uses the SCREEN_ values directly as event names, so each screen is a separate
   * analytics event rather than a parameter value.
   */
  public static final String SCREEN_BLOG = "blog_opened";
  public static final String SCREEN_FAQ = "faq_opened";
  public static final String SCREEN_SUPPORT = "support_opened";
  public static final String SCREEN_TERMS = "terms_opened";
  public static final String SCREEN_PRIVACY = "privacy_opened";
  public static final String SCREEN_ABOUT = "about_opened";

  public static final String SCREEN_SETTINGS = "settings_opened";
  public static final String SCREEN_LANGUAGE_FILTER = "languages_filter_opened";
  public static final String SCREEN_LANGUAGE_FILTER_ADD = "settings_languages_add_opened";
  public static final String SCREEN_MY_LIBRARY = "my_library_opened";
  public static final String SCREEN_WALLET = "wallet_visited";
  public static final String SCREEN_BUY_COINS = "buy_coins_opened";
  public static final String SCREEN_NOTIFICATIONS = "notifications_opened";
  public static final String SCREEN_SOCIAL_MEDIA_SETTINGS = "notification_settings_opened";
  public static final String SCREEN_NOTIF_SETTINGS = "notification_settings_opened";
  /**
   * Private because logDiscoveryTab always extends it with the tab position and, when present, the
   * tab name.
   */
  private static final String SCREEN_DISCOVERY_TAB = "tab_opened";
  public static final String SCREEN_TYPE_FILTER = "type_filter_opened";
  public static final String SCREEN_GENRES = "genres_filter_opened";
  public static final String SCREEN_SEARCH = "search_opened";
  public static final String SCREEN_CART = "episode_buy_opened";

  public static final String SCREEN_AUTHOR = "author_opened";
  public static final String SCREEN_STORY_SHOW = "story_show_opened";
  private static final String SCREEN_STORY_INFO_TAB = "story_info_tab_opened";

  public static final String SCREEN_PORTFOLIO = "portfolio_opened";
  public static final String SCREEN_STORY_SHOW_IN_PORTFOLIO = "story_show_in_portfolio_opened";
  public static final String SCREEN_EPISODE_SHOW = "episode_in_portfolio_opened";
  public static final String SCREEN_EPISODE_NEW = "episode_new_opened";
  public static final String SCREEN_EPISODE_EDIT = "episode_edit_opened";
  public static final String SCREEN_CHANGE_PRICE = "change_price_opened";
  public static final String SCREEN_READER_FROM_PORTFOLIO = "reader_in_portfolio_opened";

  /**
   * Sign-in method labels for logLogin and logRegister; StatsFb turns them into names such as
   * logged_in_via_google.
   */
  public static final String METHOD_FACEBOOK = "facebook";
  public static final String METHOD_TWITTER = "twitter";
  public static final String METHOD_GOOGLE = "google";
  public static final String METHOD_EMAIL = "email";

  /**
   * The screen constant is sent as an event with no parameters, not as a screen-view parameter.
   */
  public static void logScreen(String screen, FirebaseAnalytics firebaseAnals) {
    logEvent(screen, firebaseAnals);
  }

  public static void logDiscoveryTab(int pos, String name, FirebaseAnalytics firebaseAnals) {
    // Example: pos 2 with name "comics" gives tab_opened_for_comics_at_2, while a name that
    // Utils.isGoodString rejects gives tab_opened_at_2.
    if (Utils.isGoodString(name)) {
      logScreen(SCREEN_DISCOVERY_TAB + "_for_" + name + "_at_" + pos, firebaseAnals);
    } else {
      logScreen(SCREEN_DISCOVERY_TAB + "_at_" + pos, firebaseAnals);
    }
  }


  /**
   * Content type labels that logContent sends as the item type; they are private, so only the log
   * methods below choose them.
   */
  private static final String CONTENT_STORY = "story";
  private static final String CONTENT_AUTHOR = "author";
  private static final String CONTENT_EPISODE_VERTICAL = "episode_vertical";
  private static final String CONTENT_EPISODE_HORIZONTAL = "episode_horizontal";


  /**
   * Source-screen labels; logStoryShown passes them as the content source, and logStorySubscibed
   * also appends them to the event name.
   */
  public static final String FROM_STORY_SHOW = "story_show";
  public static final String FROM_RECENTS = "recent_list";
  public static final String FROM_DISCOVERY = "discovery_tabs";
  public static final String FROM_SEARCH = "search_results";
  public static final String FROM_USER_PROFILE = "author_profile";
  public static final String FROM_LIBRARY = "my_library";
  public static final String FROM_READER = "reader";

  public static void logStoryShown(int storyId, String fromScreen, FirebaseAnalytics firebaseAnals) {
    // The int id becomes a string through concatenation, so 57 becomes "57", because logContent
    // takes string ids.
    logContent(CONTENT_STORY, "" + storyId, fromScreen, firebaseAnals);
  }


  private static final String PARAM_STORY_ID = "story_id";
  private static final String PARAM_FROM = "source_screen";

  public static void logStorySubscibed(int storyId, String fromScreen, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    bundle.putString(PARAM_FROM, fromScreen);
    // The source is both a source_screen parameter and part of the name; for example, FROM_SEARCH
    // gives story_subscribed_from_search_results.
    logEvent("story_subscribed_from_" + fromScreen, bundle, firebaseAnals);
  }

  public static void logStoryUnsubscribed(int storyId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    logEvent("story_unsubscribed", bundle, firebaseAnals);
  }

  public static void logScreenStoryInfo(int storyId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    // Uses the literal event name that matches the private SCREEN_STORY_INFO_TAB constant, plus
    // the story id.
    logEvent("story_info_tab_opened", bundle, firebaseAnals);
  }

  /**
   * putInt unboxes storyId and rate, which are Integers, so both must be non-null.
   */
  public static void logStoryRated(Integer storyId, Integer rate, int commentLength, boolean rateChanged, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt("comment_length", commentLength);
    bundle.putInt("rating", rate);
    bundle.putBoolean("is_update", rateChanged);
    bundle.putInt(PARAM_STORY_ID, storyId);
    // Locale.US keeps the digits ASCII whatever the device locale; rate 4 with no comment logs
    // story_rated_4, and rate 4 with a 12-character comment logs story_rated_4_with_comment.
    if (commentLength == 0) {
      logEvent(String.format(Locale.US, "story_rated_%d", rate), bundle, firebaseAnals);
    } else {
      logEvent(String.format(Locale.US, "story_rated_%d_with_comment", rate), bundle, firebaseAnals);
    }
  }

  public static void logStoryShareStarted(int storyId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    logEvent("story_share_started", bundle, firebaseAnals);
  }

  public static void logStoryShared(int storyId, String s, FirebaseAnalytics firebaseAnals) {

    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    bundle.putString("method", s);
    // s goes both into the method parameter and into the name, so "twitter" gives
    // story_shared_via_twitter.
    logEvent("story_shared_via_" + s, bundle, firebaseAnals);
  }

  private static final String PARAM_REASON = "reason";
  private static final String PARAM_METHOD = "method";


  public static void logStoryReported(int storyId, String reason, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_STORY_ID, storyId);
    bundle.putString(PARAM_REASON, reason);
    // Example: reason "spam" logs story_reported_for_spam, with the reason also in the bundle.
    logEvent("story_reported_for_" + reason, bundle, firebaseAnals);
  }

  /**
   * The reader orientation picks the content type; no source is passed, so the loggers add no
   * source parameter.
   */
  public static void logReaderStarted(int episodeId, boolean horizontal, FirebaseAnalytics firebaseAnals) {
    if (horizontal) {
      logContent(CONTENT_EPISODE_HORIZONTAL, "" + episodeId, null, firebaseAnals);
    } else {
      logContent(CONTENT_EPISODE_VERTICAL, "" + episodeId, null, firebaseAnals);
    }
  }

  private static final String SCREEN_READER_LAST_PAGE = "reader_last_page_opened";
  private static final String SCREEN_READER_GOTO_PAGE = "reader_goto_page_opened";
  private static final String PARAM_EPISODE_ID = "episode_id";

  /**
   * putInt unboxes episodeId, so it must be non-null.
   */
  public static void logEpisodeLastPage(Integer episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent(SCREEN_READER_LAST_PAGE, bundle, firebaseAnals);
  }

  /**
   * The if unboxes selected, a Boolean, so null is not allowed; true logs episode_liked and false
   * logs episode_unliked.
   */
  public static void logEpisodeLikeToggled(int episodeId, Boolean selected, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    if (selected) {
      logEvent("episode_liked", bundle, firebaseAnals);
    } else {
      logEvent("episode_unliked", bundle, firebaseAnals);
    }
  }

  /**
   * size is recorded as pages_count alongside the goto-page screen event.
   */
  public static void logEpisodeGotoOpened(int size, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt("pages_count", size);
    logEvent(SCREEN_READER_GOTO_PAGE, bundle, firebaseAnals);
  }

  public static void logEpisodeGotoConfirmed(FirebaseAnalytics firebaseAnals) {
    logEvent("reader_goto_page_confirmed", firebaseAnals);
  }

  public static void logEpisodeShareStarted(int episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent("episode_share_started", bundle, firebaseAnals);
  }

  public static void logEpisodeShared(int episodeId, String provider, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    // Unlike logStoryShared, the provider appears only in the event name, not in the bundle.
    logEvent("episode_shared_via_" + provider, bundle, firebaseAnals);
  }

  public static void logReaderGotoFirstPage(int episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent("reader_goto_first_page_clicked", bundle, firebaseAnals);
  }

  public static void logGotoFirstEpisode(int episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent("reader_goto_first_episode_clicked", bundle, firebaseAnals);
  }

  public static void logGotoNextEpisode(int episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent("reader_goto_next_episode_clicked", bundle, firebaseAnals);
  }

  /**
   * Author ids arrive already as strings and are logged as author content with no source.
   */
  public static void logAuthorScreen(String id, FirebaseAnalytics firebaseAnals) {
    logContent(CONTENT_AUTHOR, id, null, firebaseAnals);
  }

  /**
   * Sort-order labels for logMyLibraryReordered, sent as the order parameter under a single event
   * name.
   */
  public static final String ORDER_NEW_EPISODES = "new_episodes";
  public static final String ORDER_PROGRESS_ASC = "progress_asc";
  public static final String ORDER_PROGRESS_DESC = "progress_desc";
  public static final String ORDER_SUB_DATE_ASC = "subs_asc";
  public static final String ORDER_SUB_DATE_DESC = "subs_desc";

  public static void logMyLibraryReordered(String order, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putString("order", order);
    logEvent("my_library_reordered", bundle, firebaseAnals);
  }

  public static void logStoryUpdated(FirebaseAnalytics firebaseAnals) {
    logEvent("story_updated", firebaseAnals);
  }

  public static void logStoryCreated(FirebaseAnalytics firebaseAnals) {
    logEvent("story_created", firebaseAnals);
  }

  public static void logEpisodeUpdated(FirebaseAnalytics firebaseAnals) {
    logEvent("episode_updated", firebaseAnals);
  }

  public static void logEpisodeCreated(FirebaseAnalytics firebaseAnals) {
    logEvent("episode_created", firebaseAnals);
  }

  public static void logEpisodeUnpublished(int episodeId, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    logEvent("episode_unpublished", bundle, firebaseAnals);
  }

  /**
   * publishNow picks between episode_published_now and episode_published_later; the episode id
   * goes in the bundle either way.
   */
  public static void logEpisodePublished(int episodeId, boolean publishNow, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_EPISODE_ID, episodeId);
    if (publishNow) {
      logEvent("episode_published_now", bundle, firebaseAnals);
    } else {
      logEvent("episode_published_later", bundle, firebaseAnals);
    }
  }

  private static final String PARAM_TIME = "time";
  private static final String PARAM_PAGE_ID = "page_id";

  public static void logPageLoaded(int id, long ms, FirebaseAnalytics firebaseAnals) {
    Bundle bundle = new Bundle();
    // The keys are literal strings equal to PARAM_TIME and PARAM_PAGE_ID; ms is the load time
    // exactly as the caller passed it.
    bundle.putLong("time", ms);
    bundle.putInt("page_id", id);
    logEvent("page_loaded", bundle, firebaseAnals);
  }
}

/*
 * Sends the shared analytics calls to the FirebaseAnalytics instance given at construction,
 * mapping login, sign-up and search onto Firebase's standard events. Content views are logged as
 * present_offer with an item name, id and category. logEvent is the single exit point; it drops
 * events when the instance is null and catches and logs any exception from the SDK.
 */
package pl.belsazo.popcomics.stats;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.belsazo.popcomics.utils.Utils;

public class StatsFire implements StatsInterface {

  private final FirebaseAnalytics mFirebaseAnals;

  public StatsFire(FirebaseAnalytics firebaseAnalytics) {
    mFirebaseAnals = firebaseAnalytics;
  }

  @Override
  public void logContent(String type, String id, String from) {
    Bundle bundle = new Bundle();
    // type becomes the item name and id the item id; from is stored as the item category only when
    // Utils.isGoodString accepts it.
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, type);
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
    if (Utils.isGoodString(from)) {
      bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, from);
    }
    logEvent("present_offer", bundle);
  }

  @Override
  public void logEvent(String eventText, Bundle bundle) {
    if (mFirebaseAnals != null) {
      try {
        mFirebaseAnals.logEvent(eventText, bundle);
      } catch (Exception e) {
        Utils.logException(e);
      }
    }
  }

  @Override
  public void logLogin(String s) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, s);
    logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
  }

  @Override
  public void logRegister(String s) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, s);
    logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
  }

  @Override
  public void logSearch(String query) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
    logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
  }

}

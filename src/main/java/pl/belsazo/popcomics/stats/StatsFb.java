/*
 * Sends the shared analytics calls to the Facebook app-events logger held on App.get(), mapping
 * content, registration and search onto the SDK's standard event names and parameters. Every path
 * ends in logEvent, which catches and logs any exception so that analytics failures do not reach
 * callers.
 */
package pl.belsazo.popcomics.stats;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.utils.Utils;

public class StatsFb implements StatsInterface {

  @Override
  public void logEvent(String eventText, Bundle bundle) {
    try {
      App.get().mFbLogger.logEvent(eventText, bundle);
    } catch (Exception e) {
      Utils.logException(e);
    }
  }

  @Override
  public void logContent(String type, String id, String from) {
    Bundle bundle = new Bundle();
    bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type);
    bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
    // from is added as the description only when Utils.isGoodString accepts it.
    if (Utils.isGoodString(from)) {
      bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, from);
    }
    logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle);
  }

  @Override
  public void logLogin(String s) {
    Bundle bundle = new Bundle();
    bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, s);
    // The name is built from the method, so "email" gives logged_in_via_email, while the method
    // also goes into the registration-method parameter.
    logEvent("logged_in_via_" + s, bundle);
  }

  @Override
  public void logRegister(String s) {
    Bundle bundle = new Bundle();
    bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, s);
    logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
  }

  @Override
  public void logSearch(String query) {
    Bundle bundle = new Bundle();
    bundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, query);
    logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, bundle);
  }

}

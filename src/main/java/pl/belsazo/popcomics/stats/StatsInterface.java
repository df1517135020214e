/*
 * Common logging contract that Stats calls on each of its two loggers in turn.
 */
package pl.belsazo.popcomics.stats;

import android.os.Bundle;

interface StatsInterface {
  void logSearch(String query);

  void logLogin(String s);
  void logRegister(String s);

  void logEvent(String eventText, Bundle bundle);

  void logContent(String type, String id, String from);
}

/*
 * Declares a public int mLastResponseCode and a constructor that accepts an int response code.
 */
package pl.belsazo.popcomics;

class EventPlaySetupFinished {

    public int mLastResponseCode;

    public EventPlaySetupFinished(int lastResponseCode) {
    }
}

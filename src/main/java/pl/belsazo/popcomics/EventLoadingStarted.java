/*
 * Wraps one long value, mCall, set by the constructor but publicly mutable.
 */
package pl.belsazo.popcomics;

public class EventLoadingStarted {
    public long mCall;

    public EventLoadingStarted(long aCall) {
        mCall = aCall;
    }
}

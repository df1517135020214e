/*
 * Wraps one long value, mCall, set by the constructor but publicly mutable.
 */
package pl.belsazo.popcomics;

public class EventLoadingDone {
    public long mCall;

    public EventLoadingDone(long aCall) {
        mCall = aCall;
    }
}

/*
 * Wraps one long value, mCall, fixed at construction by a final field.
 */
package pl.belsazo.popcomics;

public class EventLoadingSlow {
    public final long mCall;

    public EventLoadingSlow(long aCall) {
        mCall = aCall;
    }
}

/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.Callback): receives the outcome of a
 * Twitter call.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}

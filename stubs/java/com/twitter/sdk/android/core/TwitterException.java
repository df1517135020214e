/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.TwitterException): why a Twitter call
 * failed.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}

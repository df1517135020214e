/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.Twitter), which no registry here
 * serves: keeps the configuration the app starts it with. No Twitter service can be reached here.
 */
package com.twitter.sdk.android.core;

public final class Twitter {

    private static TwitterConfig sConfig;

    private Twitter() {
    }

    public static synchronized void initialize(TwitterConfig config) {
        sConfig = config;
    }
}

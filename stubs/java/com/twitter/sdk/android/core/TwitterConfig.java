/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.TwitterConfig): what
 * Twitter.initialize is given.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public final class TwitterConfig {

    private final Context mContext;
    private final DefaultLogger mLogger;
    private final TwitterAuthConfig mAuthConfig;
    private final boolean mDebug;

    private TwitterConfig(Builder builder) {
        mContext = builder.mContext;
        mLogger = builder.mLogger;
        mAuthConfig = builder.mAuthConfig;
        mDebug = builder.mDebug;
    }

    public static final class Builder {
        private final Context mContext;
        private DefaultLogger mLogger;
        private TwitterAuthConfig mAuthConfig;
        private boolean mDebug;

        /**
         * A null context fails here with a NullPointerException, while the SDK's Builder checks
         * for it and throws IllegalArgumentException.
         */
        public Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder logger(DefaultLogger logger) {
            mLogger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            mAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}

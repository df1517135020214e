/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.identity.TwitterAuthClient), which no
 * registry here serves: Twitter sign-in. No Twitter service can be reached here, so every sign-in
 * reports failure through the callback (on the main thread, as the real one answers after its
 * sign-in screen), and the caller's failure path runs.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        mMainHandler.post(() -> callback.failure(new TwitterException("Twitter sign-in is not available")));
    }

    /** No sign-in screen is ever started, so no result is this client's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

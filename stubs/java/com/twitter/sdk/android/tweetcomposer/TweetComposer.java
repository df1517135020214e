/*
 * Stand-in for the Twitter SDK's tweet composer (com.twitter.sdk.android.tweetcomposer
 * .TweetComposer), which no registry here serves: builds a plain share intent (ACTION_SEND) that
 * carries the tweet's text and, when given, its image, for whichever app takes it.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

    public static class Builder {
        private String mText;
        private Uri mImageUri;

        /** The context is the one the intent will be started from. */
        public Builder(Context context) {
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public Builder image(Uri imageUri) {
            mImageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (mText != null) {
                intent.putExtra(Intent.EXTRA_TEXT, mText);
            }
            if (mImageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, mImageUri);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            return intent;
        }
    }
}

/*
 * Stand-in for the Twitter SDK (com.twitter.sdk.android.core.DefaultLogger): the logger handed to
 * TwitterConfig. The stand-in has nothing to log.
 */
package com.twitter.sdk.android.core;

public class DefaultLogger {
}

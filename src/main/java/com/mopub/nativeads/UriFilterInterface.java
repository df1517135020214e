/*
 * Lets callers decide from a click URL whether an ad handles the click.
 */
package com.mopub.nativeads;

public interface UriFilterInterface {
    public boolean didClickUrlString(String clickToTrackString);
}

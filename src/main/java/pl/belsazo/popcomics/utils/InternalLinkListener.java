package pl.belsazo.popcomics.utils;

/**
 * Receives taps on the in-app links that Utils.buildLinkSpannable puts into a text.
 */
public interface InternalLinkListener {
    void clickLink(String url, int id);
}

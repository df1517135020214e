package pl.belsazo.popcomics.utils;

import android.text.style.ClickableSpan;

/**
 * A link inside a text that leads somewhere in the app; the subclass handles the click.
 */
public abstract class SpanUrlInternal extends ClickableSpan {
}

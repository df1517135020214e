/*
 * Assigns a PrivacyWebViewActivity's WebView and Toolbar to its fields by resource id and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. unbind
 * nulls both fields and its own target, so a second call throws IllegalStateException.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyWebViewActivity_ViewBinding implements Unbinder {
  private PrivacyWebViewActivity target;

  @UiThread
  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView,
        "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar,
        "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}

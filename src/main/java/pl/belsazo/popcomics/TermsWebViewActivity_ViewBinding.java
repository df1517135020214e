/*
 * Connects TermsWebViewActivity's web view and toolbar fields to its layout by id, and sets them
 * back to null on unbind. As with the other binding, unbind works only once.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TermsWebViewActivity_ViewBinding implements Unbinder {
  private TermsWebViewActivity target;

  public TermsWebViewActivity_ViewBinding(TermsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsWebViewActivity_ViewBinding(TermsWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The toolbar id comes from com.popcomics.R, not from this package's R.
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TermsWebViewActivity target = this.target;
    // A repeated unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}

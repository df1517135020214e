/*
 * Binds the about screen's web view and toolbar into fields of its activity, and clears them again
 * on unbind.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutWebViewActivity_ViewBinding implements Unbinder {
  private AboutWebViewActivity target;

  public AboutWebViewActivity_ViewBinding(AboutWebViewActivity target) {
    // Searches the activity's window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWebViewActivity_ViewBinding(AboutWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The toolbar
    // id comes from the com.popcomics resource class, not from this package's R.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AboutWebViewActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}

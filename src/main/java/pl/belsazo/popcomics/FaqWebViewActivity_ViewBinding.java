/*
 * Binds a FaqWebViewActivity's web view and toolbar fields to views looked up by id under a root
 * view, which defaults to the window's decor view, and nulls them again on unbind.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FaqWebViewActivity_ViewBinding implements Unbinder {
    private FaqWebViewActivity target;

    public FaqWebViewActivity_ViewBinding(FaqWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaqWebViewActivity_ViewBinding(FaqWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FaqWebViewActivity target = this.target;
        // The target is nulled on the first unbind, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.toolbar = null;
    }
}

/*
 * Binds the language list and Done button of a LanguageFilterActivity and clears them on unbind,
 * which may run only once.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageFilterActivity_ViewBinding implements Unbinder {
  private LanguageFilterActivity target;

  public LanguageFilterActivity_ViewBinding(LanguageFilterActivity target) {
    // Without a given view, lookups search the window's decor view, so binding must follow
    // setContentView, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageFilterActivity_ViewBinding(LanguageFilterActivity target, View source) {
    this.target = target;

    target.mListLanguages = Utils.findRequiredViewAsType(source, R.id.list_categories, "field 'mListLanguages'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_submit_language_filter, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    LanguageFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLanguages = null;
    target.btnDone = null;
  }
}

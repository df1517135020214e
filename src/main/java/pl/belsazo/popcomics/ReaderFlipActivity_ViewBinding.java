/*
 * Binds the view with id flip_view into ReaderFlipActivity.mFlipView at construction, failing if
 * that view is missing or of another type, and clears the field in unbind. unbind works once; a
 * second call throws IllegalStateException.
 */
package pl.belsazo.popcomics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.flipview.FlipView;

public class ReaderFlipActivity_ViewBinding implements Unbinder {
  private ReaderFlipActivity target;

  public ReaderFlipActivity_ViewBinding(ReaderFlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReaderFlipActivity_ViewBinding(ReaderFlipActivity target, View source) {
    this.target = target;

    target.mFlipView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'mFlipView'", FlipView.class);
  }

  @Override
  public void unbind() {
    ReaderFlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlipView = null;
  }
}

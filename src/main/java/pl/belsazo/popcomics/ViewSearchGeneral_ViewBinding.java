/*
 * Binds ViewSearchGeneral's result list for ButterKnife: construction looks up the RecyclerView
 * with id resultList in the source view and assigns it to mRecyclerView, and unbind clears it
 * again.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewSearchGeneral_ViewBinding implements Unbinder {
  private ViewSearchGeneral target;

  public ViewSearchGeneral_ViewBinding(ViewSearchGeneral target) {
    this(target, target);
  }

  public ViewSearchGeneral_ViewBinding(ViewSearchGeneral target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewSearchGeneral target = this.target;
    // A second unbind fails at once because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

/*
 * Binds PublishIntroActivity's annotated fields to views found under a root view and wires the
 * four clickable views to their click handlers. The constructor must run after the layout is set,
 * because each required lookup expects its ID to be present. unbind undoes the work: it clears the
 * activity's fields, detaches the listeners and drops the kept view references. After that, a
 * second unbind throws.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishIntroActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PublishIntroActivity target;

  /**
   * Clickable views are kept here, separate from the activity fields, so unbind can remove their
   * listeners.
   */
  private View publishNowView;

  private View setPublishDateView;

  private View continueEditingView;

  private View doneForNowView;

  public PublishIntroActivity_ViewBinding(PublishIntroActivity target) {
    // Without an explicit root, the window's decor view is searched, covering the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PublishIntroActivity_ViewBinding(final PublishIntroActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDoneForNow = Utils.findRequiredViewAsType(source, R.id.txt_done_for_now, "field 'txtDoneForNow'", TextView.class);
    View view;
    // The description string naming the field and method is used in the error raised if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.btn_publish_now, "field 'btnPublishNow' and method 'clickPublishNow'");
    target.btnPublishNow = Utils.castView(view, R.id.btn_publish_now, "field 'btnPublishNow'", Button.class);
    publishNowView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap cannot start
    // two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublishNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_publish_date, "field 'btnSetPublishDate' and method 'clickSchedule'");
    target.btnSetPublishDate = Utils.castView(view, R.id.btn_set_publish_date, "field 'btnSetPublishDate'", Button.class);
    setPublishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_editing, "field 'btnContinueEditing' and method 'clickContinueEditing'");
    target.btnContinueEditing = Utils.castView(view, R.id.btn_continue_editing, "field 'btnContinueEditing'", Button.class);
    continueEditingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinueEditing();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done_for_now, "field 'btnDoneForNow' and method 'clickDoneForNow'");
    // The done-for-now control is cast to RelativeLayout, not Button, matching the field's type in
    // the activity.
    target.btnDoneForNow = Utils.castView(view, R.id.btn_done_for_now, "field 'btnDoneForNow'", RelativeLayout.class);
    doneForNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDoneForNow();
      }
    });
  }

  @Override
  public void unbind() {
    PublishIntroActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.txtTitle = null;
    target.txtDoneForNow = null;
    target.btnPublishNow = null;
    target.btnSetPublishDate = null;
    target.btnContinueEditing = null;
    target.btnDoneForNow = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    publishNowView.setOnClickListener(null);
    publishNowView = null;
    setPublishDateView.setOnClickListener(null);
    setPublishDateView = null;
    continueEditingView.setOnClickListener(null);
    continueEditingView = null;
    doneForNowView.setOnClickListener(null);
    doneForNowView = null;
  }
}

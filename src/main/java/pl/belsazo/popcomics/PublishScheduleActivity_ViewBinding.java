/*
 * Binds the schedule screen's views to fields of a PublishScheduleActivity and routes clicks on
 * four buttons to its methods through ButterKnife's Unbinder contract. The constructor looks up
 * each required view under a root view and stores six of them on the target. It also keeps the
 * four clickable views so that unbind can detach their listeners. unbind is meant to run once
 * after binding; a second call throws.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PublishScheduleActivity target;

  /**
   * Kept only so unbind can remove the schedule button's click listener; the next three fields do
   * the same for the time, date and zone buttons.
   */
  private View view7f0a00cd;

  private View view7f0a00c6;

  private View view7f0a00c5;

  private View view7f0a00c7;

  public PublishScheduleActivity_ViewBinding(PublishScheduleActivity target) {
    // Searches from the window's decor view, so every bound id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishScheduleActivity_ViewBinding(final PublishScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_schedule, "field 'btnSchedule' and method 'clickPublish'");
    target.btnSchedule = Utils.castView(view, R.id.btn_schedule, "field 'btnSchedule'", Button.class);
    view7f0a00cd = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls clickPublish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    target.txtPickDate = Utils.findRequiredViewAsType(source, R.id.txt_value_date_schedule, "field 'txtPickDate'", TextView.class);
    target.txtPickHour = Utils.findRequiredViewAsType(source, R.id.txt_value_time_schedule, "field 'txtPickHour'", TextView.class);
    target.txtPickZone = Utils.findRequiredViewAsType(source, R.id.txt_value_zone_schedule, "field 'txtPickZone'", TextView.class);
    // The toolbar id is read from the com.popcomics R class, unlike the other ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtTimeFinal = Utils.findRequiredViewAsType(source, R.id.txt_datetime_final, "field 'txtTimeFinal'", TextView.class);
    // The time, date and zone buttons are not stored on the target; only their click listeners are
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_pick_time, "method 'clickTime'");
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_date, "method 'clickDay'");
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_zone, "method 'clickZone'");
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZone();
      }
    });
  }

  @Override
  public void unbind() {
    PublishScheduleActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSchedule = null;
    target.txtPickDate = null;
    target.txtPickHour = null;
    target.txtPickZone = null;
    target.mToolbar = null;
    target.txtTimeFinal = null;

    // The anonymous listeners capture the target, so detaching them drops the views' reference to
    // the activity.
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}

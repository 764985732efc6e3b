/*
 * Binds SmartCruiseActivity's lists, switch buttons and text views from a root view into its
 * fields. It also wires six clickable views to startTime, startTask and startTrack, with two views
 * leading to each method. The constructor does every lookup and listener setup at once. unbind
 * undoes all of it and may run only once. The six View fields keep the clickable views so unbind
 * can detach their listeners, including the three views that have no field on the activity.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SmartCruiseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private SmartCruiseActivity target;

  private View tvTimeAddView;

  private View tvTaskAddView;

  private View tvTrackAddView;

  private View tvTrackView;

  private View tvTaskView;

  private View tvTimeView;

  /**
   * Uses the window's decor view as root, so it must run after setContentView has inflated the
   * layout, or the required lookups fail.
   */
  public SmartCruiseActivity_ViewBinding(SmartCruiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartCruiseActivity_ViewBinding(final SmartCruiseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field where one
    // exists, then stored and given a listener.
    View view;
    target.rvTrackContent = Utils.findRequiredViewAsType(source, R.id.rv_content_track, "field 'rvTrackContent'", RecyclerView.class);
    target.srvContent = Utils.findRequiredViewAsType(source, R.id.srv_task_track, "field 'srvContent'", SwipeRecyclerView.class);
    target.srvTimeContent = Utils.findRequiredViewAsType(source, R.id.rv_time_track, "field 'srvTimeContent'", SwipeRecyclerView.class);
    // The description names both the field and the handler, so if the id is absent the thrown
    // exception says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_time_add, "field 'tvTimeAdd' and method 'startTime'");
    target.tvTimeAdd = Utils.castView(view, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    tvTimeAddView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap reaches startTime
    // once; the anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_add, "field 'tvTaskAdd' and method 'startTask'");
    target.tvTaskAdd = Utils.castView(view, R.id.tv_task_add, "field 'tvTaskAdd'", TextView.class);
    tvTaskAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTask();
      }
    });
    target.sbTrack = Utils.findRequiredViewAsType(source, R.id.cil_track, "field 'sbTrack'", SwitchButton.class);
    target.sbReset = Utils.findRequiredViewAsType(source, R.id.cil_reset, "field 'sbReset'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_track_add, "field 'tvTrack' and method 'startTrack'");
    target.tvTrack = Utils.castView(view, R.id.tv_track_add, "field 'tvTrack'", TextView.class);
    tvTrackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrack();
      }
    });
    // tv_track, tv_task and tv_time have no activity field; only the local View fields keep them,
    // so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_track, "method 'startTrack'");
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'startTask'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'startTime'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
  }

  @Override
  public void unbind() {
    SmartCruiseActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrackContent = null;
    target.srvContent = null;
    target.srvTimeContent = null;
    target.tvTimeAdd = null;
    target.tvTaskAdd = null;
    target.sbTrack = null;
    target.sbReset = null;
    target.tvTrack = null;

    // Each anonymous listener holds the activity, so listeners are removed to stop the views
    // keeping it reachable.
    tvTimeAddView.setOnClickListener(null);
    tvTimeAddView = null;
    tvTaskAddView.setOnClickListener(null);
    tvTaskAddView = null;
    tvTrackAddView.setOnClickListener(null);
    tvTrackAddView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}

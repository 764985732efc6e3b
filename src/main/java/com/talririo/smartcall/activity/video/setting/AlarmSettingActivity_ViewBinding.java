/*
 * Looks up each view the activity needs by id in one source view and stores it in the activity's
 * fields. It then attaches debounced click listeners that call the activity's handler methods.
 * unbind undoes both: it nulls every field and detaches every listener it added. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. Every lookup is required, so a missing id stops binding with an error
 * naming the field or method. A binding can be unbound only once.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;
import com.talririo.smartcall.widget.ConfigItemLayout;

/** Binds AlarmSettingActivity's views (28 fields) and its 9 click handlers, as ButterKnife does. */
public class AlarmSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AlarmSettingActivity target;
  /**
   * Every view given a listener by click(), kept so that unbind removes exactly those listeners;
   * the list grows only during the constructor.
   */
  private final java.util.List<View> clickable = new java.util.ArrayList<>();

  /**
   * Binds against the whole window, so every id below must be somewhere in the activity's current
   * content.
   */
  @UiThread
  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the view searched for each id; the activity is only written to.
   */
  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;
    // Each required lookup fails at once, with the quoted description in its message, if the id is
    // absent or the view is not of the given class.
    target.alarmItem = Utils.findRequiredViewAsType(source, R.id.item_alarm, "field 'alarmItem'", ConfigItemLayout.class);
    target.areaItem = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'areaItem'", ConfigItemLayout.class);
    target.aiItem = Utils.findRequiredViewAsType(source, R.id.item_ai, "field 'aiItem'", ConfigItemLayout.class);
    target.mCryDetectLayout = Utils.findRequiredViewAsType(source, R.id.cry_detect_ll, "field 'mCryDetectLayout'", LinearLayout.class);
    target.mDecielDetectLayout = Utils.findRequiredViewAsType(source, R.id.decibel_detect_ll, "field 'mDecielDetectLayout'", LinearLayout.class);
    target.mDecibelDetect = Utils.findRequiredViewAsType(source, R.id.decibel_detect, "field 'mDecibelDetect'", ConfigItemLayout.class);
    target.mCryDetect = Utils.findRequiredViewAsType(source, R.id.cry_detect, "field 'mCryDetect'", ConfigItemLayout.class);
    target.mDecibelSensitivity = Utils.findRequiredViewAsType(source, R.id.decibel_sensitivity, "field 'mDecibelSensitivity'", ConfigItemLayout.class);
    target.soundsItem = Utils.findRequiredViewAsType(source, R.id.item_sounds, "field 'soundsItem'", ConfigItemLayout.class);
    target.mPersonDetectContainer = Utils.findRequiredViewAsType(source, R.id.ll_person_detect, "field 'mPersonDetectContainer'", LinearLayout.class);
    target.mPersonDetect = Utils.findRequiredViewAsType(source, R.id.item_person_detect, "field 'mPersonDetect'", ConfigItemLayout.class);
    target.mCarDetectContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_detect, "field 'mCarDetectContainer'", LinearLayout.class);
    target.mCarDetect = Utils.findRequiredViewAsType(source, R.id.item_car_detect, "field 'mCarDetect'", ConfigItemLayout.class);
    target.alarmTimeItem = Utils.findRequiredViewAsType(source, R.id.item_alarm_time, "field 'alarmTimeItem'", ConfigItemLayout.class);
    target.intervalItem = Utils.findRequiredViewAsType(source, R.id.item_interval, "field 'intervalItem'", ConfigItemLayout.class);
    target.sensitivityItem = Utils.findRequiredViewAsType(source, R.id.item_sensitivity, "field 'sensitivityItem'", ConfigItemLayout.class);
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'itemsLayout'", LinearLayout.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'areaLayout'", LinearLayout.class);
    target.objectRec = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'objectRec'", LinearLayout.class);
    target.faceAlarmItem = Utils.findRequiredViewAsType(source, R.id.face_alarm, "field 'faceAlarmItem'", ConfigItemLayout.class);
    target.mFaceCapture = Utils.findRequiredViewAsType(source, R.id.face_capture, "field 'mFaceCapture'", ConfigItemLayout.class);
    target.mFaceCaptureLayout = Utils.findRequiredViewAsType(source, R.id.face_capture_ll, "field 'mFaceCaptureLayout'", LinearLayout.class);
    // This view is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.subFaceAlarmLayout = Utils.findRequiredView(source, R.id.sub_face_alarm, "field 'subFaceAlarmLayout'");
    target.registerFaceAlarm = Utils.findRequiredViewAsType(source, R.id.register_face_alarm, "field 'registerFaceAlarm'", ConfigItemLayout.class);
    target.unRegisterFaceAlarm = Utils.findRequiredViewAsType(source, R.id.unregister_face_alarm, "field 'unRegisterFaceAlarm'", ConfigItemLayout.class);
    target.motionTrack = Utils.findRequiredViewAsType(source, R.id.motion_track, "field 'motionTrack'", ConfigItemLayout.class);
    target.mMotionTrackReset = Utils.findRequiredViewAsType(source, R.id.motion_track_reset, "field 'mMotionTrackReset'", ConfigItemLayout.class);
    target.mCallReminder = Utils.findRequiredViewAsType(source, R.id.call_reminder, "field 'mCallReminder'", ConfigItemLayout.class);
    // Handlers look their views up again by id; for example item_area ends up both in areaItem and
    // in the clickable list, and its taps run clickArea.
    click(Utils.findRequiredView(source, R.id.item_area, "method 'clickArea'"), target::clickArea);
    click(Utils.findRequiredView(source, R.id.item_ai, "method 'clickAi'"), target::clickAi);
    click(Utils.findRequiredView(source, R.id.item_sounds, "method 'clickSounds'"), target::clickSounds);
    click(Utils.findRequiredView(source, R.id.motion_track_reset, "method 'motion_track_reset'"), target::motion_track_reset);
    click(Utils.findRequiredView(source, R.id.decibel_sensitivity, "method 'decibelSensitivity'"), target::decibelSensitivity);
    click(Utils.findRequiredView(source, R.id.item_interval, "method 'clickInterval'"), target::clickInterval);
    click(Utils.findRequiredView(source, R.id.item_alarm_time, "method 'clickAlarmTime'"), target::clickAlarmTime);
    click(Utils.findRequiredView(source, R.id.item_sensitivity, "method 'clickSensitivity'"), target::clickSensitivity);
    // Nine views get handlers, in this order; this is also the order in which unbind detaches
    // them.
    click(Utils.findRequiredView(source, R.id.call_reminder, "method 'clickCallReminder'"), target::clickCallReminder);
  }

  /**
   * Records the view before setting its listener, so every view holding a listener here can later
   * be cleared by unbind.
   */
  private void click(View view, Runnable method) {
    clickable.add(view);
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled
    // after the previous one, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity method captured as a method reference at bind time; the clicked view
        // is not passed on.
        method.run();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing below act on the same
    // activity.
    AlarmSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws instead of repeating the work.
    this.target = null;
    // Nulling each field drops the activity's references to views from this layout.
    target.alarmItem = null;
    target.areaItem = null;
    target.aiItem = null;
    target.mCryDetectLayout = null;
    target.mDecielDetectLayout = null;
    target.mDecibelDetect = null;
    target.mCryDetect = null;
    target.mDecibelSensitivity = null;
    target.soundsItem = null;
    target.mPersonDetectContainer = null;
    target.mPersonDetect = null;
    target.mCarDetectContainer = null;
    target.mCarDetect = null;
    target.alarmTimeItem = null;
    target.intervalItem = null;
    target.sensitivityItem = null;
    target.itemsLayout = null;
    target.areaLayout = null;
    target.objectRec = null;
    target.faceAlarmItem = null;
    target.mFaceCapture = null;
    target.mFaceCaptureLayout = null;
    target.subFaceAlarmLayout = null;
    target.registerFaceAlarm = null;
    target.unRegisterFaceAlarm = null;
    target.motionTrack = null;
    target.mMotionTrackReset = null;
    target.mCallReminder = null;
    // Removing the listeners stops the views from keeping the captured activity methods alive;
    // clearing the list leaves nothing to detach again.
    for (View v : clickable) v.setOnClickListener(null);
    clickable.clear();
  }
}

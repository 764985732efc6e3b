/*
 * Builds SettingRemindAlarmActivity's alarm settings screen. The constructor finds each row and
 * container by id, casts it to ConfigItemLayout, LinearLayout or plain View, and writes it into
 * the activity's fields. Seven rows also get debounced click listeners that call back into the
 * activity. unbind may be called at most once; it nulls every bound field and removes those seven
 * listeners, so the views no longer refer to the activity.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class SettingRemindAlarmActivity_ViewBinding implements Unbinder {
  private SettingRemindAlarmActivity target;

  /**
   * These seven fields hold only the clickable rows, each kept so unbind can clear its listener;
   * rows bound without a click handler are not stored here.
   */
  private View view7f090103;

  private View view7f090308;

  private View view7f0902f1;

  private View view7f0902ee;

  private View view7f0902f3;

  private View view7f090191;

  private View view7f090453;

  @UiThread
  public SettingRemindAlarmActivity_ViewBinding(SettingRemindAlarmActivity target) {
    // The search starts at the window's decor view, so setContentView must run before this
    // constructor or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRemindAlarmActivity_ViewBinding(final SettingRemindAlarmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, using the quoted field description, if the id is missing from
    // the layout or the view has the wrong type. A layout edit that drops or retypes one of these
    // ids therefore breaks the screen at bind time.
    target.motionTrack = Utils.findRequiredViewAsType(source, R.id.motion_track, "field 'motionTrack'", ConfigItemLayout.class);
    target.alarmItem = Utils.findRequiredViewAsType(source, R.id.item_alarm, "field 'alarmItem'", ConfigItemLayout.class);
    target.faceAlarmItem = Utils.findRequiredViewAsType(source, R.id.face_alarm, "field 'faceAlarmItem'", ConfigItemLayout.class);
    target.registerFaceAlarm = Utils.findRequiredViewAsType(source, R.id.register_face_alarm, "field 'registerFaceAlarm'", ConfigItemLayout.class);
    target.unRegisterFaceAlarm = Utils.findRequiredViewAsType(source, R.id.unregister_face_alarm, "field 'unRegisterFaceAlarm'", ConfigItemLayout.class);
    // Bound as a plain View with no cast, so any widget type may carry this id.
    target.subFaceAlarmLayout = Utils.findRequiredView(source, R.id.sub_face_alarm, "field 'subFaceAlarmLayout'");
    // Clickable rows follow one pattern: look the view up once, cast it to ConfigItemLayout for
    // the field, keep the raw view for unbind, then attach a listener that forwards to the named
    // activity method.
    view = Utils.findRequiredView(source, R.id.call_reminder, "field 'mCallReminder' and method 'clickCallReminder'");
    target.mCallReminder = Utils.castView(view, R.id.call_reminder, "field 'mCallReminder'", ConfigItemLayout.class);
    view7f090103 = view;
    // The debouncing listener drops a second click on any debounced view if it arrives before the
    // main thread's next pass, so a quick double tap calls clickCallReminder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCallReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_interval, "field 'intervalItem' and method 'clickInterval'");
    target.intervalItem = Utils.castView(view, R.id.item_interval, "field 'intervalItem'", ConfigItemLayout.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInterval();
      }
    });
    // The sensitivity and sounds rows are only looked up; no listener is attached to them here.
    target.sensitivityItem = Utils.findRequiredViewAsType(source, R.id.item_sensitivity, "field 'sensitivityItem'", ConfigItemLayout.class);
    target.soundsItem = Utils.findRequiredViewAsType(source, R.id.item_sounds, "field 'soundsItem'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.item_alarm_time, "field 'alarmTimeItem' and method 'clickAlarmTime'");
    target.alarmTimeItem = Utils.castView(view, R.id.item_alarm_time, "field 'alarmTimeItem'", ConfigItemLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlarmTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ai, "field 'aiItem' and method 'clickAi'");
    target.aiItem = Utils.castView(view, R.id.item_ai, "field 'aiItem'", ConfigItemLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAi();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_area, "field 'areaItem' and method 'clickArea'");
    target.areaItem = Utils.castView(view, R.id.item_area, "field 'areaItem'", ConfigItemLayout.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    // Containers are cast to LinearLayout, so changing one of these ids to another ViewGroup type
    // in the layout makes binding throw.
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'itemsLayout'", LinearLayout.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'areaLayout'", LinearLayout.class);
    target.objectRec = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'objectRec'", LinearLayout.class);
    target.mPersonDetect = Utils.findRequiredViewAsType(source, R.id.item_person_detect, "field 'mPersonDetect'", ConfigItemLayout.class);
    target.mCarDetect = Utils.findRequiredViewAsType(source, R.id.item_car_detect, "field 'mCarDetect'", ConfigItemLayout.class);
    target.mPersonDetectContainer = Utils.findRequiredViewAsType(source, R.id.ll_person_detect, "field 'mPersonDetectContainer'", LinearLayout.class);
    target.mCarDetectContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_detect, "field 'mCarDetectContainer'", LinearLayout.class);
    target.mCryDetectLayout = Utils.findRequiredViewAsType(source, R.id.cry_detect_ll, "field 'mCryDetectLayout'", LinearLayout.class);
    target.mCryDetect = Utils.findRequiredViewAsType(source, R.id.cry_detect, "field 'mCryDetect'", ConfigItemLayout.class);
    target.mDecielDetectLayout = Utils.findRequiredViewAsType(source, R.id.decibel_detect_ll, "field 'mDecielDetectLayout'", LinearLayout.class);
    target.mDecibelDetect = Utils.findRequiredViewAsType(source, R.id.decibel_detect, "field 'mDecibelDetect'", ConfigItemLayout.class);
    // Forwards to decibelSensitivity, and the reset row below forwards to motion_track_reset. Both
    // links are direct calls, so renaming either activity method means changing the call here too.
    view = Utils.findRequiredView(source, R.id.decibel_sensitivity, "field 'mDecibelSensitivity' and method 'decibelSensitivity'");
    target.mDecibelSensitivity = Utils.castView(view, R.id.decibel_sensitivity, "field 'mDecibelSensitivity'", ConfigItemLayout.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decibelSensitivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_track_reset, "field 'mMotionTrackReset' and method 'motion_track_reset'");
    target.mMotionTrackReset = Utils.castView(view, R.id.motion_track_reset, "field 'mMotionTrackReset'", ConfigItemLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.motion_track_reset();
      }
    });
    // The face-capture views carry no listener. Lookup order does not matter, because each lookup
    // searches the whole source view on its own.
    target.mFaceCaptureLayout = Utils.findRequiredViewAsType(source, R.id.face_capture_ll, "field 'mFaceCaptureLayout'", LinearLayout.class);
    target.mFaceCapture = Utils.findRequiredViewAsType(source, R.id.face_capture, "field 'mFaceCapture'", ConfigItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRemindAlarmActivity target = this.target;
    // The target is cleared first, so a later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree; any activity code that reads these fields
    // afterwards will see null.
    target.motionTrack = null;
    target.alarmItem = null;
    target.faceAlarmItem = null;
    target.registerFaceAlarm = null;
    target.unRegisterFaceAlarm = null;
    target.subFaceAlarmLayout = null;
    target.mCallReminder = null;
    target.intervalItem = null;
    target.sensitivityItem = null;
    target.soundsItem = null;
    target.alarmTimeItem = null;
    target.aiItem = null;
    target.areaItem = null;
    target.itemsLayout = null;
    target.areaLayout = null;
    target.objectRec = null;
    target.mPersonDetect = null;
    target.mCarDetect = null;
    target.mPersonDetectContainer = null;
    target.mCarDetectContainer = null;
    target.mCryDetectLayout = null;
    target.mCryDetect = null;
    target.mDecielDetectLayout = null;
    target.mDecibelDetect = null;
    target.mDecibelSensitivity = null;
    target.mMotionTrackReset = null;
    target.mFaceCaptureLayout = null;
    target.mFaceCapture = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were nulled just above.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
  }
}
